/*
 * A full-screen loading spinner dialog that uses its own style and layout. show and dismiss act
 * only when the dialog was built with an Activity that is neither finishing nor destroyed, and
 * only when that changes whether the dialog is showing. The frame animation starts from window
 * focus callbacks.
 */
package com.torsavex.beetle.mp.cbl.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public class ProgressDialog extends Dialog
{

    private Context context;

    /**
     * 加载进度对话框的构造方法
     *
     * @param context 上下文引用
     * @see R.style#progress_spinner 指定样式
     * @see R.layout#mp_scan_layout_progress_spinner 指供的布局
     */
    public ProgressDialog(Context context)
    {
        super(context, R.style.progress_spinner);
        this.context = context;
        setContentView(R.layout.mp_scan_layout_progress_spinner);
    }

    @Override
    public void show()
    {
        // With a non-Activity context, show does nothing. A second show while visible is also
        // ignored.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed() && !isShowing()) {
                super.show();
            }
        }
    }

    /**
     * 隐藏弹出的窗口
     */
    @Override
    public void dismiss()
    {
        // With a non-Activity context, or once the Activity is finishing or destroyed, the dialog
        // is not dismissed through this method.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed() && isShowing()) {
                super.dismiss();
            }
        }
    }

    /**
     * 对话窗口一般的状态变化，获取焦点和失去焦点
     * <ul>
     * <li>在获取焦点时，窗品中心的保持加载进度的动画播放</li>
     * </ul>
     *
     * @param hasFocus 窗口是否拥有焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Called on every focus change, gained or lost. It requires iv_progress_spinner to have an
        // AnimationDrawable background, or the cast fails.
        ImageView loadingImageView = findViewById(R.id.iv_progress_spinner);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
        animationDrawable.start();
    }
}
