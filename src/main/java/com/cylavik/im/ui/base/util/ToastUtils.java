/*
 * Static helpers that show a short Toast from a string or string resource, doing nothing when the
 * context is null.
 */
package com.cylavik.im.ui.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, Integer id) {
        if (context != null) {
            // The Integer is unboxed here, so a null id throws NullPointerException.
            Toast.makeText(context, context.getString(id.intValue()), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String str) {
        if (context != null) {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
    }
}
