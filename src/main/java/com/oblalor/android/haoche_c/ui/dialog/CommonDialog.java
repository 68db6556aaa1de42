/*
 * Builds and shows a two-button confirm dialog through the SimpleDialog builder; showDialog checks
 * the activity, createDialog assembles the dialog, and each button forwards its click to a caller
 * listener that may be null.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cylavik.framework.core.views.SimpleDialog;

public class CommonDialog{

    /**
     * Requests a dialog that is neither cancelable nor closed by touches outside it; returns null
     * only when activity is null, and does not show the dialog itself.
     */
    public Dialog createDialog(Activity activity,
                               String title,
                               String message,
                               String toNextTitle,
                               String cancelTitle,
                               View.OnClickListener toNextListener,
                               View.OnClickListener cancelListener) {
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
                .setPositiveButton(toNextTitle, v -> invokeConfirmClick(toNextListener, v))
                .setNegativeButton(cancelTitle, v -> invokeCancelClick(cancelListener, v))
                .create();
    }

    /**
     * Both click helpers skip a null listener, so either callback can be omitted without a crash
     * on click.
     */
    private static void invokeConfirmClick(View.OnClickListener v, View view) {
        if (v != null) {
            v.onClick(view);
        }
    }
    private static void invokeCancelClick(View.OnClickListener v, View view) {
        if (v != null) {
            v.onClick(view);
        }
    }

    /**
     * 显示通用弹框
     * @param activity activity
     * @param title 标题
     * @param message 消息内容
     * @param toNextTitle 去下一个交互页的文本
     * @param cancelTitle 取消操作文本
     * @param toNextListener 去下一个交互页的点击事件监听
     * @param cancelListener 取消操作事件监听
     */
    public void showDialog(Activity activity,
                           String title,
                           String message,
                           String toNextTitle,
                           String cancelTitle,
                           View.OnClickListener toNextListener,
                           View.OnClickListener cancelListener) {
        // A finishing activity is rejected as well as a null one, and the null check also keeps
        // createDialog from returning null before show is called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = createDialog(activity, title, message, toNextTitle, cancelTitle, toNextListener, cancelListener);
        dialog.show();
    }
}
