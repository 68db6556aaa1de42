/*
 * Detects a screen cutout by trying four vendor-specific probes in turn. Three use reflection on
 * system classes and one checks a package feature. Each probe catches every exception and returns
 * false, so devices without that vendor's API simply report no notch.
 */
package common.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 刘海屏的工具类
 */
public class NotchScreenTool {

    /**
     * 是否是刘海屏
     */
    public static boolean hasNotch(Context context) {
        // The checks short-circuit, so later probes run only while the earlier ones return false.
        return hasFtNotch(context)
                || hasOppoNotch(context)
                || hasHuaweiNotch(context)
                || hasMiuiNotch(context);
    }

    /**
     * 判断vivo是否有刘海屏
     */
    public static boolean hasFtNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // On devices lacking this class, loadClass throws, the exception is caught, and the
            // result stays false.
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            // The method is static, so the class passed to invoke serves only as a placeholder
            // receiver.
            ret = (boolean) method.invoke(FtFeature, 0x00000020);//0x00000020表示看是否有刘海
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断oppo是否有刘海屏
     */
    public static boolean hasOppoNotch(Context context) {
        boolean ret = false;
        try {
            // Returns false when the device does not declare this feature name.
            ret = context.getPackageManager()
                    .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断华为是否有刘海屏
     */
    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            final String HUAWEI_NOTCH_CLASS = "com.huawei.android.util.HwNotchSizeUtil";
            ClassLoader classLoader = context.getClassLoader();
            Class hwNotchSizeUtil = classLoader.loadClass(HUAWEI_NOTCH_CLASS);
            Method method = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Calls a static no-argument method; a missing class or method leaves ret false.
            ret = (boolean) method.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断小米是否有刘海屏
     */
    public static boolean hasMiuiNotch(Context context) {
        boolean ret = false;
        try {
            final int NOTCH_IN_SCREEN_VOIO_MI = 0x00000001;   //是否有凹槽
            ClassLoader classLoader = context.getClassLoader();
            // SystemProperties is a hidden class, so it is reached through reflection instead of a
            // direct call.
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            // The default 0 is returned when the property is unset, which then yields false.
            params[0] = new String("ro.miui.notch");
            params[1] = new Integer(0);
            Integer notch = (Integer) getInt.invoke(SystemProperties, params);
            // The Integer unboxes for the comparison, so only the value 1 means a notch; a null
            // result would throw and be caught, giving false.
            ret = (notch == NOTCH_IN_SCREEN_VOIO_MI);
        } catch (Exception e) {
        }
        return ret;
    }
}
