/*
 * Uses reflection on framework classes, on API 28 and above only, to set the current
 * ActivityThread's mHiddenApiWarningShown field to true. The two reflective steps sit in separate
 * try blocks, so a failure in the first is logged and the second still runs; no exception leaves
 * the method.
 */
package com.oblalor.android.utils;

import android.os.Build;

import com.torsavex.galaxy.common.base.LogHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射封装工具类
 *
 */
public class ReflectionHelper {

    private static final String TAG = ReflectionHelper.class.getSimpleName();

    private ReflectionHelper() {
        // Holds only static members; the throw also stops instantiation through reflection.
        throw new UnsupportedOperationException("Can't instantiate.");
    }

    /**
     * 关闭P弹框
     */
    public static void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        try {
            Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> ct = cls.getDeclaredConstructor(String.class);
            ct.setAccessible(true);
        } catch (Exception e) {
            LogHelper.error(TAG, "closeAndroidPDialog exception : " + e.getMessage());
        }

        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver; the returned
            // object is the instance whose field is set below.
            Object activityThread = declaredMethod.invoke(null);

            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);

        } catch (Exception e) {
            LogHelper.error(TAG, "closeAndroidPDialog exception : " + e.getMessage());
        }
    }

}
