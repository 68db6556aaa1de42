package com.torsavex.awesome.utils.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.GlobalConfiguration;

/**
 * Status bar height and the app's default status bar look.
 */
public final class StatusBarUtil {

    private static int sStatusBarHeight = -1;

    private StatusBarUtil() {
    }

    /**
     * Status bar height in px from the system dimen, cached after the first lookup; 20dp when the
     * dimen is missing.
     */
    public static int b() {
        if (sStatusBarHeight < 0) {
            Context context = GlobalConfiguration.getInstance().getContext();
            Resources resources = context != null ? context.getResources() : Resources.getSystem();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                sStatusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            if (sStatusBarHeight <= 0) {
                sStatusBarHeight = ScreenUtil.dp2px(20f);
            }
        }
        return sStatusBarHeight;
    }

    /**
     * Same as {@link #b()}.
     */
    public static int getStatusBarHeight() {
        return b();
    }

    /**
     * Same as {@link #b()}; the activity is not needed to read the system dimen.
     */
    public static int getStatusBarHeight(Activity activity) {
        return b();
    }

    /**
     * Draws the page under a transparent status bar with dark icons (Android M and later).
     */
    public static void setupStatusBar(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
