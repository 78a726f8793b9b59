/*
 * Static helpers that look up the app's version code, open the app's system settings page or a
 * URL, and shift the activity window to stay above the on-screen keyboard. The keyboard pair works
 * on UnityPlayer.currentActivity and posts its work to that activity's UI thread.
 * setKeyboardHeight moves the decor view up by the hidden height, and resetKeyboardHeight returns
 * its translation to zero.
 */
package jp.co.zallatix.kengoku_myplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowMetrics;

import com.unity3d.player.UnityPlayer;

public class MyPlugin {
    /**
     * Returns the installed versionCode of this package, or 0 when the package manager cannot find
     * the package.
     */
    public static int getVersionID(Context context) {
        int nVersion = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            nVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return nVersion;
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Needed to start an activity from a Context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWebView(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void setKeyboardHeight(Context context) {
        Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                int fullHeight;
                // Up to Android 10 the real display size gives the full height; newer versions
                // read the current window bounds instead.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    Point point = new Point();
                    activity.getWindowManager().getDefaultDisplay().getRealSize(point);
                    fullHeight = point.y;
                }
                else {
                    WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    Rect bounds = windowMetrics.getBounds();
                    fullHeight = bounds.height();
                }

                Rect rectangle = new Rect();
                Window window = activity.getWindow();
                View contentView = activity.findViewById(android.R.id.content);
                contentView.getWindowVisibleDisplayFrame(rectangle);
                // With a full height of 2400 and the visible frame ending at 1500 because the
                // keyboard covers the rest, the decor view is translated by 1500 - 2400 = -900,
                // which moves it up 900 pixels.
                final int viewBottom = rectangle.bottom;
                window.getDecorView().setTranslationY(viewBottom - fullHeight);
            }
        });
    }

    public static void resetKeyboardHeight(Context context) {
        Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Window window = activity.getWindow();
                window.getDecorView().setTranslationY(0);
            }
        });
    }
}
