/*
 * Turns an activity's window translucent at runtime by calling Activity's non-public
 * convertToTranslucent through reflection: the two-argument form with the activity's own options
 * on Lollipop and later, the one-argument form before. Any reflection failure is swallowed, so the
 * call then has no effect and throws nothing.
 */
package com.cylavik.framework.core.views;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class SwipeUtils {

    public static void makeTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            makeTranslucentLollipop(activity);
        } else {
            makeTranslucentLegacy(activity);
        }
    }

    /**
     * The listener type is found by matching its simple name among Activity's nested classes; if
     * none matches, the lookup with a null type fails and is ignored.
     */
    public static void makeTranslucentLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            // A null listener is passed, so no callback reports when the conversion completes.
            method.invoke(activity, new Object[] {
                    null
            });
        } catch (Throwable t) {
            // Ignore
        }
    }


    private static void makeTranslucentLollipop(Activity activity) {
        try {
            // The activity's current options are read first so that the same options are passed to
            // convertToTranslucent.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod(
                    "convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
            // Ignore
        }
    }
}
