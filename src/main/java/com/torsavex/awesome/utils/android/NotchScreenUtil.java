/*
 * Detects notched screens and resizes a layout around them. One shared instance caches the
 * activity window, its root insets and display cutout, plus the detected ROM type and version.
 * updateWindow, also reached through init and checkNotch, fills the window state and should run
 * once the decor view is attached, because from API 28 hasNotch only checks the cached cutout.
 * createLayoutListener builds a callback that sets a ViewGroup's height from the display size, and
 * addLayoutListener registers it only when hasNotch is true.
 */
package com.torsavex.awesome.utils.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.torsavex.awesome.utils.GlobalConfiguration;
import com.torsavex.awesome.utils.Singleton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class NotchScreenUtil {


    /**
     * getInstance returns the object held by this Singleton, built through create(). Every static
     * method here reads and writes the caches on that one object.
     */
    private static final Singleton<NotchScreenUtil> instance =
            new Singleton<NotchScreenUtil>() {
                @Override
                protected NotchScreenUtil create() {
                    return createInstance();
                }

                protected NotchScreenUtil createInstance() {
                    return new NotchScreenUtil();
                }
            };

    public static NotchScreenUtil getInstance() {
        return instance.get();
    }

    /**
     * Filled by the first checkRom call and reused afterwards, so the ROM is detected once per
     * process.
     */
    private String romType;
    private String romVersion;
    /**
     * Set from windowInsets on API 28 and later, either by updateWindow or by the layout listener;
     * null means no cutout has been seen yet.
     */
    private DisplayCutout displayCutout;
    private WindowInsets windowInsets;

    private Window window;

    /**
     * Reads the activity's window, insets and cutout; same as updateWindow.
     */
    public void init(Activity activity) {
        updateWindow(activity);
    }

    /**
     * Re-reads the activity's insets and cutout; same as updateWindow.
     */
    public void checkNotch(Activity activity) {
        updateWindow(activity);
    }

    public void updateWindow(Activity activity) {
        // A null or finishing activity leaves the previously stored window in place, so the insets
        // below are read from that older window.
        if (null != activity && !activity.isFinishing()) {
            this.window = activity.getWindow();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && window != null) {
            // getRootWindowInsets returns null until the decor view is attached, so calling this
            // too early leaves the insets and cutout unset.
            windowInsets = window.getDecorView().getRootWindowInsets();
        }
        if (Build.VERSION.SDK_INT >= 28) {
            if (windowInsets != null) {
                // A null result here means the display has no cutout.
                displayCutout = windowInsets.getDisplayCutout();
            }
        }
    }


    public static boolean isEmui() {
        return checkRom("EMUI");
    }

    public static boolean isMiui() {
        return checkRom("MIUI");
    }

    public static boolean isVivo() {
        return checkRom("VIVO");
    }

    /**
     * Whether a deeplink's "backurl" parameter (the caller's return address) is honoured: only
     * vivo's browser passes it.
     */
    public static boolean supportsBackUrl() {
        return isVivo();
    }

    /**
     * Same as supportsBackUrl().
     */
    public static boolean usesBackUrlParam() {
        return supportsBackUrl();
    }

    public static boolean isOppo() {
        return checkRom("OPPO");
    }

    /**
     * 检查 rom 版本
     */
    public static boolean checkRom(String romName) {
        // 已检查过则直接比较
        if (null != getInstance().romType) {
            // Later calls only compare against the cached type.
            return getInstance().romType.equals(romName);
        } else {
            boolean result;
            // Properties are probed in a fixed order and the first non-empty one decides the type.
            // The assignment inside each test leaves romVersion holding the matching property's
            // value.
            if (!TextUtils.isEmpty(getInstance().romVersion = getSystemProperty("ro.miui.ui" +
                    ".version.name"))) {
                getInstance().romType = "MIUI";
            } else if (!TextUtils.isEmpty(getInstance().romVersion = getSystemProperty("ro.build" +
                    ".version.emui"))) {
                getInstance().romType = "EMUI";
            } else if (!TextUtils.isEmpty(getInstance().romVersion = getSystemProperty("ro.build" +
                    ".version.opporom"))) {
                getInstance().romType = "OPPO";
            } else if (!TextUtils.isEmpty(getInstance().romVersion = getSystemProperty("ro.vivo" +
                    ".os.version"))) {
                getInstance().romType = "VIVO";
            } else if (!TextUtils.isEmpty(getInstance().romVersion = getSystemProperty("ro" +
                    ".smartisan.version"))) {
                getInstance().romType = "SMARTISAN";
            } else {
                // When none of those properties is set, the display build string is checked for
                // FLYME, ignoring case. Otherwise the version becomes "unknown" and the type is
                // the upper-cased manufacturer, e.g. a manufacturer "acme" yields type "ACME".
                getInstance().romVersion = Build.DISPLAY;
                if (getInstance().romVersion.toUpperCase().contains("FLYME")) {
                    getInstance().romType = "FLYME";
                } else {
                    getInstance().romVersion = "unknown";
                    getInstance().romType = android.os.Build.MANUFACTURER.toUpperCase();
                }
            }
            // 得到是否为 rom
            result = getInstance().romType.equals(romName);
            return result;
        }
    }


    /**
     * 得到属性值
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop command and returns the first line of its output, or null on an I/O
            // error or when nothing is printed. Callers test the result with TextUtils.isEmpty, so
            // null and empty both count as absent.
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return line;
    }

    public static boolean hasHuaweiNotch(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes") Class hwNotchSizeUtil =
                    cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Catches Throwable, so a missing class, a missing method or a linkage error all yield
            // false.
            return (boolean) get.invoke(hwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return false;
    }

    public static boolean hasOppoNotch(Context context) {
        return context.getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    private static boolean hasFtNotch(Context activity) {
        try {
            @SuppressWarnings("rawtypes") Class ftFeature = activity.getClassLoader()
                    .loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Calls the static isFeatureSupport with a feature flag; Exception and Error are both
            // caught, so an absent class gives false.
            return (boolean) get.invoke(ftFeature, 0x00000020);
        } catch (Exception | Error e) {
            return false;
        }

    }


    public static boolean hasMiuiNotch() {
        int notch = 0;
        try {
            Class systemProperties =
                    Class.forName("android.os.SystemProperties");
            @SuppressWarnings("unchecked") Method getInt = systemProperties
                    .getMethod("getInt", String.class, int.class);
            // Reads the property with a default of 0. Only the value 1 counts as a notch, and any
            // reflection failure keeps notch at 0.
            notch = (Integer) getInt.invoke(systemProperties, "ro.miui.notch", 0);
        } catch (Exception e) {
        }
        return notch == 1;
    }

    public void addLayoutListener(Window window, ViewTreeObserver.OnGlobalLayoutListener listener,
                                  Context context) {
        // The listener is attached only on devices that hasNotch reports as notched, so elsewhere
        // the layout keeps its own height. From API 28 that needs updateWindow to have run first.
        if (hasNotch(context)) {
            if (isWindowValid(window)) {
                window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
        }
    }


    public void removeLayoutListener(Window window,
                                     ViewTreeObserver.OnGlobalLayoutListener listener) {
        // A null listener is skipped, such as the null that createLayoutListener returns when the
        // window manager or ViewGroup is missing.
        if (isWindowValid(window) && listener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * 创建布局监听, 按屏幕高度(扣除状态栏、适配刘海屏)调整 viewGroup 的高度
     * windowManager 或 viewGroup 为空时返回 null
     */
    public ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final ViewGroup viewGroup,
                                                                        final Activity activity) {
        // 当前窗口的可见区域
        final Rect visibleFrame = new Rect();

        final Point displaySize = new Point();

        final WindowManager windowManager =
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        final Window activityWindow = activity.getWindow();

        if (null == windowManager || null == viewGroup) {
            return null;
        }
        // The display size is also read here, but the callback re-reads it on every layout pass,
        // so rotation and resizing are picked up.
        windowManager.getDefaultDisplay().getSize(displaySize);
        // 需要调整高度的布局参数
        final ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();

        // The callback changes the layout params captured above in place and then requests a
        // layout, on each global layout pass it is registered for.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (activityWindow == null || activityWindow.getDecorView() == null) {
                    return;
                }


                // 重新检测
                activityWindow.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

                // 重新获取窗口尺寸
                windowManager.getDefaultDisplay().getSize(displaySize);

                // Worked example: a 2280 px display height with an 80 px status bar gives 2200. If
                // a top cutout in portrait then adds a 130 px navigation bar height, the final
                // height is 2330.
                int desiredHeight = displaySize.y;

                if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // On devices reporting the matching manufacturer, the global setting
                    // force_fsg_nav_bar decides. A value of 0, also the default when unset,
                    // subtracts the status bar height; any other value keeps the full display
                    // height.
                    int isUseNavBar = Settings.Global
                            .getInt(activityWindow.getContext().getContentResolver(),
                                    "force_fsg_nav_bar", 0);
                    if (isUseNavBar == 0) {
                        desiredHeight -= StatusBarUtil.getStatusBarHeight();
                    }
                } else {
                    // Elsewhere the status bar height is subtracted only when
                    // StatusBarUtil.hasNavigationBar reports a navigation bar.
                    if (StatusBarUtil.hasNavigationBar(activity)) {
                        desiredHeight -= StatusBarUtil.getStatusBarHeight();
                    }
                }

                // 适应刘海屏的布局参数
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    if (getInstance().displayCutout != null) {
                        List<android.graphics.Rect> rects =
                                getInstance().displayCutout.getBoundingRects();
                        if (rects != null) {
                            for (Rect rect : rects) {
                                // Only a cutout rectangle touching the top edge matters. The loop
                                // breaks at the first one, so the navigation bar height is added
                                // at most once, and only in portrait.
                                if (rect.top == 0) {
                                    Resources resources = viewGroup.getResources();
                                    if (resources != null) {
                                        Configuration configuration =
                                                resources.getConfiguration();
                                        if (configuration.orientation ==
                                                Configuration.ORIENTATION_PORTRAIT) {
                                            desiredHeight += StatusBarUtil
                                                    .getNavigationBarHeight(activity);
                                        }
                                    }
                                    break;
                                }
                            }
                            Log.d(GlobalConfiguration.getInstance().getModuleName(),
                                    "NotchScreenUtils " + rects);
                        }
                    } else {
                        // With no cached cutout the callback only fills the caches, either taking
                        // the cutout from the stored insets or re-reading the insets from the
                        // stored window. The cutout adjustment therefore applies from a later
                        // layout pass.
                        if (getInstance().windowInsets != null) {
                            getInstance().displayCutout =
                                    getInstance().windowInsets.getDisplayCutout();
                        } else {
                            getInstance().windowInsets =
                                    getInstance().window.getDecorView().getRootWindowInsets();
                        }
                    }
                }


                // 设置布局高度
                layoutParams.height = desiredHeight;
                viewGroup.requestLayout();

            }
        };

    }


    public static boolean isWindowValid(Window window) {
        return (null != window && window.getDecorView() != null
                && window.getDecorView().getViewTreeObserver() != null);
    }

    public static boolean hasNotch(Context context) {
        // Below API 23 the answer is always false. From API 28 only the cached cutout counts, so
        // the result stays false until updateWindow or the layout listener has stored one. In
        // between, the ROM type picks exactly one vendor probe, and an unrecognised ROM gives
        // false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 28) {
            return getInstance().displayCutout != null;
        } else if (isEmui()) {
            return hasHuaweiNotch(context);
        } else if (isOppo()) {
            return hasOppoNotch(context);
        } else if (isVivo()) {
            return hasFtNotch(context);

        } else if (isMiui()) {
            return hasMiuiNotch();
        }
        return false;
    }



    /**
     * Same as hasNotch.
     */
    public static boolean hasNotchScreen(Context context) {
        return hasNotch(context);
    }

    public static boolean hasNotchInScreen(Activity activity) {
        // A null activity gives false instead of reaching the probes.
        return activity != null && hasNotch(activity);
    }

    /**
     * True when the device screen has a notch (checked with the app context).
     */
    public static boolean isNotchScreen() {
        Context context = GlobalConfiguration.getInstance().getContext();
        // Uses whatever context GlobalConfiguration holds at call time; without one the answer is
        // false.
        return context != null && hasNotch(context);
    }
}
