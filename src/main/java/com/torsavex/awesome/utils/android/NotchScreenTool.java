/*
 * Reports whether the device has a screen notch by trying four vendor-specific probes in turn and
 * returning true at the first that succeeds. Each probe reaches a vendor class, a system feature
 * or a system property. Any exception makes a probe answer false, so on devices without that
 * vendor's hook the overall answer is false.
 */
package com.torsavex.awesome.utils.android;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 判断是不是安全区域的全面屏手机 如果不是安全区域
 * 则为带圆角  刘海屏的手机
 */
public class NotchScreenTool {
    public static boolean hasNotch(Context context) {
        return (hasFtNotch(context) || hasOppoNotch(context) || hasHuaweiNotch(context)
                || hasMiuiNotch(context));
    }

    public static boolean hasFtNotch(Context activity) {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            @SuppressWarnings("rawtypes") Class ftFeature =
                    cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // The static isFeatureSupport is called with a feature flag; the receiver argument is
            // ignored for a static method, and the Boolean result is unboxed.
            ret = (Boolean) get.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
        }
        return ret;
    }


    public static boolean hasOppoNotch(Context context) {
        boolean ret = false;
        try {
            ret = context.getPackageManager()
                    .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
        }
        return ret;
    }


    public static boolean hasHuaweiNotch(Context activity) {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            @SuppressWarnings("rawtypes") Class hwNotchSizeUtil =
                    cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (Boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }


    public static boolean hasMiuiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            @SuppressWarnings("rawtypes") Class SystemProperties = classLoader
                    .loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes") Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            // Reads the property through the non-public SystemProperties.getInt with a default of
            // 0, so an unset property reads as 0 and only the value 1 means a notch.
            params[0] = new String("ro.miui.notch");
            params[1] = new Integer(0);
            Integer hasNotch = (Integer) getInt.invoke(null, params);
            ret = hasNotch == 1;
        } catch (Exception e) {
        }
        return ret;
    }
}
