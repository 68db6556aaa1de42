/*
 * Turns an activity's window translucent at runtime by calling Activity's non-public
 * convertToTranslucent through reflection. On API 21 and later it uses the two-argument form,
 * passing a listener and the activity's own options; below that it uses the one-argument form. Any
 * reflection failure is caught and ignored, so where these members are missing the call does
 * nothing.
 */
package com.torsavex.awesome.utils.android;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class ActivityUtil {
    public static void makeTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            makeTranslucentWithOptions(activity);
        } else {
            makeTranslucentLegacy(activity);
        }
    }

    /*
     * for API >= 21
     */
    private static void makeTranslucentWithOptions(Activity activity) {
        try {
            // obtain the activity options via reflection
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            Object options = method.invoke(activity);

            // The listener type is a nested Activity class that is not public. It is found by
            // scanning the declared classes for a simple name containing
            // TranslucentConversionListener, and if several match, the last one wins.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            // call convertToTranslucent(null, options) via reflection
            method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            method.setAccessible(true);
            // A null listener is passed, so no conversion callback is requested, and the options
            // object read above goes back in unchanged.
            method.invoke(activity, null, options);
        } catch (Throwable t) {
        }

    }

    /*
     * for API < 21
     */
    public static void makeTranslucentLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            // The argument array is built explicitly because invoke(activity, null) would be read
            // as no arguments and fail the one-parameter call, while this passes a single null
            // listener.
            method.invoke(activity, new Object[] {
                    null
            });
        } catch (Throwable t) {
        }
    }
}
