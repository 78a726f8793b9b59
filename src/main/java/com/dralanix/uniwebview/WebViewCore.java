/*
 * Adds a hidden full-screen frame to the activity and lets the Unity side place, slide and fade
 * it. animateTo and setShow build an animation and hand it to start, which lets only one run at a
 * time through pendingAnimation; the end listener gets this core and the callback name.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * The web view's frame on the game's activity, created and moved by Unity's C# side.
 */
public final class WebViewCore {
    public final FrameLayout container;
    public final MessageSender messenger;
    public final GameObject gameObject;
    /**
     * Non-null from start until the end listener clears it; while it is set, every new animateTo
     * or setShow is refused and returns false.
     */
    public Animation pendingAnimation;

    public WebViewCore(Activity activity, String gameObjectName) {
        this.container = new FrameLayout(activity);
        // Hidden until the game shows it.
        this.container.setVisibility(View.INVISIBLE);
        activity.addContentView(this.container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.messenger = new MessageSender();
        this.gameObject = new GameObject(gameObjectName);
    }

    public void updateFrame(int x, int y, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        this.container.setLayoutParams(params);
    }

    // Duration is in seconds.
    public boolean animateTo(int x, int y, int width, int height, float duration, String callbackName) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        // The deltas are relative to the current margins: at margins 0,0 a target of 10,20 slides
        // by 10,20; width and height are not animated here and go only to the listener.
        Animation animation = new TranslateAnimation(0, x - params.leftMargin, 0, y - params.topMargin);
        return this.start(animation, new AnimateEndListener(this, x, y, width, height, callbackName), duration);
    }

    public boolean setShow(boolean show, float duration, String callbackName) {
        Animation animation = show ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
        if (!this.start(animation, new TransitionEndListener(this, show, callbackName), duration)) {
            return false;
        }
        // Made visible only after start succeeds, so a refused show leaves the frame hidden;
        // hiding leaves visibility to the end listener.
        if (show) {
            this.container.setVisibility(View.VISIBLE);
        }
        return true;
    }

    private boolean start(Animation animation, Animation.AnimationListener listener, float duration) {
        // One animation at a time; the end listener clears pendingAnimation.
        if (this.pendingAnimation != null) {
            return false;
        }
        // Seconds become milliseconds, truncated: 0.3 gives 300 ms.
        animation.setDuration((long) (duration * 1000));
        animation.setAnimationListener(listener);
        this.pendingAnimation = animation;
        this.container.startAnimation(animation);
        return true;
    }
}
