/*
 * Shows short or given-duration toasts from either a literal string or a string resource id, and
 * each path hands the built Toast to ShadowToast.show instead of calling show on it directly. The
 * Object overloads dispatch on the runtime type to the String or Integer overload, and every
 * overload does nothing when the context is null.
 */
package com.cylavik.im.livechat.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

/**
 * toast统一管理类
 */
public class ToastUtils {
    /**
     * A message that is neither a String nor an Integer, including null, is dropped silently; an
     * Integer is treated as a string resource id, not as a number to display.
     */
    public static void displayToast(Context context, Object message) {
        if (null != context) {
            if(message instanceof String){
                displayToast(context, (String) message);
            } else if(message instanceof Integer){
                displayToast(context, (Integer) message);
            }
        }

    }
    public static void displayToast(Context context, String message) {
        if (null != context) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            ShadowToast.show(toast);
        }
    }
    public static void displayToast(Context context, Integer messageId) {
        if (null != context) {
            // context.getString resolves the id, so an id that is not a string resource throws
            // here.
            Toast toast = Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT);
            ShadowToast.show(toast);
        }
    }

    public static void displayToast(Context context, Integer messageId,int duration) {
        if (null != context) {
            Toast toast = Toast.makeText(context, context.getString(messageId), duration);
            ShadowToast.show(toast);
        }
    }
    public static void displayToast(Context context, String message,int duration) {
        if (null != context) {
            Toast toast = Toast.makeText(context, message, duration);
            ShadowToast.show(toast);
        }
    }

    /**
     * Same dispatch as the two-argument form, with the duration passed through unchanged to
     * Toast.makeText.
     */
    public static void displayToast(Context context, Object message,int duration) {
        if (null != context) {
            if (message instanceof String) {
                displayToast(context, (String) message, duration);
            } else if (message instanceof Integer) {
                displayToast(context, (Integer) message, duration);
            }
        }
    }

    public static void displayCenterToast(Context context, String message) {
        if (null != context) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // Centers the toast with zero x and y offsets, replacing the platform's default
            // position.
            toast.setGravity(Gravity.CENTER, 0, 0);
            ShadowToast.show(toast);
        }
    }

    public static void displayCenterToast(Context context, int resId) {
        if (null != context) {
            Toast toast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            ShadowToast.show(toast);
        }
    }
}
