/*
 * Checks MyPlugin's static calls against a Robolectric activity: the manifest version code and its
 * fallback, the intents for app settings and for a URL, and how setKeyboardHeight and
 * resetKeyboardHeight shift the decor view when the display is made shorter than the window.
 */
package jp.co.zallatix.kengoku_myplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPluginTest {
    private Activity activity;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = this.activity;
    }

    private Intent nextStarted() {
        // Removes and returns the oldest intent started through the application.
        return shadowOf(this.activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void getVersionIdReadsManifestOrGivesZero() {
        // 320 is the version code expected from the test package's manifest.
        assertEquals(320, MyPlugin.getVersionID(this.activity));
        // A context reporting a package that is not installed, so the lookup fails and the test
        // expects 0 instead of an exception.
        ContextWrapper unknown = new ContextWrapper(this.activity) {
            @Override
            public String getPackageName() {
                return "no.such.package";
            }
        };
        assertEquals(0, MyPlugin.getVersionID(unknown));
    }

    @Test
    public void openSettingsStartsAppDetails() {
        MyPlugin.openSettings(this.activity);
        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:jp.co.zallatix.kengoku", intent.getDataString());
        // Masking with the flag is non-zero only when NEW_TASK is set.
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void openWebViewStartsViewIntent() {
        MyPlugin.openWebView(this.activity, "https://example.com/news");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }

    @Test
    public void keyboardHeightMovesDecorViewUpAndBack() {
        View decor = this.activity.getWindow().getDecorView();
        MyPlugin.setKeyboardHeight(this.activity);
        // With the display at full height there is no shortfall, so no shift.
        assertEquals(0f, decor.getTranslationY(), 0f);

        int fullHeight = this.activity.getWindowManager().getCurrentWindowMetrics().getBounds().height();
        shadowOf(this.activity.getWindowManager().getDefaultDisplay()).setHeight(fullHeight - 300);
        MyPlugin.setKeyboardHeight(this.activity);
        // Shrinking the display by 300 px reads as a 300 px keyboard and lifts the decor view by
        // 300.
        assertEquals(-300f, decor.getTranslationY(), 0f);

        MyPlugin.resetKeyboardHeight(this.activity);
        assertEquals(0f, decor.getTranslationY(), 0f);
    }
}
