/*
 * Wraps an AlertDialog whose content is a one- or two-button layout chosen by Style, and the
 * dialog is built and shown as soon as the object is constructed. The constructor first inflates
 * the views and binds the buttons, then creates the dialog, shows it and sets the inflated view as
 * its content. Each button runs the caller's listener, if one is set, and then dismisses the
 * dialog. Later calls to show() reuse the same dialog and only re-show it when it is hidden.
 */
package com.cylavik.im.recorder.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cylavik.im.ijkplayer.R;

public class CustomAlertDialog {

    /**
     * Selects the layout that initViews inflates. A null style makes that switch throw
     * NullPointerException.
     */
    public enum Style{
        ONE_BUTTON, TWO_BUTTON
    }

    private AlertDialog dialog;

    public interface OnCancelListener {
        void onCancel();
    }

    private Context context;

    /**
     * Called only when the dialog is cancelled, for example by the back key while cancelable is
     * true; button clicks dismiss the dialog instead, so they do not trigger it.
     */
    private OnCancelListener dismissListener;

    //可否取消
    private boolean cancelable = true;

    //对话框视图
    private View dialogView;

    private TextView titleView;
    private View titleLine;
    private TextView contentView;
    private TextView cancelView;
    private TextView okView;

    private View.OnClickListener cancelClickListener;
    private View.OnClickListener okClickListener;
    private Style style;

    public CustomAlertDialog(Context context, Style style) {
        this.style = style;
        this.context = context;
        initViews(context);
        //初始化dialog
        showDialog(context);
    }

    //初始化各视图控件
    private void initViews(Context context) {
        switch (style){
            case ONE_BUTTON:
                // Inflated without a parent because the dialog window becomes its parent once
                // setContentView runs.
                dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_one_video,null);
                break;
            case TWO_BUTTON:
                dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_video,null);
                break;
        }
        // If the chosen layout lacks one of these ids, the field stays null and the null checks
        // below skip binding that view.
        titleView = (TextView) dialogView.findViewById(R.id.dialog_title_tv);
        titleLine = dialogView.findViewById(R.id.title_line);
        contentView = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
        cancelView = (TextView) dialogView.findViewById(R.id.dialog_cancel_tv);
        okView = (TextView) dialogView.findViewById(R.id.dialog_ok_tv);

        switch (style){
            case ONE_BUTTON:
                break;
            case TWO_BUTTON:
                break;
        }


        //设置点击事件
        bindButtonClicks();
    }


    private void showDialog(Context context) {
        // The dialog is shown before its content is set, and the window's decor view only gets its
        // padding after show().
        dialog = new AlertDialog.Builder(context, R.style.MyDialog).create();
        //设置是否可以通过按返回键取消
        dialog.setCancelable(cancelable);
        dialog.show();
        // Adds 20dp of horizontal inset on each side, converted to pixels for the current screen
        // density.
        dialog.getWindow().getDecorView().setPadding(dpToPx(20), 0, dpToPx(20), 0);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (dismissListener != null) {
                    dismissListener.onCancel();
                }
            }
        });

        //注意此处要放在show之后
        dialog.setContentView(dialogView);
    }

    /**
     * The wrapper listeners are installed once, but they read okClickListener and
     * cancelClickListener when a click happens, so setting those fields later still takes effect.
     */
    private void bindButtonClicks() {
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    // Dismissing, unlike cancelling, does not fire the OnCancelListener above.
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
     * The constructor always creates the dialog, so normally only the isShowing branch runs, and
     * calling show() on a visible dialog does nothing.
     */
    public void show(){
        if(dialog == null){
            showDialog(context);
        }else{
            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    public void setContent(CharSequence content){
        if(contentView != null){
            contentView.setText(content);
        }
    }

    public void setOkClickListener(View.OnClickListener okClickListener){
        this.okClickListener = okClickListener;
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 20dp gives 20 * 1.5 + 0.5 = 30.5, which
     * truncates to 30.
     */
    public int dpToPx(int dpValue) {
        return (int) (dpValue * getDensity() + 0.5);
    }

    private float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }
}
