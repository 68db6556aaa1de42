/*
 * On Android 9 (API 28) and above, uses reflection on framework classes to stop the hidden-API
 * warning dialog; earlier versions return at once. The two steps sit in separate try blocks, so a
 * failure in the first is only logged and the second still runs, and nothing is reported to the
 * caller.
 */
package com.torsavex.beetle.mp.bsl.utils;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CompatibilityUtil {

    private static final String TAG = CompatibilityUtil.class.getSimpleName();

    /**
     * Throwing here means even a reflective call cannot create an instance.
     */
    private CompatibilityUtil(){
        /* cannot be instantiated */
        throw new UnsupportedOperationException("Can't instantiate.");
    }

    /**
     * 兼容Android P，关闭Android P的隐藏API警告弹窗
     */
    public static void disableHiddenApiWarning() {
        // Android 9.0以下不适用
        if (android.os.Build.VERSION.SDK_INT < 28) {
            return;
        }

        try {
            //第一步，将PackageParser$Package的构造器设为可访问
            Class cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            Log.e(TAG, "closeAndroidPDialog exception : " + e.getMessage());
        }

        try {
            //第二步，标记隐藏API警告已显示
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver and returns
            // this process's ActivityThread.
            Object activityThread = declaredMethod.invoke(null);
            // getDeclaredField only searches ActivityThread itself; if the field is absent it
            // throws, and that is logged below.
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            Log.e(TAG, "closeAndroidPDialog exception : " + e.getMessage());
        }
    }

}
