/*
 * Wraps Android Toast creation behind static overloads that take text, a string resource id, or an
 * untyped message, optionally with a duration or centred on screen. Each overload quietly does
 * nothing when the context is null.
 */
package com.cylavik.im.imsdk.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * The resource id is resolved to text before the toast is built; a null Integer throws
     * NullPointerException when it is unboxed for getString.
     */
    public static void displayToast(Context context, Integer resId) {
        if (context != null) {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as the short-toast resource overload, but the caller picks the duration, normally
     * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void displayToast(Context context, Integer resId, int duration) {
        if (context != null) {
            Toast.makeText(context, context.getString(resId), duration).show();
        }
    }

    public static void displayToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void displayToast(Context context, String text, int duration) {
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * Dispatches on the runtime type: a String is shown as text and an Integer as a resource id.
     * Any other type, and null, shows nothing. The casts make Java pick the typed overloads
     * instead of calling this method again.
     */
    public static void displayToast(Context context, Object message) {
        if (context != null) {
            if (message instanceof String) {
                displayToast(context, (String) message);
            } else if (message instanceof Integer) {
                displayToast(context, (Integer) message);
            }
        }
    }

    /**
     * Applies the same type dispatch as the two-argument version, passing the duration through to
     * the typed overloads.
     */
    public static void displayToast(Context context, Object message, int duration) {
        if (context != null) {
            if (message instanceof String) {
                displayToast(context, (String) message, duration);
            } else if (message instanceof Integer) {
                displayToast(context, (Integer) message, duration);
            }
        }
    }

    public static void displayCenterToast(Context context, int resId) {
        if (context != null) {
            Toast toast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
            // Gravity.CENTER with zero x and y offsets places the toast in the middle of the
            // screen instead of the default position.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void displayCenterToast(Context context, String message) {
        if (context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
