/*
 * Wraps SimpleDialog.Builder to build a two-button dialog that back press and outside touches
 * cannot dismiss. Each button click is forwarded to an optional listener.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class CommonDialog {
    /**
     * Null-safe forwarding, so either button may be given without a listener.
     */
    private static void dispatchFirstClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    private static void dispatchSecondClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public Dialog createDialog(Activity activity, String title, String message,
                               String operate1, String operate2,
                               final View.OnClickListener listener1, final View.OnClickListener listener2) {
        // Returns null instead of building a dialog, so callers of createDialog must check the
        // result.
        if (activity == null) {
            return null;
        }
        return new SimpleDialog.Builder(activity)
                .setType(2)
                .setTitleHidden(false)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setConfirmButton(operate1, v -> dispatchFirstClick(listener1, v))
                .setCancelButton(operate2, v -> dispatchSecondClick(listener2, v))
                .show();
    }

    public void showDialog(Activity activity, String title, String message,
                           String operate1, String operate2, final View.OnClickListener listener1,
                           final View.OnClickListener listener2) {
        // Skips finishing activities, because a dialog window cannot attach to an activity that is
        // going away. This check also keeps createDialog from returning null below.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog simpleDialog = createDialog(activity, title, message, operate1, operate2, listener1, listener2);
        simpleDialog.show();
    }
}
