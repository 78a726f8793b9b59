/*
 * Plays the Unity host on a Robolectric activity and prints results: the version code, the intents
 * started by openSettings and openWebView, the decor view's vertical translation with a simulated
 * keyboard and after reset, then the Unity messages from a show, a move and a hide of a
 * WebViewCore.
 */
package jp.co.zallatix.kengoku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dralanix.uniwebview.WebViewCore;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import jp.co.zallatix.kengoku_myplugin.MyPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part and prints what each call gives; not a test (mvn -q test -Dtest=UnityHostExample).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any plug-in call, as MyPluginTest does too.
        UnityPlayer.currentActivity = activity;

        System.out.println("version code: " + MyPlugin.getVersionID(activity));
        MyPlugin.openSettings(activity);
        printStarted(activity);
        MyPlugin.openWebView(activity, "https://example.com/");
        printStarted(activity);

        View decor = activity.getWindow().getDecorView();
        // An 800 px keyboard leaves the visible frame 800 px short.
        int fullHeight = activity.getWindowManager().getCurrentWindowMetrics().getBounds().height();
        // MyPluginTest expects translationY to become the negative of the shortfall, so -800 here.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setHeight(fullHeight - 800);
        MyPlugin.setKeyboardHeight(activity);
        System.out.println("keyboard open, translationY: " + decor.getTranslationY());
        MyPlugin.resetKeyboardHeight(activity);
        System.out.println("after reset, translationY: " + decor.getTranslationY());

        WebViewCore webView = new WebViewCore(activity, "WebViewObject");
        webView.setShow(true, 0.3f, "onShown");
        // Each idle lets the running animation end; without it the next start would be refused
        // because pendingAnimation is still set.
        idle();
        webView.animateTo(100, 200, 600, 800, 0.5f, "onMoved");
        idle();
        webView.setShow(false, 0.3f, "onHidden");
        idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity receives " + item.msg);
        }
    }

    private static void printStarted(Activity activity) {
        // Takes the next intent from the application's started queue, so the two calls print the
        // settings intent and then the view intent.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        System.out.println("started " + intent.getAction() + " " + intent.getData());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
