/*
 * Dialog that applies the custom_dialog theme and uses the given view as its entire content.
 */
package com.cylavik.im.ui.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.cylavik.im.ui.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, View view) {
        super(context, R.style.custom_dialog);
        setContentView(view);
    }
}
