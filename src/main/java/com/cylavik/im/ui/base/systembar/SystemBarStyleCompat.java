/*
 * Colours the status bar and switches its text and icons between dark and light, choosing one
 * strategy per device when the class loads. The two public calls delegate to that single impl.
 * Each impl's applyStyle first calls its superclass's and stops if that returns false, so the base
 * check for repeats and support runs before any window change. Then Lollipop colours the bar and
 * the M, Xiaomi or Meizu layer sets dark text; KitKat instead overlays a coloured view. supported
 * and colorSupported are single statics on the base class, written by subclass static blocks.
 */
package com.cylavik.im.ui.base.systembar;

import android.app.Activity;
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

public class SystemBarStyleCompat {
    /**
     * Picked once in the static block below and shared by every activity, so its remembered colour
     * and text mode span activities.
     */
    static SystemBarCompatImpl impl;

    static {
        // API 23 and up always uses the platform light-status flag whatever the maker; the maker
        // checks run only for API 21 and 22.
        if (Build.VERSION.SDK_INT >= 23) {
            impl = new SystemBarCompatImplM();
        } else if (Build.VERSION.SDK_INT >= 21) {
            // Calling isMeizu loads the Meizu class and runs its static block, which can set the
            // shared supported flag even when the Xiaomi or Lollipop impl is picked next; isXiaomi
            // does the same for the Xiaomi block.
            if (SystemBarCompatImplMeizu.isMeizu()) {
                impl = new SystemBarCompatImplMeizu();
            } else if (SystemBarCompatImplXiaomi.isXiaomi()) {
                impl = new SystemBarCompatImplXiaomi();
            } else {
                impl = new SystemBarCompatImplLollipop();
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            impl = new SystemBarCompatImplKitkat();
        } else {
            impl = new SystemBarCompatImplBase();
        }
    }

    public static boolean isSupported() {
        return impl.isSupported();
    }

    public  static  void applyStatusBarStyle(Activity activity) {
        // Forced, so it runs even when colour and text mode match the previous call. Dark text, as
        // the transparent bar shows the white navigation bar below it.
        impl.applyStyle(activity, Color.TRANSPARENT, true, true);
    }

    /**
     * Dark text is chosen for light colours, e.g. white gives brightness 255 and dark text, black
     * gives 0 and light text. isForce skips the repeat check.
     */
    public static void setStatusBarStyle(Activity activity, int color, boolean isForce) {
        impl.applyStyle(activity, color, ColorUtils.isLightColor(color), isForce);
    }

    /**
     * applyStyle returns true when it styled the window on this call and false when it skipped,
     * and each subclass relies on that to stop early.
     */
    static interface SystemBarCompatImpl {
        boolean isSupported();
        boolean applyStyle (Activity activity, int color, boolean isDarkTextColor, boolean isForce);
    }

    static class SystemBarCompatImplM extends SystemBarCompatImplLollipop {

        static {
            // Runs when the impl is first constructed, so on API 23 and up every call passes the
            // base support check.
            supported = true;
        }

        @Override
        public boolean applyStyle (Activity activity, int color, boolean isDarkTextColor, boolean isForce) {
            if (!super.applyStyle(activity, color, isDarkTextColor, isForce)) {
                return false;
            }

            Window window = activity.getWindow();
            // Reads the current flags so the layout flags set by the Lollipop step are kept and
            // only the light-status bit changes.
            int flags = window.getDecorView().getSystemUiVisibility();
            if (isDarkTextColor) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }else {
                flags &= ~ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            View containerView = window.findViewById(android.R.id.content);
            if (containerView != null) {
                containerView.setForeground(null);
            }
            return true;
        }
    }

    /**
     * Sets MIUI's dark status bar mode through a window method and flag found by reflection.
     */
    static class SystemBarCompatImplXiaomi extends SystemBarCompatImplLollipop {
        static Class<?> miuiLayoutParamsClass = ReflectionUtils.classForName("android.view.MiuiWindowManager$LayoutParams");
        static Field extraFlagField = ReflectionUtils.findField(miuiLayoutParamsClass, "EXTRA_FLAG_STATUS_BAR_DARK_MODE");
        static Method extraFlagsMethod;

        static {
            // supported is set only when both the MIUI class and its flag field exist.
            if (miuiLayoutParamsClass != null && extraFlagField != null) {
                extraFlagField.setAccessible(true);
                supported = true;
            }
        }

        static boolean isXiaomi() {
            return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);

        }

        @Override
        public boolean applyStyle(Activity activity, int color, boolean isDarkTextColor, boolean isForce) {
            if (!super.applyStyle(activity, color, isDarkTextColor, isForce)) {
                return false;
            }

            try {
                Window window = activity.getWindow();
                // The flag is static, so the class is passed as the ignored target. If the read
                // fails, the null result breaks the int cast, and the catch below handles it.
                int darkModeFlag = (int) ReflectionUtils.getFieldValue(extraFlagField, miuiLayoutParamsClass);
                // Looked up on the first call and cached in a static for later calls.
                if (extraFlagsMethod == null) {
                    extraFlagsMethod = ReflectionUtils.findMethod(window.getClass(), "setExtraFlags", Integer.TYPE, Integer.TYPE);
                }

                extraFlagsMethod.invoke(window, isDarkTextColor ? darkModeFlag : 0, darkModeFlag);
            } catch (Exception t) {
                // Any reflection failure clears the shared supported flag, so every later
                // applyStyle stops at the base check. This call still returns true because the
                // colour was already applied.
                supported = false;
            }
            return true;
        }
    }

    /**
     * Sets Meizu dark icons by editing a meizuFlags field on the window's layout params through
     * reflection.
     */
    static class SystemBarCompatImplMeizu extends SystemBarCompatImplLollipop {
        static final Field darkIconFlag = ReflectionUtils.findField(WindowManager.LayoutParams.class, "MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        static final Field meizuFlagsField = ReflectionUtils.findField(WindowManager.LayoutParams.class, "meizuFlags");

        static {
            if (darkIconFlag != null && meizuFlagsField != null) {
                darkIconFlag.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                supported = true;
            }
        }

        static boolean isMeizu() {
            return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        }

        @Override
        public  boolean applyStyle(Activity activity, int color, boolean isDarkTextColor, boolean isForce) {
            if (!super.applyStyle(activity, color, isDarkTextColor, isForce)) {
                return false;
            }
            Window window = activity.getWindow();
            WindowManager.LayoutParams wmlp = window.getAttributes();

            try {
                // The flag is a static constant, so no instance is needed.
                int value = darkIconFlag.getInt(null);
                int originFlags = meizuFlagsField.getInt(wmlp);
                if (isDarkTextColor) {
                    // Example with flag 0x200 and current flags 0x001: dark text gives 0x201, and
                    // light text on 0x201 gives 0x001, so other bits stay.
                    value |= originFlags;
                } else {
                    value = (~value) & originFlags;
                }

                ReflectionUtils.setFieldValue(meizuFlagsField, wmlp, value);
                // The params were changed in place, so they must be set back for the window to
                // apply them. Failures are ignored and the method still returns true.
                window.setAttributes(wmlp);
            } catch (Exception t) {

            }
            return true;
        }
    }

    /**
     * Colours the status bar itself through the API 21 window call.
     */
    static class SystemBarCompatImplLollipop extends SystemBarCompatImplBase {
        static {
            colorSupported = true;
        }

        @Override
        public boolean applyStyle(Activity activity, int color, boolean isDarkTextColor, boolean isForce) {
            if (!super.applyStyle(activity, color, isDarkTextColor, isForce)) {
                return false;
            }

            int flag = 0;
            Window window = activity.getWindow();

            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // translucent status is off, hence both flag changes first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            // Lets content lay out under the status bar; OR-ing into the current flags keeps bits
            // such as the light-status flag set by an earlier call.
            flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flag = (window.getDecorView().getSystemUiVisibility() | flag);
            window.getDecorView().setSystemUiVisibility(flag);

            return true;
        }
    }

    /**
     * There is no status bar colour call here, so the bar is made translucent and a coloured view
     * of status-bar height is laid over the top of the decor view.
     */
    static class SystemBarCompatImplKitkat extends SystemBarCompatImplBase {
        static {
            colorSupported = true;
        }

        @Override
        public boolean applyStyle(Activity activity, int color, boolean isDarkTextColor, boolean isForce) {
            if (!super.applyStyle(activity, color, isDarkTextColor, isForce)) {
                return false;
            }

            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Transparent needs no backing view; one added earlier is cleared.
            if (color == Color.TRANSPARENT) {
                View oldView = window.getDecorView().findViewWithTag("StatusBarViewKK");
                if (oldView != null) {
                    oldView.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            }

            // 透明状态栏
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // Content is laid out under the translucent bar, where the coloured view sits.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int visibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(visibility | option);

            final String STATUS_TAG = "StatusBarViewKK";
            // The tag lets repeat calls reuse the one view rather than stacking new ones.
            View statusBarView = decorView.findViewWithTag(STATUS_TAG);
            if (statusBarView == null) {
                statusBarView = new View(window.getContext());
                statusBarView.setTag(STATUS_TAG);

                int statusBarHeight = SystemBarUtils.getStatusBarHeight(window.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        statusBarHeight);
                // Gravity TOP pins the view to the top edge, at the height reported by
                // SystemBarUtils.
                params.gravity = Gravity.TOP;
                statusBarView.setLayoutParams(params);

                decorView.addView(statusBarView);
            }
            statusBarView.setBackgroundColor(color);

            return true;
        }
    }

    /**
     * Shared first step for every impl: it skips repeats, checks support, records the style and
     * turns off fullscreen so the bar is visible.
     */
    static class SystemBarCompatImplBase implements SystemBarCompatImpl {
        /**
         * Set true only by the M, Xiaomi and Meizu static blocks; while it is false, every
         * applyStyle returns false and changes nothing.
         */
        static boolean supported;
        static boolean colorSupported;

        boolean darkText;
        /**
         * -1 is opaque white 0xFFFFFFFF, so a first unforced call with white and light text counts
         * as a repeat.
         */
        int lastColor = -1;

        @Override
        public boolean isSupported() {
            return supported;
        }

        @Override
        public boolean applyStyle(Activity activity, int color, boolean isDarkTextColor, boolean isForce) {
            // The repeat check comes before the support check, and the style is recorded only
            // after both pass.
            if (lastColor == color && darkText == isDarkTextColor && !isForce) {
                return false;
            }

            if (!isSupported()) {
                return false;
            }

            // Recorded before the subclass steps run, so a later failure in a subclass still
            // counts as applied for the repeat check.
            lastColor = color;
            darkText = isDarkTextColor;

            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            return true;
        }
    }
}
