package com.chinaums.mposplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The pay plugin's one loading/progress dialog (at most one is shown; showing another replaces
 * it) and its plain message dialogs.
 */
public class DialogUtil {

    private static Dialog current;

    public static void showLoading(Context context, String message, boolean cancelable) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        current = dialog;
    }

    /** As showLoading; onCancel (may be null) runs when the user cancels the dialog. */
    public static void showLoading(Context context, String message, boolean cancelable,
                                   DialogInterface.OnCancelListener onCancel) {
        showLoading(context, message, cancelable);
        if (current != null) {
            current.setOnCancelListener(onCancel);
        }
    }

    public static void showLoading(Context context, int messageId, boolean cancelable) {
        showLoading(context, context.getString(messageId), cancelable);
    }

    public static void showProgress(Context context, int messageId, boolean cancelable) {
        showLoading(context, messageId, cancelable);
    }

    /**
     * Changes the text of the shown progress dialog to the message plus suffix.
     */
    public static void updateProgress(Context context, int messageId, String suffix) {
        if (current instanceof ProgressDialog && current.isShowing()) {
            ((ProgressDialog) current).setMessage(context.getString(messageId) + (suffix == null ? "" : suffix));
        }
    }

    public static void dismiss() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the window may already be gone with its activity
            }
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void dismissProgress() {
        dismiss();
    }

    /**
     * A message with one OK button; onOk (may be null) runs when it is pressed.
     */
    public static void showDialog(Context context, String message, final Runnable onOk) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onOk != null) {
                            onOk.run();
                        }
                    }
                })
                .show();
    }

    public static void showDialog(Context context, int messageId, Runnable onOk) {
        showDialog(context, context.getString(messageId), onOk);
    }

    public static void showMessage(Context context, int messageId) {
        showDialog(context, messageId, null);
    }
}
