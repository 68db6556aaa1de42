/*
 * Builds and shows the app's dialogs: a loading dialog with no dimming, two spinner-style progress
 * dialogs, and a conversation options dialog. It also offers a guarded dismiss. Every show method
 * displays the dialog before returning, so callers get one already on screen and keep the
 * reference to close it later, through hideDialog or directly. Both progress variants take their
 * cancel and indeterminate settings from createProgressDialog, then swap in their own layout after
 * showing.
 */
package com.cylavik.im.ui.base.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylavik.im.ui.R;

public class GGDialog {

    public static AlertDialog showLoadingDialog(Context context, String hint) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.NoBackGroundDialog)
                .setCancelable(true)
                .setView(view)
                .create();
        // A dim amount of 0 leaves the screen behind the loading view undarkened; the window
        // exists once create() has returned.
        dialog.getWindow().setDimAmount(0f);
        dialog.show();
        return dialog;
    }

    /**
     * canCancel drives both the back key and outside touches, so a dialog that cannot be cancelled
     * can only be closed from code.
     */
    private static ProgressDialog createProgressDialog(Context context, boolean canCancel) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setCancelable(canCancel);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(canCancel);
        return dialog;
    }

    public static ProgressDialog showProgressDialog(Context context, boolean canCancel) {
        ProgressDialog dialog = createProgressDialog(context, canCancel);
        View view = View.inflate(context, R.layout.progress_bar, null);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        // show() comes before setContentView because the dialog builds its default content when
        // first shown, and that would replace a layout set earlier.
        dialog.show();
        dialog.setContentView(view);

        return dialog;
    }

    public static ProgressDialog showProgressDialogWithText(Context context, boolean canCancel, String text) {
        ProgressDialog dialog = createProgressDialog(context, canCancel);
        View view = View.inflate(context, R.layout.progress_bar_text, null);
        // Null or empty text leaves the layout's own hint text in place.
        if (!TextUtils.isEmpty(text)) {
            TextView hintTv = view.findViewById(R.id.tv_pb_text);
            hintTv.setText(text);
        }
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        dialog.show();
        dialog.setContentView(view);

        return dialog;
    }

    public static void showConvOptionsDialog(Context context, String name, String topText, Runnable clickTopCb, Runnable clickDeleteCb) {
        View dialogContent = LayoutInflater.from(context).inflate(R.layout.dialog_conv_options, null);
        TextView nameTv = dialogContent.findViewById(R.id.tv_conv_name);
        TextView topTv = dialogContent.findViewById(R.id.btn_top_conv);
        TextView deleteTv = dialogContent.findViewById(R.id.btn_delete_conv);
        topTv.setText(topText);
        nameTv.setText(name);
        // An empty topText hides the top button, leaving only delete.
        if (TextUtils.isEmpty(topText)) {
            topTv.setVisibility(View.GONE);
        } else {
            topTv.setVisibility(View.VISIBLE);
        }
        final CustomDialog dialog = new CustomDialog(context, dialogContent);
        dialog.setCancelable(true);
        topTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and a null callback just
                // closes it.
                dialog.dismiss();
                if (clickTopCb != null) {
                    clickTopCb.run();
                }
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickDeleteCb != null) {
                    clickDeleteCb.run();
                }
            }
        });
        dialog.show();
    }

    /**
     * Dismisses only a dialog that is still showing. When the dialog's base context is an
     * Activity, the dismiss is skipped if that Activity is finishing or destroyed. For other
     * contexts, an IllegalArgumentException thrown while dismissing is logged rather than
     * rethrown.
     */
    public static void hideDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing() && null != dialog.getContext()) {
            // Unwraps one level of the dialog's context to reach the context it was created with.
            Context dcontext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (dcontext != null && dcontext instanceof Activity) {
                Activity dactivity = (Activity) dcontext;
                if (!dactivity.isFinishing() && !dactivity.isDestroyed()) {
                    dialog.dismiss();
                }
            } else {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ie) {
                    Log.e("GGDialog", "hideDialog error : " + ie);
                }
            }
        }
    }
}
