/*
 * Finishes a move or resize animation on a web view. When the animation ends, it clears the view's
 * pending animation, applies the final frame, and sends AnimateToFinished with the stored callback
 * name to the view's game object.
 */
package com.dralanix.uniwebview;

import android.view.animation.Animation;

public final class AnimateEndListener implements Animation.AnimationListener {
    public final WebViewCore webView;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final String callbackName;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public AnimateEndListener(WebViewCore webView, int x, int y, int width, int height, String callbackName) {
        this.webView = webView;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.callbackName = callbackName;
    }

    /**
     * The target rectangle captured at construction is applied only here, after the animation has
     * played out.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.webView.pendingAnimation = null;
        this.webView.updateFrame(this.x, this.y, this.width, this.height);
        this.webView.messenger.send(this.webView.gameObject.getName(), MessageType.AnimateToFinished, this.callbackName);
    }
}
