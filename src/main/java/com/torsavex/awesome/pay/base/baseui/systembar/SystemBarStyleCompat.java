/*
 * Applies a status-bar color and icon style to an activity window through one implementation that
 * is picked once, at class load. The choice depends on the SDK level and, on Lollipop-level
 * devices below M, on the device manufacturer. Each implementation's apply first calls its
 * parent's apply and stops when that returns false, so the base class's change check and support
 * check gate every level below it. The base class keeps the last color and mode per instance.
 * statusBarSupported and transparentSupported are static fields of the base class, shared by all
 * subclasses and set from subclass static blocks.
 */
package com.torsavex.awesome.pay.base.baseui.systembar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.torsavex.awesome.permission.util.SystemBarUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemBarStyleCompat {
    static SystemBarCompatImpl impl;

    static {
        // Class initialization runs the superclass first, so creating the M implementation also
        // runs the Lollipop static block that sets transparentSupported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new SystemBarCompatImplM();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Calling either manufacturer check initializes that class and its superclass, so
            // their static blocks run and may set the shared flags even when another
            // implementation is chosen.
            if (SystemBarCompatImplMeizu.isMeizu()) {
                impl = new SystemBarCompatImplMeizu();
            } else if (SystemBarCompatImplXiaomi.isXiaomi()) {
                impl = new SystemBarCompatImplXiaomi();
            } else {
                impl = new SystemBarCompatImplLollipop();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new SystemBarCompatImplKitkat();
        } else {
            impl = new SystemBarCompatImplBase();
        }
    }

    /**
     * when this api called, statusbar style change to
     * {dark icons & transparent, lollipop for support}
     */
    public static void setDefaultStatusBarStyle(@NonNull Activity activity) {
        // useDelay true forces the update past the change check, and darkMode true asks for dark
        // icons on implementations that honor darkMode.
        impl.apply(activity, Color.TRANSPARENT, true, true);
    }

    /**
     * @param color     set systemBar color
     * @param useDelay  apply even if color and mode are unchanged, if this is true
     */
    public static void setStatusBarStyle(@NonNull Activity activity, @ColorInt int color, boolean useDelay) {
        // darkMode is isLight(color), which is true for luminance 127 and above.
        impl.apply(activity, color, ColorUtils.isLight(color), useDelay);
    }

    /**
     * Returns true when the checks let the call go on to style the window, and false when it
     * stopped early.
     */
    interface SystemBarCompatImpl {
        boolean apply(Activity activity, int color, boolean darkMode, boolean useDelay);
    }

    static class SystemBarCompatImplBase implements SystemBarCompatImpl {
        /**
         * These fields are static, so every implementation reads and writes the same two flags,
         * whichever class set them.
         */
        static boolean statusBarSupported = false;
        static boolean transparentSupported = false;
        int lastColor = -1;
        boolean darkMode = false;

        public boolean isSupported() {
            return statusBarSupported;
        }

        @Override
        public boolean apply(Activity activity, int color, boolean darkMode, boolean useDelay) {
            // Skips the update when color and mode match the last applied pair and no forced
            // update was asked for; for example, two calls with the same color, the same mode and
            // useDelay false make the second one return false.
            if (this.lastColor == color && this.darkMode == darkMode && !useDelay) {
                return false;
            }

            // Subclasses go on only when this returns true, so nothing is styled while
            // transparentSupported is false, and the cached color is left unchanged.
            if (!transparentSupported) {
                return false;
            }

            // The cache is updated before subclasses style the window, so a later failure in a
            // subclass still leaves the new pair recorded.
            lastColor = color;
            this.darkMode = darkMode;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return true;
        }
    }

    static class SystemBarCompatImplKitkat extends SystemBarCompatImplBase {
        static {
            transparentSupported = true;
        }

        @Override
        public boolean apply(Activity activity, int color, boolean darkMode, boolean useDelay) {
            if (!super.apply(activity, color, darkMode, useDelay)) {
                return false;
            }

            final Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The translucent flag makes the status bar see-through, with content laid out behind
            // it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A transparent color needs only the translucent flag, so no background view is added;
            // an existing one is cleared.
            if (color == Color.TRANSPARENT) {
                View oldView = window.getDecorView().findViewWithTag("StatusBarViewKK");
                if (oldView != null) {
                    oldView.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            }

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(flags);
            // The tag lets repeated calls find and recolor the same view instead of adding another
            // one each time.
            View statusBarBg = decorView.findViewWithTag("StatusBarViewKK");
            if (statusBarBg == null) {
                statusBarBg = new View(window.getContext());
                statusBarBg.setTag("StatusBarViewKK");
                // The view is as tall as the status bar and pinned to the top of the decor view,
                // so it sits behind the translucent bar.
                int statusBarHeihgt = SystemBarUtils.getStatusBarHeight(window.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeihgt);
                params.gravity = Gravity.TOP;
                statusBarBg.setLayoutParams(params);

                decorView.addView(statusBarBg);
            }

            statusBarBg.setBackgroundColor(color);
            return true;
        }
    }

    static class SystemBarCompatImplLollipop extends SystemBarCompatImplBase {
        static {
            transparentSupported = true;
        }

        @Override
        public boolean apply(Activity activity, int color, boolean darkMode, boolean useDelay) {
            if (!super.apply(activity, color, darkMode, useDelay)) {
                return false;
            }

            Window window = activity.getWindow();
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, so both flags are changed before the color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(color);
            int vis = window.getDecorView().getSystemUiVisibility();
            // The layout-stable and layout-fullscreen flags let the content extend under the
            // status bar, so a transparent color shows the content behind it.
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            vis |= 0x00000000;
            window.getDecorView().setSystemUiVisibility(vis);
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static class SystemBarCompatImplXiaomi extends SystemBarCompatImplLollipop {
        static Method extraFlagsMethod;
        /**
         * Static initializers run in textual order, so the class and the field are resolved before
         * the static block checks them; if the class is absent, both stay null.
         */
        static Class<?> layoutParams = ReflectionUtils.classForName("android.view.MiuiWindowManager$LayoutParams");
        static Field darkModeFlagField = ReflectionUtils.getField(layoutParams, "EXTRA_FLAG_STATUS_BAR_DARK_MODE");

        static {
            if (layoutParams != null && darkModeFlagField != null) {
                darkModeFlagField.setAccessible(true);
                statusBarSupported = true;
            }
        }

        static boolean isXiaomi() {
            return ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER));
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public boolean apply(Activity activity, int color, boolean darkMode, boolean useDelay) {
            if (!super.apply(activity, color, darkMode, useDelay)) {
                return false;
            }

            final Window mWindow = activity.getWindow();

            try {
                Class<?> clazz = mWindow.getClass();
                // The flag field is static, so the object passed is ignored; if the field was not
                // found, the null value fails on unboxing and lands in the catch.
                int darkModeFlag = (Integer) ReflectionUtils.getFieldValue(darkModeFlagField, layoutParams);
                // The method is looked up once, on the first window's class, and reused for later
                // calls.
                if (extraFlagsMethod == null) {
                    extraFlagsMethod = ReflectionUtils.getMethod(clazz, "setExtraFlags", Integer.TYPE,
                            Integer.TYPE);
                }

                extraFlagsMethod.invoke(mWindow, darkMode ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception e) {
                // After any failure statusBarSupported is false, while this call still returns
                // true.
                statusBarSupported = false;
            }
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static class SystemBarCompatImplMeizu extends SystemBarCompatImplLollipop {
        static final Field darkIconFlagField = ReflectionUtils.getField(WindowManager.LayoutParams.class,
                "MEIZU_FLAG_DARK_STATUS_BAR_ICON");;
        static final Field meizuFlagsField = ReflectionUtils.getField(WindowManager.LayoutParams.class,
                "meizuFlags");

        static {
            if(darkIconFlagField != null && meizuFlagsField != null) {
                darkIconFlagField.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                statusBarSupported = true;
            }
        }

        static boolean isMeizu() {
            return ("Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public boolean apply(Activity activity, int color, boolean darkMode, boolean useDelay) {
            if (!super.apply(activity, color, darkMode, useDelay)) {
                return false;
            }

            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            try {
                // Reads the static flag value, then sets or clears only that bit in the instance
                // flags; for example, flags 0b0100 with value 0b0001 become 0b0101 in dark mode
                // and stay 0b0100 otherwise.
                int value = darkIconFlagField.getInt(null);

                int flags = meizuFlagsField.getInt(winParams);
                if (darkMode) {
                    flags |= value;
                } else {
                    flags &= ~value;
                }
                ReflectionUtils.setFieldValue(meizuFlagsField, winParams, flags);
                // The edited attributes are written back with setAttributes so that the window
                // applies the new flags.
                window.setAttributes(winParams);
            } catch (Exception e) {
            }
            return true;
        }
    }

    static class SystemBarCompatImplM extends SystemBarCompatImplLollipop {
        static {
            // Runs after the Lollipop static block, so on M both shared flags end up true.
            statusBarSupported = true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean apply(Activity activity, int color, boolean darkMode, boolean useDelay) {
            if (!super.apply(activity, color, darkMode, useDelay)) {
                return false;
            }

            Window window = activity.getWindow();
            int vis = window.getDecorView().getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the platform draw dark status-bar icons,
            // matching the darkMode chosen for light colors. It works here because the Lollipop
            // step has already set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and cleared the translucent
            // flag.
            if (darkMode) {
                // 设置状态栏字体颜色
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(vis);

            // Any foreground drawable on the content view is cleared once the bar has been styled.
            View mContentView = window.findViewById(android.R.id.content);
            if(mContentView != null) {
                mContentView.setForeground(null);
            }
            return true;
        }
    }
}
