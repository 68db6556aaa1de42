/*
 * Shows the given text as a short Toast built with the app context held by GZFlexBox.
 */
package com.cylavik.gzflexbox.bridge.flexapimpl;

import android.widget.Toast;

import com.cylavik.gzflexbox.GZFlexBox;

public class ToastUtil {


    public static void showToast(String toast) {
        Toast.makeText(GZFlexBox.getInstance().getAppContext(), toast, Toast.LENGTH_SHORT).show();
    }
}
