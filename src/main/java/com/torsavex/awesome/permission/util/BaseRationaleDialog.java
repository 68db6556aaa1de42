/*
 * Builds the permission rationale dialog. Builder collects the title, message, button texts,
 * positive color, listeners and cancelable flag, and create() hands it to a shared
 * BaseRationaleDialog, which inflates the layout and wires the views. newDialog runs first inside
 * createDialog, because the views are looked up only after its setContentView. Both buttons
 * dismiss the dialog before calling their optional listener.
 */
package com.torsavex.awesome.permission.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torsavex.awesome.permission.R;

/**
 * 权限说明对话框
 */
public class BaseRationaleDialog {

    /**
     * Holds no per-dialog state, and each createDialog call builds a new Dialog, so one instance
     * serves every Builder.
     */
    private static volatile BaseRationaleDialog instance;

    static synchronized BaseRationaleDialog getInstance() {
        if (instance == null) {
            instance = new BaseRationaleDialog();
        }
        return instance;
    }

    protected Dialog createDialog(final Builder builder) {
        final Dialog dialog = newDialog(builder.activity);
        // Builder defaults cancelable to false, so unless setCancelable(true) is called the dialog
        // cannot be cancelled with the back key and must be closed through a button.
        dialog.setCancelable(builder.cancelable);
        final TextView titleTv = (TextView) dialog.findViewById(R.id.rationaleTitleTv);
        titleTv.setText(builder.title);

        TextView contentTv = (TextView) dialog.findViewById(R.id.rationaleContentTv);
        contentTv.setText(builder.message);

        TextView positiveBtn = (TextView) dialog.findViewById(R.id.rationalePositiveTv);
        positiveBtn.setText(builder.positiveText);
        positiveBtn.setTextColor(builder.positiveColor);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(v);
                }
            }
        });

        TextView negativeBtn = (TextView) dialog.findViewById(R.id.rationaleNegativeTv);
        negativeBtn.setText(builder.negativeText);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(v);
                }
            }
        });

        return dialog;
    }

    private Dialog newDialog(Activity activity) {
        // Uses the library's transparent dialog theme; together with the transparent window
        // background, only the layout's own background shows.
        Dialog dialog = new Dialog(activity, R.style.Permission_Theme_Dialog_Transparent);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // requestFeature must come before setContentView below, which Android requires;
            // calling it after content is added throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the screen width, truncated to int, so a 1080-pixel-wide screen
            // gives 864 pixels. Height follows the content.
            lp.width = (int) (DisplayUtil.getScreenWidth(activity) * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.setContentView(R.layout.permissionsdk_dialog_rationale);
        return dialog;
    }


    /** 构建对话框 **/
    public static class Builder {
        final Activity activity;
        String message;
        View.OnClickListener positiveListener;
        /**对话框的标题**/
        String title = null;
        /**是否可以取消**/
        boolean cancelable = false;
        /**确认按钮**/
        String positiveText;
        /**
         * Stays 0 unless setPositiveButton is called, and is applied as the positive button's text
         * color as is.
         */
        int positiveColor;
        /**取消按钮**/
        String negativeText;
        View.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;

            return this;
        }

        public Builder setPositiveButton(String text, int color,
                                         View.OnClickListener positiveListener) {
            this.positiveText = text;
            this.positiveColor = color;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener negativeListener) {
            this.negativeText = text;
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds the dialog but does not show it; the caller must call show() on the result.
         */
        public Dialog create() {
            return BaseRationaleDialog.getInstance().createDialog(this);
        }
    }
}
