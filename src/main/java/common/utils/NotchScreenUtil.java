/*
 * Detects which vendor system the device runs and whether its screen has a notch. On notched MIUI
 * devices it can resize a view to the screen height on every layout pass. isRom finds the vendor
 * once from system properties read through getprop and caches it in static fields. hasNotch uses
 * that cached vendor to pick a vendor-specific check done by reflection or a package feature;
 * those checks fall back to false on failure. Create a listener with createLayoutListener, attach
 * it with addLayoutListener, and detach it with removeLayoutListener.
 */
package common.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import common.base.Common;
import common.base.Singleton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 刘海屏工具（仅适配华为、小米、OPPO和vivo手机）
 */

public class NotchScreenUtil {

    /**
     * Raw property or display string that identified the system, or "unknown"; it is set as a side
     * effect of the first isRom call.
     */
    private static String romValue;

    /**
     * Cached vendor name. It is null until the first isRom call, after which every check compares
     * against it without running getprop again.
     */
    private static String romName;

    private static final Singleton<NotchScreenUtil> instance = new Singleton<NotchScreenUtil>() {
        @Override
        protected NotchScreenUtil createInstance() {
            return new NotchScreenUtil();
        }
    };

    public static NotchScreenUtil getInstance() {
        return instance.get();
    }

    public static boolean isEmui() {
        return isRom("EMUI");
    }

    public static boolean isMiui() {
        return isRom("MIUI");
    }

    public static boolean isVivo() {
        return isRom("VIVO");
    }

    public static boolean isOppo() {
        return isRom("OPPO");
    }

    /**
     * Properties are tried in a fixed order and the first non-empty one wins. For example, if the
     * MIUI property is empty and the EMUI property has a value, romName becomes EMUI, so isEmui is
     * true and isMiui false from then on.
     */
    public static boolean isRom(String rom) {
        if (romName != null) {
            return romName.equals(rom);
        } else {
            if (!TextUtils.isEmpty(romValue = getProp("ro.miui.ui.version.name"))) {
                romName = "MIUI";
            } else if (!TextUtils.isEmpty(romValue = getProp("ro.build.version.emui"))) {
                romName = "EMUI";
            } else if (!TextUtils.isEmpty(romValue = getProp("ro.build.version.opporom"))) {
                romName = "OPPO";
            } else if (!TextUtils.isEmpty(romValue = getProp("ro.vivo.os.version"))) {
                romName = "VIVO";
            } else if (!TextUtils.isEmpty(romValue = getProp("ro.smartisan.version"))) {
                romName = "SMARTISAN";
            } else {
                // With no matching property, Build.DISPLAY is checked for FLYME. Otherwise the
                // upper-cased manufacturer becomes the name, so a manufacturer Xiaomi without the
                // MIUI property gives XIAOMI, not MIUI.
                romValue = Build.DISPLAY;
                if (romValue.toUpperCase().contains("FLYME")) {
                    romName = "FLYME";
                } else {
                    romValue = "unknown";
                    romName = Build.MANUFACTURER.toUpperCase();
                }
            }

            return romName.equals(rom);
        }
    }

    /**
     * Runs the getprop command and returns its first output line, or null on IOException. Callers
     * test the result with TextUtils.isEmpty.
     */
    public static String getProp(String propName) {
        String value = null;
        BufferedReader mBufferedReader = null;
        try {
            java.lang.Process exec = Runtime.getRuntime().exec("getprop " + propName);
            mBufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            value = mBufferedReader.readLine();
            mBufferedReader.close();
        } catch (IOException e) {
            return null;
        } finally {
            // The finally block also closes the reader when exec or readLine throws.
            if (mBufferedReader != null) {
                try {
                    mBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * 华为刘海屏判断
     */
    public static boolean hasHuaweiNotch(Context context) {
        // Any failure, including the class being absent on other systems, leaves the result false.
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            result = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * OPPO刘海屏判断
     */
    public static boolean hasOppoNotch(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * VIVO刘海屏判断
     */
    private static boolean hasFtNotch(@NonNull Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Any exception or error from the lookup or the call leaves ret false.
            ret = (boolean) get.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
        } catch (Error e) {
        }
        return ret;
    }

    /**
     * 小米刘海屏判断
     */
    public static boolean isMiuiNotch() {
        boolean result = false;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            // Reads ro.miui.notch through SystemProperties.getInt with 0 as the default, so only a
            // value of exactly 1 counts as a notch.
            result = (int) get.invoke(c, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 获取界面是否有刘海屏
     */
    public static boolean hasNotch(Context context) {
        // The cached vendor picks a single check. Systems outside these four, such as SMARTISAN or
        // FLYME, always report no notch.
        if (isEmui()) {
            return hasHuaweiNotch(context);
        } else if (isOppo()) {
            return hasOppoNotch(context);
        } else if (isVivo()) {
            return hasFtNotch(context);
        } else if (isMiui()) {
            return isMiuiNotch();
        } else {
            return false;
        }
    }

    /*----------------------------处理适配异常的逻辑----------------------------*/


    public void addLayoutListener(Window window, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        // Only notched MIUI devices get the listener; elsewhere the call does nothing, so callers
        // can call it on every device.
        if (isMiui() && isMiuiNotch() && isWindowValid(window)) {
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public void removeLayoutListener(Window window, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        // A null listener is skipped, which covers createLayoutListener returning null when no
        // WindowManager is available.
        if (isWindowValid(window) && globalLayoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(ViewGroup viewGroup, Window window) {
        final Rect rect = new Rect();
        final Point point = new Point();
        // The WindowManager comes from the app context held by Common; a null one makes this
        // method return null instead of a listener.
        final WindowManager windowManager = (WindowManager) Common.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        windowManager.getDefaultDisplay().getSize(point);
        final ViewGroup.LayoutParams lp = viewGroup.getLayoutParams();
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (window == null || window.getDecorView() == null) {
                    return;
                }

                window.getDecorView().getWindowVisibleDisplayFrame(rect);

                // The display size is read again on each layout pass, so later size changes are
                // picked up.
                windowManager.getDefaultDisplay().getSize(point);
                int mScreenHeight = point.y;
                int actuallyHeight;
                // Settings.Global needs API 17, hence the version check. For example, a display
                // height of 2160 with a status bar of 80 sets the view to 2080; in the other
                // branch the full 2160 is used.
                if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                        Settings.Global.getInt(window.getContext().getContentResolver(),
                                "force_fsg_nav_bar", 0) == 0) {
                    //我们获取屏幕真实高度，并减去真实的 statusBar 高度
                    actuallyHeight = mScreenHeight - SystemBarUtils.getStatusBarHeight();
                } else {
                    actuallyHeight = mScreenHeight;
                }
                // The height is written into the view's own LayoutParams and followed by
                // requestLayout, and this repeats on every global layout.
                lp.height = actuallyHeight;
                parent.requestLayout();
            }

            // Holds the same view whose LayoutParams are changed, so requestLayout goes to that
            // view.
            private ViewGroup parent = viewGroup;
        };
    }

    /**
     * Both add and remove go through this check, so neither touches a missing decor view or
     * observer.
     */
    public static boolean isWindowValid(Window window) {
        return window != null && window.getDecorView() != null && window.getDecorView().getViewTreeObserver() != null;
    }
}
