/*
 * Colors the status bar and picks dark or light icons through one implementation chosen when the
 * class initializes. The choices are a base that reports no support, a KitKat variant that paints
 * a tagged view under a translucent bar, a Lollipop variant that uses the window's own status bar
 * color, and M, Xiaomi and Meizu variants that add icon darkening on top. Each subclass first
 * calls its parent's setStatusBarColor and stops when that returns false, so the base's
 * unchanged-value and support checks gate every variant. The support flags and the last applied
 * color live in the base class and belong to the single impl instance used by all activities.
 */
package com.cylavik.im.paysdk.paybase.baseui.systembar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import com.cylavik.im.ui.base.systembar.SystemBarUtils;

/**
 * Sets the status bar color and icon style, picking an implementation
 * by Android version and device manufacturer.
 * <p>
 * Apply {@link #applyStatusBarColor(Activity, int, boolean)} to set the color of the status bar;
 * the icon style is derived from the color.
 */
public class SystemBarStyleCompat {

    /**
     * Returns false when nothing was applied: either color and icon mode are unchanged and force
     * is false, or custom status bars are unsupported.
     */
    interface SystemBarCompatImpl {
        boolean setStatusBarColor(Activity activity, int color, boolean darkIcon, boolean force);
    }

    /**
     * Used below KitKat, where customStatusBarSupported stays false and every call returns false;
     * subclasses reuse its unchanged-value check and state bookkeeping.
     */
    static class SystemBarCompatImplBase implements SystemBarCompatImpl {
        /**
         * These flags are static on this class, so the static block of every subclass writes these
         * same two values, and the subclasses initialized so far decide what they hold.
         */
        static boolean lightStatusBarSupported = false;
        static boolean customStatusBarSupported = false;

        /**
         * Starts as white with light mode off, so a first unforced call asking for white with
         * darkIcon false is skipped as unchanged.
         */
        int statusBarColor = Color.WHITE;
        boolean lightMode;

        public SystemBarCompatImplBase() {
        }

        public boolean isSupportCustomStatusBar() {
            return customStatusBarSupported;
        }

        public boolean isSupportLightStatusBar() {
            return lightStatusBarSupported;
        }

        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean darkIcon, boolean force) {
            // Example: after a call with TRANSPARENT and true, a second unforced call with the
            // same pair returns false, even from another activity, because impl is one shared
            // instance.
            if (statusBarColor == color && lightMode == darkIcon && !force) {
                return false; // layout not changed since the color unchanged.
            }
            if (!isSupportCustomStatusBar()) {
                return false;
            }
            // The new values are recorded before any subclass applies them, so a later failure in
            // a subclass still leaves them cached as applied.
            this.statusBarColor = color;
            this.lightMode = darkIcon;
            // clear fullscreen flag.
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);



            return true;
        }
    }

    static class SystemBarCompatImplKitkat extends SystemBarCompatImplBase {

        static {
            customStatusBarSupported = true;
        }

        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean darkIcon, boolean force) {
            // On KitKat customStatusBarSupported is set when this class loads, so the base check
            // returns false only when nothing changed and force is false.
            if (!super.setStatusBarColor(activity, color, darkIcon, force)) {
                return false;
            }
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Translucent status lets the window draw under the bar, so the tagged view added
            // below shows through as the bar color.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Transparent leaves only the translucent flag; no colored view is added behind the
            // status bar, and an existing one is cleared.
            if (color == Color.TRANSPARENT) {
                View oldView = window.getDecorView().findViewWithTag("StatusBarViewKK");
                if (oldView != null) {
                    oldView.setBackgroundColor(Color.TRANSPARENT);
                }
                return true;
            }

            // Layout-stable and layout-fullscreen extend the content under the status bar, and the
            // OR keeps the visibility bits already set.
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | decorView.getSystemUiVisibility());
            // The view is looked up by tag so that repeated calls recolor one view instead of
            // stacking new ones on the decor view.
            View statusBarMarginView = decorView.findViewWithTag("StatusBarViewKK");
            if (null == statusBarMarginView) {
                statusBarMarginView = new View(window.getContext());
                statusBarMarginView.setTag("StatusBarViewKK");
                // Because it is sized to the status bar height and pinned to the top, the view
                // sits behind the translucent bar.
                int statusBarHeight = SystemBarUtils.getStatusBarHeight(
                        window.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
                params.gravity = Gravity.TOP;
                statusBarMarginView.setLayoutParams(params);
                decorView.addView(statusBarMarginView);
            }

            statusBarMarginView.setBackgroundColor(color);

            return true;
        }

    }


    static class SystemBarCompatImplLollipop extends SystemBarCompatImplBase {
        static {
            customStatusBarSupported = true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean darkIcon, boolean force) {
            if (!super.setStatusBarColor(activity, color, darkIcon, force)) {// layout not changed.
                return false;
            }
            Window window = activity.getWindow();

            // Translucent status would still draw the bar over content whatever the color, so it
            // is cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for
            // window.setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            View decor = window.getDecorView();
            int visibility = decor.getSystemUiVisibility();
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(visibility);
            return true;
        }
    }

    /**
     * Used on M and newer for every manufacturer: the Lollipop parent paints the color, and this
     * class then toggles the light-status-bar flag.
     */
    static class SystemBarCompatImplM extends SystemBarCompatImplLollipop {
        static {
            lightStatusBarSupported = true;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean darkIcon, boolean force) {
            if (!super.setStatusBarColor(activity, color, darkIcon, force)) {// layout not changed.
                return false;
            }
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark icons, and it is set or cleared on each
            // applied call so that switching back to light icons also works.
            if (darkIcon) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
            // clear the content view's foreground.
            View contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            if(null != contentView){
                contentView.setForeground(null);
            }

            return true;
        }
    }

    /**
     * Used below M on Lollipop-level devices that report Xiaomi as manufacturer and not Meizu;
     * icon darkening goes through a window method found by reflection.
     */
    static class SystemBarCompatImplXiaomi extends SystemBarCompatImplLollipop {
        /**
         * Both lookups return null on builds without this class or field, and findFieldNoThrow
         * returns null for a null class, so the second lookup does not throw.
         */
        static Class<?> miuiLayoutParamsClass = ReflectionUtils.loadClassNoThrow("android.view.MiuiWindowManager$LayoutParams");
        static Field extraFlagField = ReflectionUtils.findFieldNoThrow(miuiLayoutParamsClass, "EXTRA_FLAG_STATUS_BAR_DARK_MODE");
        static Method setExtraFlagsMethod;

        static {
            if (null != miuiLayoutParamsClass && null != extraFlagField) {
                extraFlagField.setAccessible(true);
                lightStatusBarSupported = true;
            }
        }

        static boolean isXiaomiDevice() {
            return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }

        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean darkIcon, boolean force) {
            if (!super.setStatusBarColor(activity, color, darkIcon, force)) {// layout not changed.
                return false;
            }
            try {
                Window window = activity.getWindow();
                // The field is static, so the Class object passed as receiver is ignored; if the
                // field is null, the null result fails unboxing and lands in the catch below.
                int flag = (Integer) ReflectionUtils.getValueNoThrow(extraFlagField, miuiLayoutParamsClass);
                if (null == setExtraFlagsMethod) {
                    setExtraFlagsMethod = ReflectionUtils.findMethodNoThrow(window.getClass(), "setExtraFlags", int.class, int.class);
                }
                // Dark icons pass flag for both arguments, and light icons pass 0 and flag.
                setExtraFlagsMethod.invoke(window, darkIcon ? flag : 0, flag);
            } catch (Exception e) {
                // Any failure, including a method that was not found on the window class, turns
                // off light support; true is still returned because the parent already set the
                // color.
                lightStatusBarSupported = false;
            }
            return true;
        }
    }

    static class SystemBarCompatImplMeizu extends SystemBarCompatImplLollipop {
        /**
         * These are looked up on the standard LayoutParams class, so they resolve only on builds
         * that add these fields; otherwise both are null.
         */
        static final Field darkIconFlagField = ReflectionUtils.findFieldNoThrow(WindowManager.LayoutParams.class, "MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        static final Field meizuFlagsField = ReflectionUtils.findFieldNoThrow(WindowManager.LayoutParams.class, "meizuFlags");

        static {
            if (null != darkIconFlagField && null != meizuFlagsField) {
                darkIconFlagField.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                lightStatusBarSupported = true;
            }
        }

        static boolean isMeizuDevice() {
            return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        }

        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean darkIcon, boolean force) {
            if (!super.setStatusBarColor(activity, color, darkIcon, force)) {// layout not changed.
                return false;
            }
            Window window = activity.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // A null field from the static lookup throws inside the try and is ignored, which
            // leaves the icons unchanged while true is still returned.
            try {
                int value = darkIconFlagField.getInt(null);
                int flag = meizuFlagsField.getInt(windowParams);
                // Example: flag 0b0110 and value 0b0001 give 0b0111 for dark icons and 0b0110 for
                // light ones, and the other bits stay as they were.
                flag = darkIcon ? (flag | value) : (~value & flag);
                ReflectionUtils.setValueNoThrow(meizuFlagsField, windowParams, flag);
                // The edited params take effect only once they are written back through
                // setAttributes.
                window.setAttributes(windowParams);
            } catch (Exception e) {
                // ignore
            }
            return true;
        }
    }

    /**
     * Created once by the static block below and shared by all callers in the process.
     */
    static SystemBarCompatImpl impl;

    static {
        // Example: API 22 on a Meizu device gets the Meizu variant, API 23 gets the M variant
        // whatever the manufacturer, and API 18 gets the base, which applies nothing.
        int v = Build.VERSION.SDK_INT;
        if (v >= Build.VERSION_CODES.M) {
            impl = new SystemBarCompatImplM();
        } else if (v >= Build.VERSION_CODES.LOLLIPOP) {
            // Calling these static methods initializes the Meizu class and, when that does not
            // match, the Xiaomi class, which runs their static blocks even on devices that match
            // neither.
            if (SystemBarCompatImplMeizu.isMeizuDevice()) {
                impl = new SystemBarCompatImplMeizu();
            } else if (SystemBarCompatImplXiaomi.isXiaomiDevice()) {
                impl = new SystemBarCompatImplXiaomi();
            } else {
                impl = new SystemBarCompatImplLollipop();
            }
        } else if (v >= Build.VERSION_CODES.KITKAT) {
            impl = new SystemBarCompatImplKitkat();
        } else {
            impl = new SystemBarCompatImplBase();
        }
    }

    /**
     * Apply a transparent status bar, forcing the update.
     *
     * @param activity activity
     */
    public static void applyStatusBarStyle(Activity activity) {
        // Dark icons are requested, as the transparent bar shows the page below it.
        impl.setStatusBarColor(activity, Color.TRANSPARENT, true, true);
    }

    /**
     * Apply color to status bar; the icon style is computed from the color.
     *
     * @param activity activity
     * @param color    color
     * @param force    apply even if color and icon style are unchanged
     */
    public static void applyStatusBarColor(@NonNull Activity activity, int color, boolean force) {
        // Dark colors request light icons and light colors dark ones, as the comparison is passed
        // negated as darkIcon.
        impl.setStatusBarColor(activity, color, !ColorUtils.isColorDark(color), force);
    }
}
