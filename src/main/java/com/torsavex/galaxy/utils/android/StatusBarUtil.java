/*
 * Sets status-bar colour and icon shade for an Activity window, and reports system bar sizes. A
 * static initializer puts one SystemBarCompat implementation into IMPL, chosen by API level and,
 * on some levels, by a Build.MANUFACTURER check. The public immersive overloads and
 * isStatusBarSupportImmersive all delegate to IMPL. The base implementation skips repeated
 * requests and lets content extend under the status bar. The KitKat and Lollipop subclasses then
 * paint the bar and pass the icon shade to an optional ChangeIconCompat helper. Bar heights are
 * read from platform resources once and cached in static fields shared by every caller.
 */
package com.torsavex.galaxy.utils.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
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

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具
 */
public final class StatusBarUtil {
    /**
     * Painted in place of colour 0 when light mode is requested but mStatusBarSetDefaultColor is
     * true. It is public and non-final, so assigning it affects every later call in the process.
     */
    public static int sDefaultShadeColor = 0x4C000000;
    /**
     * -1 means not looked up yet. Once set, any value, including 0, is kept for the life of the
     * process.
     */
    private static int sNavigationBarHeight = -1;
    /**
     * Uses the same -1 sentinel. The first Context passed to getStatusBarHeight decides the cached
     * value for all later callers.
     */
    private static int sStatusBarHeight = -1;

    private StatusBarUtil() {}

    /**
     * Looks up the platform "status_bar_height" dimension. If it is missing, the id is 0 and
     * nothing is stored, so the second check falls back to 20dp converted by ScreenUtil. That
     * fallback is cached as well.
     */
    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight < 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                sStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        if (sStatusBarHeight < 0) {
            sStatusBarHeight = ScreenUtil.dp2px(context, 20.0F);
        }
        return sStatusBarHeight;
    }

    /**
     * 将状态栏高度自动加到View上
     *
     * @param ctx         context
     * @param contentView 内容view
     */
    public static void setStatusBarHeightToView(final Context ctx, final View contentView) {
        // Posting defers the work to a later turn of the UI thread queue, which gives the view a
        // chance to be measured before its height is read.
        if (contentView == null) return;
        // 初始化状态栏高度，并且重新设置帧布局高度
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // 如果尚未测量出高度，则返回
                int measuredHeight = contentView.getMeasuredHeight();
                if (measuredHeight <= 0) return;
                // 设置高度
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(ctx);
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                // Height and top padding both grow by the status bar height. For example, a 100px
                // view with a 60px bar becomes 160px tall with 60px more top padding. Each run
                // adds on top of the current values again.
                layoutParams.height = measuredHeight + statusBarHeight;
                contentView.setLayoutParams(layoutParams);
                // 同时设置padding，防止内容也被往上推
                contentView.setPadding(contentView.getPaddingLeft(),
                        statusBarHeight + contentView.getPaddingTop(),
                        contentView.getPaddingRight(),
                        contentView.getPaddingBottom());
            }
        });
    }

    /**
     * Gives 0 when "config_showNavigationBar" is missing or false, or when "navigation_bar_height"
     * is missing. Only a true flag plus a found dimension gives a real height. The result, 0
     * included, is cached.
     */
    public static int getNavigationBarHeight(Context context) {
        if (sNavigationBarHeight < 0) {
            int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
            boolean hasNavigationBar = false;
            if (id > 0) {
                hasNavigationBar = context.getResources().getBoolean(id);
            }
            if (hasNavigationBar) {
                int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    sNavigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                } else {
                    sNavigationBarHeight = 0;
                }
            } else {
                sNavigationBarHeight = 0;
            }
        }
        return sNavigationBarHeight;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNavigationBarShow(Context context) {
        // From API 17, compares the display's real height with its usable height, and any
        // difference is taken as a navigation bar. Only y is compared, so a bar that takes width
        // instead returns false. Below 17, a device with neither a permanent menu key nor a
        // hardware back key is assumed to have an on-screen bar.
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point(), realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            boolean hasNavigationBar = realSize.y != size.y;
            return hasNavigationBar;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }

    public static boolean isStatusBarSupportImmersive() {
        // True for the KitKat and Lollipop implementations, and false for the base one used below
        // KitKat.
        return IMPL.isStatusBarSupportImmersive();
    }

    public static void immersive(Activity activity) {
        // Colour 0 with light mode and force true. The bar gets sDefaultShadeColor when no helper
        // can change icons, otherwise colour 0, and the repeat-call check is bypassed.
        immersive(activity, 0, true, true);
    }

    /**
     * 沉浸式状态栏，根据颜色亮度决定图标颜色
     *
     * @param activity Activity
     * @param color    要设置的状态栏颜色
     * @param force    是否强制刷新
     */
    public static void immersive(Activity activity, int color, boolean force) {
        // Icon mode comes from colorIsLight with threshold 50. Pure red gives grey 75, so it is
        // treated as a light bar with dark icons. Pure blue gives 29, so it gets light icons.
        IMPL.setStatusBarColor(activity, color, colorIsLight(color), force);
    }

    /**
     * 沉浸式状态栏
     *
     * @param activity       Activity
     * @param isLightTxtIcon 状态栏是否为浅色，true：浅色状态栏、深色图标；false：浅色图标
     * @param force          是否强制刷新
     */
    public static void immersive(Activity activity, boolean isLightTxtIcon, boolean force) {
        immersive(activity, 0, isLightTxtIcon, force);
    }

    /**
     * 沉浸式状态栏
     *
     * @param activity       Activity
     * @param statusBgColor  要设置的状态栏颜色
     * @param isLightTxtIcon 状态栏是否为浅色，true：浅色状态栏、深色图标；false：浅色图标
     * @param force          是否强制刷新
     */
    public static void immersive(Activity activity, int statusBgColor, boolean isLightTxtIcon, boolean force) {
        IMPL.setStatusBarColor(activity, statusBgColor, isLightTxtIcon, force);
    }

    /**
     * 将颜色转为灰度颜色
     *
     * @param color 颜色值
     * @return 灰度颜色值
     */
    public static int colorToGrey(int color) {
        int blue = Color.blue(color);
        int green = Color.green(color);
        int red = Color.red(color);

        // The weights 38+75+15 add up to 128, so shifting right by 7 divides by 128 and keeps the
        // result in 0..255. White gives 255*128>>7 = 255, pure red 9690>>7 = 75, and pure blue
        // 3825>>7 = 29. Alpha is ignored.
        int newColor = (blue * 15 + green * 75 + red * 38) >> 7;
        return newColor;
    }


    /**
     * 灰度颜色>50的判断为亮色（浅色）,否则是暗色（深色）
     *
     * @param color 颜色值
     * @return 判断结果
     */
    public static boolean colorIsLight(int color) {
        return colorIsLight(color, 50);
    }

    /**
     * 灰度颜色>threshold的判断为亮色（浅色）,否则是暗色（深色）
     *
     * @param color     颜色值
     * @param threshold 颜色灰度值大于这个值则判断为浅色
     * @return 判断结果
     */
    public static boolean colorIsLight(int color, int threshold) {
        // The comparison is strict, so a grey of exactly 50 counts as dark. Colour 0 gives grey 0
        // and is always dark.
        return colorToGrey(color) > threshold;
    }

    /**
     * 沉浸式状态栏的抽象处理层
     */
    static interface SystemBarCompat {
        public boolean isStatusBarSupportImmersive();

        /**
         * Returns false when the request is skipped (null activity or an unforced repeat of the
         * last request), and true once the window has been updated.
         */
        public boolean setStatusBarColor(Activity activity, int color, boolean isLightTxtIcon, boolean force);
    }

    /**
     * 改变透明状态栏图标的抽象类
     */
    static interface ChangeIconCompat {
        public boolean isSupportChangeIcon();

        /**
         * isLightTxtIcon true asks for dark icons on a light bar. The reflective implementations
         * return false when their call throws.
         */
        public boolean changeIcon(Activity activity, boolean isLightTxtIcon);
    }

    /**
     * 基础实现（不支持状态栏变色）
     */
    static class SystemBarCompatBase implements SystemBarCompat {
        /**
         * Set true only by the KitKat and Lollipop constructors. While it is false,
         * setStatusBarColor stops after clearing FLAG_FULLSCREEN.
         */
        boolean mIsStatusBarSupportImmersive = false;
        boolean mIsStatusBarSupportChangeIcon = false;
        /**
         * When true, a colour 0 light-mode request paints sDefaultShadeColor instead. The
         * subclasses set it to the inverse of the helper's isSupportChangeIcon, so a null helper
         * turns it on.
         */
        boolean mStatusBarSetDefaultColor = true;
        ChangeIconCompat mStatusBarChangeIcon;

        boolean mIsLightTitleBarLast;
        /**
         * Together with mIsLightTitleBarLast and mActivityLast, records the last applied request.
         * The weak reference lets the Activity be collected; after that, get() returns null and
         * the next call is never treated as a repeat.
         */
        int mColorLast = -1;
        WeakReference<Activity> mActivityLast;

        @Override
        public boolean isStatusBarSupportImmersive() {
            return mIsStatusBarSupportImmersive;
        }

        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean isLightTxtIcon, boolean force) {
            if (activity == null) return false;
            // Skips repeat calls for the same activity with the same color and icon mode unless
            // force is set; only the last activity is remembered, so a call for another activity
            // always passes, and the first call always passes because no activity is stored yet.
            if (mActivityLast != null && mActivityLast.get() == activity
                    && mColorLast == color && mIsLightTitleBarLast == isLightTxtIcon && !force) return false;
            mActivityLast = new WeakReference<Activity>(activity);
            mColorLast = color;
            mIsLightTitleBarLast = isLightTxtIcon;
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!mIsStatusBarSupportImmersive) return true;

            // ORs onto the existing flags, so bits set earlier, such as the light-status-bar bit
            // from the icon helper, are kept.
            int flag = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE//保持布局稳定
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;//状态栏覆盖在内容上
            window.getDecorView().setSystemUiVisibility(flag);
            return true;
        }
    }

    /**
     * KitKat实现
     */
    static class SystemBarCompatKitkat extends SystemBarCompatBase {
        SystemBarCompatKitkat(ChangeIconCompat iconCompat) {
            mStatusBarChangeIcon = iconCompat;
            mIsStatusBarSupportImmersive = true;
            mIsStatusBarSupportChangeIcon = iconCompat == null ? false : iconCompat.isSupportChangeIcon();
            //厂商没有提供接口修改状态栏图标颜色时，使用默认阴影背景色，避免看不到图标
            mStatusBarSetDefaultColor = !mIsStatusBarSupportChangeIcon;
        }

        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean isLightTxtIcon, boolean force) {
            // Stops when the base call skipped the request, so neither the flags nor the tint view
            // are touched for an unforced repeat.
            if (!super.setStatusBarColor(activity, color, isLightTxtIcon, force)) return false;
            Window window = activity.getWindow();
            // With a translucent status bar, the colour comes from a plain View placed under the
            // bar. Colour 0 with dark mode leaves the bar see-through with no view added.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //如果颜色是0并且不是浅色，则保持透明状态栏，否则在状态栏位置增加view设置颜色
            if (color == 0 && !isLightTxtIcon) return true;

            // 判断子View是否已经添加（需要mStatusBarTintView和状态栏同高度）
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // The tag lets later calls reuse the one strip in this window instead of adding
            // another. Its height is fixed when it is created.
            View statusBarTintView = decorView.findViewWithTag("StatusBarViewKK");
            if (statusBarTintView == null) {
                statusBarTintView = new View(window.getContext());
                statusBarTintView.setTag("StatusBarViewKK");

                // 重置 LayoutParams
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity.getApplicationContext());
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                lp.gravity = Gravity.TOP;
                // Added to the decor view with TOP gravity and the status bar height, so it lines
                // up with the area behind the bar.
                decorView.addView(statusBarTintView, lp);
            }

            // 状态栏颜色，图标颜色，以及强制刷新
            if (color == 0 && isLightTxtIcon && mStatusBarSetDefaultColor) {//默认背景，不能设置为白色——-状态栏影响图标显示
                statusBarTintView.setBackgroundColor(StatusBarUtil.sDefaultShadeColor);
            } else {
                statusBarTintView.setBackgroundColor(color);
            }
            // The helper runs after painting. Its boolean result is ignored, so a failed
            // reflective call still leaves this method returning true.
            if (mStatusBarChangeIcon != null) mStatusBarChangeIcon.changeIcon(activity, isLightTxtIcon);
            return true;
        }
    }

    /**
     * Lollipop以上实现
     */
    static class SystemBarCompatLollipop extends SystemBarCompatBase {

        SystemBarCompatLollipop(ChangeIconCompat iconCompat) {
            mStatusBarChangeIcon = iconCompat;
            mIsStatusBarSupportImmersive = true;
            mIsStatusBarSupportChangeIcon = iconCompat == null ? false : iconCompat.isSupportChangeIcon();
            //厂商没有提供接口修改状态栏图标颜色时，使用默认阴影背景色，避免看不到图标
            mStatusBarSetDefaultColor = !mIsStatusBarSupportChangeIcon;
        }

        @Override
        public boolean setStatusBarColor(Activity activity, int color, boolean isLightTxtIcon, boolean force) {
            if (!super.setStatusBarColor(activity, color, isLightTxtIcon, force)) return false;

            Window window = activity.getWindow();
            // Clears translucent status and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because
            // window.setStatusBarColor only takes effect with that combination.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (color == 0 && isLightTxtIcon && mStatusBarSetDefaultColor) {//默认背景，不能设置为白色——-状态栏影响图标显示
                window.setStatusBarColor(StatusBarUtil.sDefaultShadeColor);
            } else {
                window.setStatusBarColor(color);
            }

            // Any helper failure is ignored, as in the KitKat path.
            if (mStatusBarChangeIcon != null) mStatusBarChangeIcon.changeIcon(activity, isLightTxtIcon);
            return true;
        }
    }

    /**
     * Marshmello改变图标实现
     */
    static class ChangeIconCompatImplMarshmallow implements ChangeIconCompat {

        @Override
        public boolean isSupportChangeIcon() {
            return true;
        }

        @Override
        public boolean changeIcon(Activity activity, boolean isLightTxtIcon) {
            Window window = activity.getWindow();
            // Starts from the decor view's current flags so only the light-status-bar bit changes.
            // Setting that bit makes the system draw dark icons.
            int flag = window.getDecorView().getSystemUiVisibility();
            if (isLightTxtIcon) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flag);
            return true;
        }
    }

    /**
     * 小米改变图标实现
     */
    static class ChangeIconCompatImplXiaomi implements ChangeIconCompat {
        /**
         * Compared with the leading number parsed from Build.VERSION.INCREMENTAL in isAfterMiui6
         * and isBadEdition.
         */
        static final int MIUI_6 = 6;
        static final int MIUI_9 = 9;

        /**
         * Looked up on the first changeIcon call and reused afterwards.
         */
        Method mExtraFlagField;
        Class<?> mLayoutParams;
        Field mDarkFlag;//状态栏反色的格式
        boolean mIsStatusBarSupportChangeIcon = false;

        ChangeIconCompatImplXiaomi() {
            try {
                // The class and the field are both found by name through reflection. If the field
                // lookup throws, mDarkFlag stays null and support is reported as false, even when
                // the class loaded.
                mLayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                mDarkFlag = mLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            } catch (Exception x) {
                //Ignore
            }
            if (mLayoutParams != null && mDarkFlag != null) {
                mDarkFlag.setAccessible(true);
                mIsStatusBarSupportChangeIcon = true;
            } else {
                mIsStatusBarSupportChangeIcon = false;
            }
        }

        static boolean isMe() {
            return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        }

        //判断是否为需要使用小米接口修改状态栏图标的版本
        static boolean isBadEdition() {
            int verInt;
            String[] verNames = Build.VERSION.INCREMENTAL.split("\\.");
            try {
                if (verNames.length == 3 && !verNames[0].contains("V")/*非开发版*/) {
                    int major = Integer.valueOf(verNames[0]);
                    int minor = Integer.valueOf(verNames[1]);
                    int patch = Integer.valueOf(verNames[2]);
                    if (major > 7 || minor > 7 || patch >= 13) {
                        return false;
                    }
                } else if (verNames.length > 3 && verNames[0].contains("V")) {
                    verInt = Integer.valueOf(verNames[0].substring(1));
                    if (verInt >= MIUI_9) {
                        return false;
                    }
                }
            } catch (Exception e) {
            }
            return true;
        }

        static boolean isAfterMiui6() {
            int verInt;
            String[] verNames = Build.VERSION.INCREMENTAL.split("\\.");
            try {
                if (verNames.length > 3 && verNames[0].contains("V")) {
                    verInt = Integer.valueOf(verNames[0].substring(1));
                    if (verInt >= MIUI_6) {
                        return true;
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public boolean isSupportChangeIcon() {
            return mIsStatusBarSupportChangeIcon;
        }

        @Override
        public boolean changeIcon(Activity activity, boolean isLightTxtIcon) {
            try {
                Window window = activity.getWindow();
                // getInt receives the Class object, which reflection ignores for a static field.
                // If the constructor found no field, the null mDarkFlag throws here and the catch
                // returns false.
                int darkModeFlag = mDarkFlag.getInt(mLayoutParams);
                if (mExtraFlagField == null) {
                    mExtraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
                }
                // setExtraFlags(value, mask) uses the flag as the mask. It sets that bit for light
                // mode and clears it otherwise.
                mExtraFlagField.invoke(window, isLightTxtIcon ? darkModeFlag : 0, darkModeFlag);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * 魅族改变图标实现
     */
    static class ChangeIconCompatImplMeizu implements ChangeIconCompat {
        Field mMeizuFlags;
        Field mDarkFlag;
        boolean mIsStatusBarSupportChangeIcon = false;

        ChangeIconCompatImplMeizu() {
            try {
                /** 获取魅族这个特殊的特性 */
                mDarkFlag = WindowManager.LayoutParams.class.getField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                mMeizuFlags = WindowManager.LayoutParams.class.getField("meizuFlags");
            } catch (Exception x) {
                //Ignore
            }
            if (mDarkFlag != null && mMeizuFlags != null) {
                mDarkFlag.setAccessible(true);
                mMeizuFlags.setAccessible(true);
                mIsStatusBarSupportChangeIcon = true;
            } else {
                mIsStatusBarSupportChangeIcon = false;
            }
        }

        static boolean isMe() {
            return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        }

        @Override
        public boolean isSupportChangeIcon() {
            return mIsStatusBarSupportChangeIcon;
        }

        @Override
        public boolean changeIcon(Activity activity, boolean isLightTxtIcon) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            try {
                // getInt(null) reads a static constant. meizuFlags is an instance field of this
                // window's LayoutParams; it is toggled and written back with setAttributes so the
                // window applies the change.
                int darkFlagInt = mDarkFlag.getInt(null);
                int meizuFlagsInt = mMeizuFlags.getInt(windowParams);
                if (isLightTxtIcon) {
                    meizuFlagsInt |= darkFlagInt;
                } else {
                    meizuFlagsInt &= (~darkFlagInt);
                }
                mMeizuFlags.set(windowParams, meizuFlagsInt);
                window.setAttributes(windowParams);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Assigned once when the class loads and never reassigned in this class.
     */
    static SystemBarCompat IMPL;

    static {
        // On O and above, the platform light-status-bar flag helper is used. On M through N_MR1,
        // the reflective helper replaces it only when the manufacturer matches and isBadEdition is
        // true. On Lollipop and KitKat, a reflective helper is chosen by manufacturer, otherwise
        // none. A helper whose lookups failed still gets called, but it reports no support, which
        // turns on the shade fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IMPL = new SystemBarCompatLollipop(new ChangeIconCompatImplMarshmallow());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ChangeIconCompatImplXiaomi.isMe() && ChangeIconCompatImplXiaomi.isBadEdition()) {
                IMPL = new SystemBarCompatLollipop(new ChangeIconCompatImplXiaomi());
            } else {
                IMPL = new SystemBarCompatLollipop(new ChangeIconCompatImplMarshmallow());
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ChangeIconCompatImplMeizu.isMe()) {//meizu leading
                IMPL = new SystemBarCompatLollipop(new ChangeIconCompatImplMeizu());
            } else if (ChangeIconCompatImplXiaomi.isMe()) {
                IMPL = new SystemBarCompatLollipop(new ChangeIconCompatImplXiaomi());
            } else {
                IMPL = new SystemBarCompatLollipop(null);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (ChangeIconCompatImplMeizu.isMe()) {//meizu leading
                IMPL = new SystemBarCompatKitkat(new ChangeIconCompatImplMeizu());
            } else if (ChangeIconCompatImplXiaomi.isMe() && ChangeIconCompatImplXiaomi.isAfterMiui6()) {
                IMPL = new SystemBarCompatKitkat(new ChangeIconCompatImplXiaomi());
            } else {
                IMPL = new SystemBarCompatKitkat(null);
            }
        } else {
            // Below KitKat, the base class only clears FLAG_FULLSCREEN and reports no immersive
            // support.
            IMPL = new SystemBarCompatBase();
        }
    }
}
