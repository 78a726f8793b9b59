/*
 * Finishes a show or hide transition on a web view. On end, it clears the pending animation. It
 * then either reports ShowTransitionFinished, or makes the container invisible and reports
 * HideTransitionFinished, each with the stored callback name sent to the view's game object.
 */
package com.dralanix.uniwebview;

import android.view.View;
import android.view.animation.Animation;

public final class TransitionEndListener implements Animation.AnimationListener {
    public final WebViewCore webView;
    public final boolean show;
    public final String callbackName;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public TransitionEndListener(WebViewCore webView, boolean show, String callbackName) {
        this.webView = webView;
        this.show = show;
        this.callbackName = callbackName;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.webView.pendingAnimation = null;
        if (this.show) {
            this.webView.messenger.send(this.webView.gameObject.getName(), MessageType.ShowTransitionFinished, this.callbackName);
            // Returns early, so a shown container keeps its visibility and the hide message is not
            // sent.
            return;
        }
        // The container stays in layout but is not drawn. Only hide transitions reach this line.
        this.webView.container.setVisibility(View.INVISIBLE);
        this.webView.messenger.send(this.webView.gameObject.getName(), MessageType.HideTransitionFinished, this.callbackName);
    }
}
