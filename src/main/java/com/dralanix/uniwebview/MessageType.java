package com.dralanix.uniwebview;

/**
 * The messages the web view sends; each name is the method called on the game object.
 */
public enum MessageType {
    /**
     * Renaming a constant changes the method Unity calls, through name().
     */
    AnimateToFinished,
    ShowTransitionFinished,
    HideTransitionFinished
}
