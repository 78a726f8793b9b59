package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's player, which Unity hands to a plug-in at build time. It holds the
 * activity that the host sets and logs each message that Unity would receive.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObjectName, String methodName, String message) {
        // Only logs; Unity's player calls the method.
        Log.i("Unity", gameObjectName + "." + methodName + "(" + message + ")");
    }
}
