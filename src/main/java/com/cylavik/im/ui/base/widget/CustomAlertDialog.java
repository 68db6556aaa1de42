/*
 * Builds an AlertDialog whose whole content is a custom layout with one or two buttons, chosen by
 * Style. The constructor inflates the views, wraps the button clicks, then creates and shows the
 * dialog straight away. As a result, setMessage, setOkText and the colour setters update a dialog
 * that is already visible. Each button wrapper calls the caller's listener first and then
 * dismisses, while cancelListener only fires when the dialog is cancelled.
 */
package com.cylavik.im.ui.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cylavik.im.ui.R;

/**
 * 告警
 */

public class CustomAlertDialog {
    private Style style;
    private Context context;
    private AlertDialog dialog;
    private View contentView;
    private TextView titleView;
    private View titleLine;
    private TextView messageView;
    private TextView cancelView;
    private TextView okView;
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener okClickListener;
    private OnCancelListener cancelListener;
    private boolean cancelable = true;

    public CustomAlertDialog(Context context, Style style) {
        this.style = style;
        this.context = context;
        // Views must exist before createDialog, which installs contentView as the window content.
        initViews(context);
        createDialog(context);
    }

    /**
     * 加载视图
     *
     * @param context
     */
    private void initViews(Context context) {
        // A null style makes this switch throw NullPointerException. Both enum values inflate a
        // layout, so contentView is set for any non-null style.
        switch (this.style) {
            case ONE_BUTTON:
                contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_one_button, null);
                break;
            case TWO_BUTTON:
                contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_button, null);
                break;
            default:
                break;
        }
        titleView = (TextView) contentView.findViewById(R.id.dialog_title_tv);
        titleLine = contentView.findViewById(R.id.title_line);
        messageView = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        cancelView = (TextView) contentView.findViewById(R.id.dialog_cancel_tv);
        okView = (TextView) contentView.findViewById(R.id.dialog_ok_tv);
        switch (this.style) {
            case ONE_BUTTON:

                break;
            case TWO_BUTTON:
            default:
                break;

        }
        // The wrappers read the listener fields at click time, so listeners set after construction
        // still take effect.
        bindClickListeners();
    }

    private void createDialog(Context context) {
        dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dialog.setCancelable(cancelable);
        // Shown before setContentView, because AlertDialog builds its own default content on first
        // show, which would replace a view set earlier. getWindow is also used right after this.
        dialog.show();
        // Adds a 20dp horizontal inset on each side; with density 3.0 that is 60px.
        dialog.getWindow().getDecorView().setPadding(dpToPx(20), 0, dpToPx(20), 0);
        // Fires only when the dialog is cancelled, for example by Back; dismissing through a
        // button does not trigger it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        dialog.setContentView(contentView);
    }

    private void bindClickListeners() {
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    // Dismisses after the caller's listener, so a listener that dismisses on its
                    // own causes a second, harmless dismiss.
                    dialog.dismiss();
                }
            });
        }
        if (okView != null) {
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (okClickListener != null) {
                        okClickListener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }

    }


    /**
     * Show dialog.
     */
    public void show() {
        // After construction dialog is always set, so this normally only re-shows a dialog that
        // was dismissed.
        if (dialog == null) {
            createDialog(context);
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Dismiss dialog.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setOkText(CharSequence text) {
        if (okView != null) {
            okView.setText(text);
        }
    }

    public void setOkText(int resId) {
        if (okView != null) {
            okView.setText(resId);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a missing
     * "#".
     */
    public void setOkTextColor(String color) {
        if (okView != null) {
            okView.setTextColor(Color.parseColor(color));
        }
    }

    public void setCancelTextColor(String color) {
        if (cancelView != null) {
            cancelView.setTextColor(Color.parseColor(color));
        }
    }

    public void setCancelClickListener(View.OnClickListener onClickListener) {
        cancelClickListener = onClickListener;
    }


    public void setOkClickListener(View.OnClickListener onClickListener) {
        okClickListener = onClickListener;

    }

    /**
     * Also stored in the field so the value survives if createDialog runs again.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        this.cancelable = cancelable;
    }

    public int dpToPx(int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 20dp at density 2.625 gives
        // 52.5 + 0.5, which becomes 53.
        return (int) (dp * getDensity() + 0.5);
    }

    private float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }

    public enum Style {
        ONE_BUTTON,
        TWO_BUTTON,
    }

    public interface OnCancelListener {
        void onCancel();
    }

}
