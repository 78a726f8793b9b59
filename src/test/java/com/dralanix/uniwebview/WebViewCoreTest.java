/*
 * Runs WebViewCore on a Robolectric activity and checks, through the messages logged under the
 * Unity tag, that each animation reports its callback when it ends, that the frame ends where
 * asked, and that a second start while one runs is refused.
 */
package com.dralanix.uniwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewCoreTest {
    private WebViewCore webView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.webView = new WebViewCore(activity, "Web");
    }

    private static List<String> idleAndReadMessages() {
        // One second of main-looper time outlasts every duration used here (at most 0.5 s), so
        // each started animation has ended before the log is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The log keeps earlier entries, so a later read also returns the messages from before it.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void moveEndsAtTargetFrame() {
        assertTrue(this.webView.animateTo(10, 20, 300, 400, 0.3f, "moved"));
        assertEquals(List.of("Web.AnimateToFinished(moved)"), idleAndReadMessages());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.webView.container.getLayoutParams();
        assertEquals(List.of(10, 20, 300, 400), List.of(params.leftMargin, params.topMargin, params.width, params.height));
    }

    @Test
    public void showThenHideSetsVisibility() {
        assertTrue(this.webView.setShow(true, 0.2f, "shown"));
        assertEquals(List.of("Web.ShowTransitionFinished(shown)"), idleAndReadMessages());
        assertEquals(View.VISIBLE, this.webView.container.getVisibility());

        assertTrue(this.webView.setShow(false, 0.2f, "hidden"));
        // The show message is still there from the first read, followed by the hide message.
        assertEquals(List.of("Web.ShowTransitionFinished(shown)", "Web.HideTransitionFinished(hidden)"), idleAndReadMessages());
        assertEquals(View.INVISIBLE, this.webView.container.getVisibility());
    }

    @Test
    public void startWhilePendingIsRefused() {
        assertTrue(this.webView.setShow(true, 0.5f, "first"));
        // Refused because the fade-in is still pending; the list that follows holds no message for
        // the move.
        assertFalse(this.webView.animateTo(0, 0, 10, 10, 0.5f, "move"));
        assertEquals(List.of("Web.ShowTransitionFinished(first)"), idleAndReadMessages());
    }
}
