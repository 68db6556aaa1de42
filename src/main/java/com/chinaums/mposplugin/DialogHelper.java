/*
 * Adds dialogs for the pay pages on top of DialogUtil: dismissDialog closes its single tracked
 * loading dialog, and showAlert reuses its OK-only message dialog. showSingleButtonDialog and
 * ConfirmDialog build AlertDialogs that Back cannot cancel, so the user must press a button.
 * InputDialog lays out its own view in code and reports the entered text through InputCallback. In
 * each dialog, a button first dismisses the dialog and then runs the caller's action, which may be
 * null.
 */
package com.chinaums.mposplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialogs of the pay pages: the shared loading dialog (DialogUtil), toasts, one-button alerts, a
 * confirm dialog and a one-line input dialog.
 */
public class DialogHelper extends DialogUtil {

    public static void dismissDialog() {
        dismiss();
    }

    public static void showToast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Activity activity, int messageId, Runnable onOk) {
        showDialog(activity, messageId, onOk);
    }

    /**
     * A message with one button labelled buttonText; onClick runs when it is pressed.
     */
    public static void showSingleButtonDialog(Activity activity, String message, String buttonText, final Runnable onClick) {
        // Nothing is shown for a missing or finishing activity, because a dialog cannot be
        // attached to a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onClick != null) {
                            onClick.run();
                        }
                    }
                })
                .show();
    }

    /**
     * Receives the text confirmed in an InputDialog.
     */
    public interface InputCallback {
        /**
         * context is the dialog's own context, taken when its layout was built; text is what the
         * field held when confirm was pressed, possibly empty.
         */
        void onInput(Context context, String text);
    }

    /**
     * Title, confirm and cancel; onConfirm runs on confirm.
     */
    public static class ConfirmDialog extends AlertDialog {

        /**
         * The button labels come from the platform's ok and cancel strings. The negative button
         * only dismisses, so onConfirm never runs on cancel.
         */
        public ConfirmDialog(Context context, String title, String message, final Runnable onConfirm) {
            super(context);
            setTitle(title);
            setMessage(message);
            setCancelable(false);
            setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                }
            });
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * A title (R.id.dialogInputTitle), a text field (R.id.dialogInputContent) holding the initial
     * text, and confirm/cancel; confirm hands the text to the callback.
     */
    public static class InputDialog extends Dialog {

        /**
         * Set into the field when onCreate builds the layout; null leaves the field empty.
         */
        private final String initialText;
        private final InputCallback callback;

        public InputDialog(Context context, String initialText, InputCallback callback) {
            super(context);
            this.initialText = initialText;
            this.callback = callback;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final Context context = getContext();
            // Converts 16 dp to pixels, rounded down by the int cast, and uses it as padding on
            // all sides.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);

            TextView title = new TextView(context);
            // The title and field carry resource ids, so they can be looked up with findViewById;
            // the title gets no text here.
            title.setId(R.id.dialogInputTitle);
            root.addView(title);

            final EditText content = new EditText(context);
            content.setId(R.id.dialogInputContent);
            content.setSingleLine(true);
            content.setText(initialText);
            root.addView(content);

            LinearLayout buttons = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so the callback receives the final edited
                    // text.
                    dismiss();
                    if (callback != null) {
                        callback.onInput(context, content.getText().toString());
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly between cancel and ok.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            setContentView(root);
        }
    }
}
