/*
 * Device info: build strings fall back to UNKNOWN when empty, and display metrics come from the
 * default display through Common's context. Density values are fetched only while still -1, but
 * every refresh overwrites all four values, and screen width and height refresh on every call, so
 * they follow changes such as rotation.
 */
package common.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import common.base.Common;

public final class DeviceUtils {

    @NonNull
    private final static Context context = Common.getInstance().getContext();

    private static int screenWidth = -1;

    private static int screenHeight = -1;

    /**
     * -1 marks a value not yet read; the first getDensity or getDensityDpi call fills all four
     * fields.
     */
    private static volatile float density = -1;

    private static volatile int densityDpi = -1;

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getReleaseVersion() {
        return TextUtils.isEmpty(Build.VERSION.RELEASE) ? "UNKNOWN" : Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return TextUtils.isEmpty(Build.MANUFACTURER) ? "UNKNOWN" : Build.MANUFACTURER;
    }

    public static String getModel() {
        return TextUtils.isEmpty(Build.MODEL) ? "UNKNOWN" : Build.MODEL;
    }

    public static float getDensity() {
        if (DeviceUtils.density < 0) {
            updateDisplayMetrics();
        }
        return DeviceUtils.density;
    }

    public static int getDensityDpi() {
        if (DeviceUtils.densityDpi < 0) {
            updateDisplayMetrics();
        }
        return DeviceUtils.densityDpi;
    }

    public static int getScreenHeight() {
        updateDisplayMetrics();
        return DeviceUtils.screenHeight;
    }

    public static int getScreenWidth() {
        updateDisplayMetrics();
        return DeviceUtils.screenWidth;
    }

    /**
     * Synchronized so the four values are written together; the volatile density fields let
     * readers see them without taking the lock.
     */
    private static synchronized void updateDisplayMetrics() {
        // 获取屏幕的像素等信息都是通过DisplayMetric这个类来做的
        DisplayMetrics dm = new DisplayMetrics();
        // 获取一个窗口管理器
        WindowManager windowManager = (WindowManager) DeviceUtils.context.getSystemService(Context.WINDOW_SERVICE);

        windowManager.getDefaultDisplay().getMetrics(dm);

        DeviceUtils.screenWidth = dm.widthPixels;
        DeviceUtils.screenHeight = dm.heightPixels;
        DeviceUtils.density = dm.density;

        // 获取每一英寸中的像素点
        DeviceUtils.densityDpi = dm.densityDpi;;
    }
}
