package com.dralanix.uniwebview;

import com.unity3d.player.UnityPlayer;

/**
 * Hands the web view's messages to a game object on Unity's side.
 */
public final class MessageSender {
    public void send(String gameObjectName, MessageType type, String message) {
        // Sends the enum constant's name as the method, with message as its argument.
        UnityPlayer.UnitySendMessage(gameObjectName, type.name(), message);
    }
}
