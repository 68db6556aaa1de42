/*
 * Activity helpers. One checks whether an activity is null, destroyed or finishing. The other
 * switches an activity's window to translucent by reflection, using a two-argument hidden method
 * on API 21 and above and a one-argument one below, and swallows any failure.
 */
package common.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class ActivityUtils {

    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null) {
            return true;
        }
        // isDestroyed 只在 API 17 及以上可用
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        return false;
    }

    /**
     * 在窗口需要变成透明的情况下使用，通过反射将窗口转换为透明
     */
    public static void convertToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            convertToTranslucentWithOptions(activity);
        } else {
            convertToTranslucentLegacy(activity);
        }
    }

    private static void convertToTranslucentWithOptions(Activity activity) {
        try {
            Class translucentConversionListenerClazz = null;
            // Reads the activity's current options through a hidden method so they can be passed
            // on to the translucent conversion.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);
            // Finds the listener type by scanning Activity's nested classes for a matching simple
            // name; the last match wins, and if none matches, the method lookup below fails and
            // the catch swallows it.
            for (Class clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    public static void convertToTranslucentLegacy(Activity activity) {
        try {
            Class translucentConversionListenerClazz = null;
            for (Class clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            convertToTranslucent.setAccessible(true);
            // The null is wrapped in an array so that it reaches the method as one null argument
            // instead of being taken as the varargs array itself.
            convertToTranslucent.invoke(activity, new Object[]{
                    null
            });
        } catch (Throwable t) {
        }
    }
}
