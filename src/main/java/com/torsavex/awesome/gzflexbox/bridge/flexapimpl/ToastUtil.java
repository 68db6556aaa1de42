/*
 * Shows the given text as a short toast using the GZFlexBox application context rather than an
 * Activity.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapimpl;

import android.widget.Toast;

import com.torsavex.awesome.gzflexbox.GZFlexBox;

public class ToastUtil {

    public static void showToast(String content)
    {
        Toast.makeText(GZFlexBox.getInstance().getAppContext(), content, Toast.LENGTH_SHORT).show();
    }

}
