/*
 * Makes an activity's status bar transparent using one SystemBarCompat strategy, chosen at class
 * load by API level and manufacturer and shared by all activities. A strategy first runs the base
 * apply, which skips repeated identical requests and sets layout flags. It then colors the bar
 * with setStatusBarColor or with a tagged view added to the decor view. Last, its optional
 * ChangeIconCompat switches the icons to dark or light, through reflection on vendor window fields
 * or through the standard light-status-bar flag.
 */
package com.torsavex.awesome.permission.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SystemBarUtils {

    /**
     * Set in the static block on every branch, so it is never null afterwards, which
     * setTransparentStatusBar relies on.
     */
    static SystemBarCompat compat;

    private static int statusBarHeight = -1;

    static {
        // API 26 and up always use the standard light-status-bar flag. From 23 to 25 a
        // manufacturer helper is used only when its version check passes. From 21 to 22 and from
        // 19 to 20 the manufacturer helpers are tried in turn, with no icon helper otherwise.
        // Below 19 only the base strategy runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            compat = new SystemBarCompatLollipop(new ChangeIconCompatImplMarshmallow());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0+
            if (ChangeIconCompatImplXiaomi.isXiaomi() && ChangeIconCompatImplXiaomi.isVersionSupported()) {
                compat = new SystemBarCompatLollipop(new ChangeIconCompatImplXiaomi());
            } else {
                compat = new SystemBarCompatLollipop(new ChangeIconCompatImplMarshmallow());
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0+
            if (ChangeIconCompatImplMeizu.isMeizu()) {
                compat = new SystemBarCompatLollipop(new ChangeIconCompatImplMeizu());
            } else if (ChangeIconCompatImplXiaomi.isXiaomi()) {
                compat = new SystemBarCompatLollipop(new ChangeIconCompatImplXiaomi());
            } else {
                compat = new SystemBarCompatLollipop(null);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4+
            if (ChangeIconCompatImplMeizu.isMeizu()) {
                compat = new SystemBarCompatKitkat(new ChangeIconCompatImplMeizu());
            } else if (ChangeIconCompatImplXiaomi.isXiaomi() && ChangeIconCompatImplXiaomi.isMiuiV6OrLater()) {
                compat = new SystemBarCompatKitkat(new ChangeIconCompatImplXiaomi());
            } else {
                compat = new SystemBarCompatKitkat(null);
            }
        } else {
            compat = new SystemBarCompatBase();
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looked up once and cached. If the platform dimension is missing, resourceId is 0 and the
        // cache stays -1, so -1 is returned and the lookup is retried on the next call.
        if (statusBarHeight < 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    public static void setTransparentStatusBar(Activity activity) {
        // forceUpdate is true, so the shared strategy reapplies even when its remembered color and
        // mode match; that memory spans all activities. lightMode true asks for dark icons.
        compat.apply(activity, Color.TRANSPARENT, true, true);
    }

    /**
     * The third parameter is named dark here but lightMode in the implementations; true means a
     * light bar that wants dark icons.
     */
    interface SystemBarCompat {
        boolean apply(Activity activity, int color, boolean dark, boolean forceUpdate);
    }

    /**
     * isSupported reports whether the helper can work on this device; the reflection helpers fix
     * this once, at construction.
     */
    interface ChangeIconCompat {

        void setDarkIcons(Activity activity, boolean dark);

        boolean isSupported();
    }

    static class SystemBarCompatBase implements SystemBarCompat {

        /**
         * Only the bare base strategy keeps these defaults; both subclasses turn on
         * useSystemUiFlags and derive useTranslucentBar from iconDarkSupported.
         */
        boolean useSystemUiFlags = false;
        boolean iconDarkSupported = false;
        boolean useTranslucentBar = true;
        int lastColor = -1;
        boolean lastLightMode;
        ChangeIconCompat iconCompat;

        @Override
        public boolean apply(Activity activity, int color, boolean lightMode, boolean forceUpdate) {
            if (activity == null) {
                return false;
            }
            // A repeated identical request is skipped unless forced, and the false result makes
            // the subclasses stop as well.
            if (lastColor == color && lastLightMode == lightMode && !forceUpdate) {
                return false;
            }
            lastColor = color;
            lastLightMode = lightMode;
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!useSystemUiFlags) {
                return true;
            }
            int vis = window.getDecorView().getSystemUiVisibility();
            // LAYOUT_STABLE and LAYOUT_FULLSCREEN let content draw under the status bar, which a
            // transparent bar needs in order to show that content.
            vis = vis | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            vis = vis | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(vis);
            return true;
        }
    }

    static class SystemBarCompatKitkat extends SystemBarCompatBase {

        SystemBarCompatKitkat(ChangeIconCompat iconCompat) {
            this.iconCompat = iconCompat;
            useSystemUiFlags = true;
            // When no helper is given, or the helper reports unsupported, useTranslucentBar
            // becomes true, so a transparent light-mode request gets the fixed color 0x4C000000
            // instead of staying clear.
            iconDarkSupported = iconCompat != null && iconCompat.isSupported();
            useTranslucentBar = !iconDarkSupported;
        }

        @Override
        public boolean apply(Activity activity, int color, boolean lightMode, boolean forceUpdate) {
            if (!super.apply(activity, color, lightMode, forceUpdate)) {
                return false;
            }
            Window window = activity.getWindow();
            // Below API 21 there is no setStatusBarColor, so the bar is made translucent and
            // colored through an extra view placed over it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A transparent dark bar needs no extra view; the translucent flag already covers it,
            // and an existing one is cleared.
            if (color == Color.TRANSPARENT && !lightMode) {
                View oldView = window.getDecorView().findViewWithTag("StatusBarViewKK");
                if (oldView != null) {
                    oldView.setBackgroundColor(Color.TRANSPARENT);
                }
                if (iconCompat != null) {
                    iconCompat.setDarkIcons(activity, false);
                }
                return true;
            }
            // The view is tagged, so later calls find and recolor the same view instead of
            // stacking new ones. Its height comes from getStatusBarHeight.
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            View statusBarView = contentView.findViewWithTag("StatusBarViewKK");
            if (statusBarView == null) {
                statusBarView = new View(window.getContext());
                statusBarView.setTag("StatusBarViewKK");
                int statusBarHeight = getStatusBarHeight(activity);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
                lp.gravity = Gravity.TOP;
                contentView.addView(statusBarView, lp);
            }
            // A transparent light-mode request on a device without dark-icon support paints
            // 0x4C000000. With support, or for any other color, the requested color is used as is.
            if (color == Color.TRANSPARENT && lightMode && useTranslucentBar) {
                statusBarView.setBackgroundColor(0x4C000000);
            } else {
                statusBarView.setBackgroundColor(color);
            }
            // 图标相关
            if (iconCompat != null) {
                iconCompat.setDarkIcons(activity, lightMode);
            }
            return true;
        }
    }

    static class SystemBarCompatLollipop extends SystemBarCompatBase {

        SystemBarCompatLollipop(ChangeIconCompat iconCompat) {
            this.iconCompat = iconCompat;
            useSystemUiFlags = true;
            iconDarkSupported = iconCompat != null && iconCompat.isSupported();
            useTranslucentBar = !iconDarkSupported;
        }

        @Override
        public boolean apply(Activity activity, int color, boolean lightMode, boolean forceUpdate) {
            if (!super.apply(activity, color, lightMode, forceUpdate)) {
                return false;
            }
            Window window = activity.getWindow();
            // Translucent status is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, so the
            // color set next is drawn by the window itself. The tint rule is the same as in the
            // view-based strategy.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (color == Color.TRANSPARENT && lightMode && useTranslucentBar) {
                window.setStatusBarColor(0x4C000000);
            } else {
                window.setStatusBarColor(color);
            }
            // 图标相关
            if (iconCompat != null) {
                iconCompat.setDarkIcons(activity, lightMode);
            }
            return true;
        }
    }

    static class ChangeIconCompatImplXiaomi implements ChangeIconCompat {

        static boolean isXiaomi() {
            return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }

        // 仅较旧的 MIUI 版本返回 true
        static boolean isVersionSupported() {
            // Stays true unless parsing proves otherwise. A three-part value without V is rejected
            // when major or minor exceeds 7 or patch is 13 or more. A value of four or more parts
            // led by V is rejected when the number after V is 9 or more. Any other shape, or a
            // parse error, keeps true.
            boolean supported = true;
            String[] versionNames = Build.VERSION.INCREMENTAL.split("\\.");
            try {
                if (versionNames.length == 3 && !versionNames[0].contains("V")) {
                    int major = Integer.valueOf(versionNames[0]);
                    int minor = Integer.valueOf(versionNames[1]);
                    int patch = Integer.valueOf(versionNames[2]);
                    if (major > 7 || minor > 7 || patch >= 13) {
                        supported = false;
                    }
                } else if (versionNames.length > 3 && versionNames[0].contains("V")) {
                    int xiaomiMajorSDK = Integer.valueOf(versionNames[0].substring(1));
                    if (xiaomiMajorSDK >= 9) {
                        supported = false;
                    }
                }
            } catch (Exception ignored) {}
            return supported;
        }

        static boolean isMiuiV6OrLater() {
            String[] versionNames = Build.VERSION.INCREMENTAL.split("\\.");
            try {
                // Only a V-led value of four or more parts can pass, and it needs a number after V
                // of at least 6. Anything else, or a parse failure, returns false.
                if (versionNames.length > 3 && versionNames[0].contains("V")) {
                    int xiaomiMajorSDK = Integer.valueOf(versionNames[0].substring(1));
                    if (xiaomiMajorSDK >= 6) {
                        return true;
                    }
                }
            } catch (Exception ignored) {}
            return false;
        }

        /**
         * Becomes true only when both the reflected LayoutParams class and its dark-mode field
         * were found.
         */
        boolean available = false;

        Class<?> layoutParamsClass;
        Field darkModeFlagField;
        Method extraFlagsMethod;

        ChangeIconCompatImplXiaomi() {
            try {
                layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                darkModeFlagField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            } catch (Exception ignored) {}
            if (layoutParamsClass != null && darkModeFlagField != null) {
                darkModeFlagField.setAccessible(true);
                available = true;
            } else {
                available = false;
            }
        }

        @Override
        public boolean isSupported() {
            return available;
        }

        @Override
        public void setDarkIcons(Activity activity, boolean dark) {
            try {
                Window window = activity.getWindow();
                // Any reflection failure in this block, including a null field after a failed
                // lookup, is caught and ignored.
                int darkModeFlag = darkModeFlagField.getInt(layoutParamsClass);
                // setExtraFlags is looked up once and cached. It is invoked with the flag as the
                // mask, so the bit is set for dark icons and cleared for light ones.
                if (extraFlagsMethod == null) {
                    extraFlagsMethod = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                }
                extraFlagsMethod.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception ignored) {
            }
        }
    }

    static class ChangeIconCompatImplMeizu implements ChangeIconCompat {

        static boolean isMeizu() {
            return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        }

        boolean available = false;

        Field darkIconFlag;
        Field meizuFlagsField;

        ChangeIconCompatImplMeizu() {
            try {
                // Both LayoutParams fields must exist for this helper to report itself supported.
                darkIconFlag = WindowManager.LayoutParams.class.getField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                meizuFlagsField = WindowManager.LayoutParams.class.getField("meizuFlags");
            } catch (Exception ignored) {}
            if (darkIconFlag != null && meizuFlagsField != null) {
                darkIconFlag.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                available = true;
            } else {
                available = false;
            }
        }

        @Override
        public boolean isSupported() {
            return available;
        }

        @Override
        public void setDarkIcons(Activity activity, boolean dark) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            try {
                // The flag constant is read with a null target, then its bit is set in meizuFlags
                // for dark icons or cleared for light ones. setAttributes pushes the changed
                // params back to the window.
                int darkFlag = darkIconFlag.getInt(null);
                int meizuFlags = meizuFlagsField.getInt(lp);
                if (dark) {
                    meizuFlags |= darkFlag;
                } else {
                    meizuFlags &= ~darkFlag;
                }
                meizuFlagsField.set(lp, meizuFlags);
                window.setAttributes(lp);
            } catch (Exception ignored) {
            }
        }
    }

    static class ChangeIconCompatImplMarshmallow implements ChangeIconCompat {

        /**
         * Always supported, so a strategy built with this helper never applies the fixed
         * 0x4C000000 tint.
         */
        @Override
        public boolean isSupported() {
            return true;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void setDarkIcons(Activity activity, boolean dark) {
            Window window = activity.getWindow();
            int vis = window.getDecorView().getSystemUiVisibility();
            // Toggles only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and keeps the other visibility flags,
            // such as the layout flags set by the base apply.
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(vis);
        }
    }

}
