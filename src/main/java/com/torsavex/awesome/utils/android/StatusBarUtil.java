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

    /**
     * A transparent status bar needs Android 5.0 (setStatusBarColor).
     */
    public static boolean isTranslucentSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Same as setupStatusBar(Activity), for a window.
     */
    public static void setupStatusBar(Window window) {
        setTransparentBar(window, true);
    }

    /**
     * Transparent status bar with the page drawn under it; dark icons when lightTitleBar (Android M
     * and later). Without force nothing changes below Android 5.0.
     */
    public static void setStatusBarStyle(Activity activity, boolean lightTitleBar, boolean force) {
        if (activity == null || (!force && !isTranslucentSupported())) {
            return;
        }
        setTransparentBar(activity.getWindow(), lightTitleBar);
    }

    /**
     * The default look: transparent bar, default (light) icons.
     */
    public static void applyDefaultStatusBar(Activity activity) {
        if (activity != null) {
            applyDefaultStatusBar(activity.getWindow());
        }
    }

    public static void applyDefaultStatusBar(Window window) {
        setTransparentBar(window, false);
    }

    public static void setTransparent(Activity activity) {
        applyDefaultStatusBar(activity);
    }

    public static void setTransparent(Window window) {
        setTransparentBar(window, false);
    }

    public static void setTranslucent(Window window) {
        setTransparentBar(window, false);
    }

    public static void setStatusBarTransparent(Window window) {
        setTransparentBar(window, false);
    }

    public static void setStatusBar(Window window) {
        setupStatusBar(window);
    }

    public static void initStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    public static void setStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        setupStatusBar(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setupStatusBar(activity);
    }

    public static void setStatusBarTranslucent(Activity activity) {
        applyDefaultStatusBar(activity);
    }

    /**
     * Same as isTranslucentSupported.
     */
    public static boolean supportImmersive() {
        return isTranslucentSupported();
    }

    public static boolean isImmersiveSupported() {
        return isTranslucentSupported();
    }

    /**
     * Dark mode means dark status bar icons, as over a light title bar.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark, boolean force) {
        setStatusBarStyle(activity, dark, force);
    }

    /**
     * Same as setStatusBarStyle(Activity, boolean, boolean).
     */
    public static void setStatusBarMode(Activity activity, boolean lightTitleBar, boolean force) {
        setStatusBarStyle(activity, lightTitleBar, force);
    }

    /**
     * Solid status bar colour; dark icons when lightTitleBar (Android M and later).
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightTitleBar) {
        if (activity == null || !isTranslucentSupported()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags = lightTitleBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void setColor(Activity activity, int color, boolean lightTitleBar) {
        setStatusBarColor(activity, color, lightTitleBar);
    }

    private static void setTransparentBar(Window window, boolean darkIcons) {
        if (window == null || !isTranslucentSupported()) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Whether the activity's window shows a navigation bar: the real screen is taller (or wider)
     * than the area the app may draw in.
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        android.view.Display display = activity.getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics real = new android.util.DisplayMetrics();
        android.util.DisplayMetrics usable = new android.util.DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    /**
     * The system's navigation bar height in px; 0 when the activity has none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (!hasNavigationBar(activity)) {
            return 0;
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
