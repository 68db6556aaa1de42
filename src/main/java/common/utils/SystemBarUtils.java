/*
 * Sets the status bar color and the dark or light style of its icons across platform versions, and
 * measures status and navigation bar heights. A static initializer picks one SystemBarCompat for
 * the running SDK and manufacturer, paired with a ChangeIconCompat that toggles dark icons through
 * the platform flag or vendor reflection. Every public setter funnels into setStatusBarColor and
 * then impl.apply, which skips a call repeating the last color and icon style unless forceUpdate
 * is set. Bar heights come from framework dimension resources and are cached in static fields.
 */
package common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import common.base.Common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SystemBarUtils {
    /**
     * Read once when the class loads, so Common must already hold its context before this class is
     * first used.
     */
    @NonNull
    private static final Context context = Common.getInstance().getContext();
    /**
     * -1 means not yet measured; each getter fills its cache on first use.
     */
    private static int statusBarHeight = -1;
    private static int navigationBarHeight = -1;
    /**
     * Fallback color that the KitKat and Lollipop implementations paint for a transparent bar when
     * dark icons are requested but no icon switch is supported; it is public and not final, so
     * callers can change it.
     */
    public static int defaultStatusBarColor= 0x4C000000;

    /**
     * Returns -1 when the framework has no status_bar_height resource, and the lookup is then
     * repeated on each call.
     */
    public static int getStatusBarHeight() {
        if (statusBarHeight < 0) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(id);
            }
        }
        return statusBarHeight;
    }

    /**
     * Transparent bar with dark icons, forced even when the same values were last applied.
     */
    public static void setTransparentStatusBar(@Nullable final Window window) {
        setStatusBarColor(window, Color.TRANSPARENT, true, true);
    }

    public static void setTransparentStatusBar(@Nullable final Activity activity) {
        if (activity == null) return;
        setStatusBarColor(activity.getWindow(), Color.TRANSPARENT, true, true);
    }

    /**
     * True for the KitKat and Lollipop implementations, false only for the base one chosen below
     * KitKat.
     */
    public static boolean isSystemBarSupported() {
        return impl.isSupported();
    }

    /**
     * 判断是否存在导航栏
     *
     * @param activity
     * @return
     */
    public static boolean hasNavigationBar(Activity activity) {
        // From SDK 17 any difference between the real display height and the app-usable height
        // counts as a navigation bar, e.g. real 2340 and usable 2214 give true. Older versions
        // assume no bar when a hardware menu or back key exists.
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            Point realDisplaySize = new Point();
            Point displaySize = new Point();

            d.getSize(displaySize);

            d.getRealSize(realDisplaySize);

            if (realDisplaySize.y - displaySize.y == 0)
                result = false;
            else
                result = true;

        } else {
            //注意了，这个方法只能大概地判断是否有
            boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (hasPermanentMenuKey || deviceHasKey) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Cached after the first call: 0 when the framework flag config_showNavigationBar is false or
     * missing, otherwise the navigation_bar_height dimension or 0 if that is missing. The cached
     * value is never refreshed.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (navigationBarHeight < 0) {
            boolean hasNav = false;
            int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNav = context.getResources().getBoolean(id);
            }
            if (!hasNav) {
                navigationBarHeight = 0;
            } else {
                int id2 = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (id2 > 0) {
                    navigationBarHeight = context.getResources().getDimensionPixelSize(id2);
                } else {
                    navigationBarHeight = 0;
                }
            }
        }
        return navigationBarHeight;
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param activity       当前Activity
     * @param lightDarkIcons 是否是深色（字体颜色深色）
     * @param forceUpdate    是否强制更新
     */
    public static void setStatusBarStyle(@Nullable final Activity activity, boolean lightDarkIcons, boolean forceUpdate) {
        // Always sets a transparent color; lightDarkIcons only chooses the icon style.
        if (activity == null) return;
        setStatusBarColor(activity.getWindow(), Color.TRANSPARENT, lightDarkIcons, forceUpdate);
    }

    /**
     * 设置状态栏颜色，状态栏字体颜色，同时会尝试使用厂家的方式设置字体颜色
     *
     * @param window         当前Activity window
     * @param color          状态栏的颜色
     * @param lightDarkIcons 是否是深色（字体颜色深色）
     * @param forceUpdate    是否强制更新
     */
    public static void setStatusBarColor(@Nullable final Window window, int color, boolean lightDarkIcons, boolean forceUpdate) {
        // Delegates to the implementation chosen at class load; a null window does nothing.
        impl.apply(window, color, lightDarkIcons, forceUpdate);
    }

    /**
     * Used on its own below KitKat and as the base for the others: it owns the skip-if-unchanged
     * check, and subclasses set its fields in their constructors.
     */
    static class SystemBarCompatBase implements SystemBarCompat {
        @Nullable
        ChangeIconCompat changeIconCompat;
        boolean translucentSupported = false;
        boolean iconChangeSupported = false;
        boolean useDefaultColor = true;
        /**
         * Last applied color and icon style, compared in apply to skip repeated calls.
         */
        int lastColor = -1;// 保存上次设置的值
        boolean lastLightDarkIcons;// 保存上次设置的值

        @Override
        public boolean isSupported() {
            return translucentSupported;
        }

        @Override
        public boolean apply(Window window, int color, boolean lightDarkIcons, boolean forceUpdate) {
            if (window == null) {
                return false;
            }
            if ((lastColor == color) && (lastLightDarkIcons == lightDarkIcons) && !forceUpdate) {
                return false;
            }
            // Recorded before the support check, so even the base implementation treats the next
            // identical call as a no-op.
            lastColor = color;
            lastLightDarkIcons = lightDarkIcons;

            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (!translucentSupported) {
                return true;
            }

            // ORs onto the existing flags so visibility bits set elsewhere are kept.
            int baseFlags = window.getDecorView().getSystemUiVisibility();
            baseFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            baseFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            window.getDecorView().setSystemUiVisibility(baseFlags);

            return true;
        }
    }

    /**
     * KitKat has no setStatusBarColor, so this makes the bar translucent and draws a tagged View
     * of status-bar height at the top of the decor view to show the color.
     */
    static class SystemBarCompatKitkat extends SystemBarCompatBase {
        SystemBarCompatKitkat(@Nullable ChangeIconCompat changeIconCompat) {
            this.changeIconCompat = changeIconCompat;
            this.translucentSupported = true;
            // useDefaultColor is the inverse of icon support: without a working icon switcher, a
            // transparent request with dark icons gets defaultStatusBarColor instead.
            this.iconChangeSupported = null != changeIconCompat && changeIconCompat.isSupported();
            this.useDefaultColor = !iconChangeSupported;
        }

        @Override
        public boolean apply(Window window, int color, boolean lightDarkIcons, boolean forceUpdate) {
            if (!super.apply(window, color, lightDarkIcons, forceUpdate)) {
                return false;
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // With dark icons off, a transparent bar needs no overlay view; an existing one is cleared.
            if (color == Color.TRANSPARENT && !lightDarkIcons) {
                View oldView = window.getDecorView().findViewWithTag("StatusBarViewKK");
                if (oldView != null) {
                    oldView.setBackgroundColor(Color.TRANSPARENT);
                }
                // Icons are switched back to light here as well.
                if (changeIconCompat != null) {
                    changeIconCompat.setDarkIcon(window, false);
                }
                return true;
            }

            ViewGroup decorView = (ViewGroup) window.getDecorView();
            String tag = "StatusBarViewKK";
            View view = decorView.findViewWithTag(tag);
            // The view is created once and found by its tag afterwards; later calls only recolor
            // it, and its height stays the one measured at creation.
            if (view == null) {
                view = new View(window.getContext());
                view.setTag(tag);
                int height = getStatusBarHeight();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, height);

                lp.gravity = Gravity.TOP;

                decorView.addView(view, lp);
            }

            // Example: TRANSPARENT with dark icons and no icon support paints
            // defaultStatusBarColor; every other color is painted as given.
            if (color == Color.TRANSPARENT && lightDarkIcons && useDefaultColor) {
                view.setBackgroundColor(defaultStatusBarColor);
            } else {
                view.setBackgroundColor(color);
            }

            if (changeIconCompat != null) {
                changeIconCompat.setDarkIcon(window, lightDarkIcons);
            }

            return true;
        }
    }

    /**
     * Used from SDK 21 on: the window paints the bar itself through setStatusBarColor.
     */
    static class SystemBarCompatLollipop extends SystemBarCompatBase {
        SystemBarCompatLollipop(@Nullable ChangeIconCompat changeIconCompat) {
            this.changeIconCompat = changeIconCompat;
            this.translucentSupported = true;
            this.iconChangeSupported = null != changeIconCompat && changeIconCompat.isSupported();
            this.useDefaultColor = !iconChangeSupported;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean apply(Window window, int color, boolean lightDarkIcons, boolean forceUpdate) {
            if (!super.apply(window, color, lightDarkIcons, forceUpdate)) {
                return false;
            }
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, hence both flag changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (color == Color.TRANSPARENT && lightDarkIcons && useDefaultColor) {// 如果设置的是透明的状态栏
                window.setStatusBarColor(defaultStatusBarColor);// 默认设置一个浅黑色的颜色
            } else {
                window.setStatusBarColor(color);
            }

            // A null icon compat, chosen on SDK 21 and 22 for most manufacturers, leaves the icons
            // unchanged.
            if (changeIconCompat != null) {
                changeIconCompat.setDarkIcon(window, lightDarkIcons);
            }

            return true;
        }
    }


    /**
     * Sets or clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark status bar icons,
     * keeping all other visibility bits.
     */
    static class ChangeIconCompatImplMarshmallow implements ChangeIconCompat {
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public boolean setDarkIcon(Window window, boolean dark) {
            int baseSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
            int targetSystemUiVisibility;
            if (dark) {
                targetSystemUiVisibility = baseSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                targetSystemUiVisibility = baseSystemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(targetSystemUiVisibility);
            return true;
        }

        @Override
        public boolean isSupported() {
            return true;
        }
    }

    /**
     * The constructor looks up a vendor LayoutParams class and its dark-mode flag constant by
     * reflection; supported is true only when both are found. setDarkIcon then calls the window's
     * vendor setExtraFlags method, found on first use.
     */
    static class ChangeIconCompatImplXiaomi implements ChangeIconCompat {
        boolean supported = false;
        Class<?> clzLayoutParams;
        Method methodSetExtraFlags;
        Field fieldDarkModeFlag;

        ChangeIconCompatImplXiaomi() {
            try {
                clzLayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                fieldDarkModeFlag = clzLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            } catch (Exception e) {
            }

            if ((null == clzLayoutParams) || (null == fieldDarkModeFlag)) {
                supported = false;
            } else {
                fieldDarkModeFlag.setAccessible(true);
                supported = true;
            }
        }

        static boolean isXiaomiDevice() {
            return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }

        // 是否是较老的miui版本
        static boolean isOldMiuiVersion() {
            String version = Build.VERSION.INCREMENTAL;
            String[] versions = version.split("\\.");
            if (versions.length == 3 && (!versions[0].contains("V"))) {
                try {
                    int versionNum1 = Integer.valueOf(versions[0]);
                    int versionNum2 = Integer.valueOf(versions[1]);
                    int versionNum3 = Integer.valueOf(versions[2]);
                    if (versionNum1 > 7 || versionNum2 > 7 || versionNum3 >= 13) {
                        return false;
                    }
                } catch (Exception e) {
                }
            } else if (versions.length > 3 && versions[0].contains("V")) {
                try {
                    int versionNum = Integer.valueOf(versions[0].substring(1));
                    if (versionNum >= 9) {
                        return false;
                    }
                } catch (Exception e) {
                }
            }
            return true;
        }

        // 是否是"V6"以上的miui版本
        static boolean isMiuiV6Plus() {
            String version = Build.VERSION.INCREMENTAL;
            String[] versions = version.split("\\.");
            if (versions.length > 3 && versions[0].contains("V")) {
                try {
                    int versionNum = Integer.valueOf(versions[0].substring(1));
                    if (versionNum >= 6) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
            return false;
        }

        @Override
        public boolean isSupported() {
            return supported;
        }

        @Override
        public boolean setDarkIcon(Window window, boolean dark) {
            try {
                // oldValue is the static flag constant read from the class, not the window's
                // current flags.
                int oldValue = fieldDarkModeFlag.getInt(clzLayoutParams);
                if (null == methodSetExtraFlags) {
                    methodSetExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                }
                // Passes the flag value or 0 as the first argument and the flag value as the
                // second; any reflection failure returns false.
                methodSetExtraFlags.invoke(window, dark ? oldValue : 0, oldValue);
                return true;
            } catch (Exception e) {
            }
            return false;
        }
    }

    /**
     * Reads a vendor dark-icon bit and a vendor flags field of WindowManager.LayoutParams by
     * reflection; supported is true only when both exist.
     */
    static class ChangeIconCompatImplMeizu implements ChangeIconCompat {
        boolean supported = false;
        Field fieldDarkIconFlag;
        Field fieldFlag;

        ChangeIconCompatImplMeizu() {
            try {
                fieldDarkIconFlag = WindowManager.LayoutParams.class.getField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                fieldFlag = WindowManager.LayoutParams.class.getField("meizuFlags");
            } catch (Exception e) {
            }

            if ((null == fieldDarkIconFlag) || (null == fieldFlag)) {
                supported = false;
            } else {
                fieldDarkIconFlag.setAccessible(true);
                fieldFlag.setAccessible(true);
                supported = true;
            }
        }

        static boolean isMeizuDevice() {
            return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        }

        @Override
        public boolean isSupported() {
            return supported;
        }

        @Override
        public boolean setDarkIcon(Window window, boolean dark) {
            WindowManager.LayoutParams lp = window.getAttributes();
            try {
                // The dark-icon constant is static, hence the null receiver; the flags field is
                // read from this window's attributes.
                int darkFlag = fieldDarkIconFlag.getInt(null);
                int oldFlags = fieldFlag.getInt(lp);
                if (dark) {
                    oldFlags |= darkFlag;
                } else {
                    oldFlags &= (~darkFlag);
                }
                fieldFlag.set(lp, oldFlags);
                // Setting the field only changes the copy in lp; setAttributes hands it back to
                // the window so the change applies.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
            }
            return false;
        }
    }

    /**
     * Icon strategy: setDarkIcon returns false when the vendor call fails, and isSupported decides
     * useDefaultColor in the bar implementations.
     */
    interface ChangeIconCompat {
        boolean setDarkIcon(Window window, boolean dark);

        boolean isSupported();
    }

    /**
     * Bar strategy: apply returns false when it changed nothing.
     */
    interface SystemBarCompat {
        boolean apply(Window window, int color, boolean lightDarkIcons, boolean forceUpdate);

        boolean isSupported();
    }

    /**
     * Chosen once in the static block below and never replaced.
     */
    static SystemBarCompat impl;

    static {
        // SDK 26+ always uses the platform light-status-bar flag. SDK 23 to 25 use a vendor path
        // only on one manufacturer's older builds. SDK 21 to 22 and 19 to 20 use vendor reflection
        // for two manufacturers, one of them gated by isMiuiV6Plus on the older range, or no icon
        // control. Below 19 the base implementation only clears fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            impl = new SystemBarCompatLollipop(new ChangeIconCompatImplMarshmallow());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ChangeIconCompatImplXiaomi.isXiaomiDevice() && ChangeIconCompatImplXiaomi.isOldMiuiVersion()) {// 老版本的miui走小米的方式
                impl = new SystemBarCompatLollipop(new ChangeIconCompatImplXiaomi());
            } else {
                impl = new SystemBarCompatLollipop(new ChangeIconCompatImplMarshmallow());
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ChangeIconCompatImplMeizu.isMeizuDevice()) {
                impl = new SystemBarCompatLollipop(new ChangeIconCompatImplMeizu());
            } else if (ChangeIconCompatImplXiaomi.isXiaomiDevice()) {
                impl = new SystemBarCompatLollipop(new ChangeIconCompatImplXiaomi());
            } else {
                impl = new SystemBarCompatLollipop(null);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ChangeIconCompatImplMeizu.isMeizuDevice()) {
                impl = new SystemBarCompatKitkat(new ChangeIconCompatImplMeizu());
            } else if (ChangeIconCompatImplXiaomi.isXiaomiDevice() && ChangeIconCompatImplXiaomi.isMiuiV6Plus()) {
                impl = new SystemBarCompatKitkat(new ChangeIconCompatImplXiaomi());
            } else {
                impl = new SystemBarCompatKitkat(null);
            }
        } else {
            impl = new SystemBarCompatBase();
        }
    }
}
