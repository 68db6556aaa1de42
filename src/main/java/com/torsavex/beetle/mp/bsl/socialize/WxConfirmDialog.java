/*
 * Shows a full-screen confirmation dialog, anchored at the bottom of the screen, whose content
 * comes from the wx_confirm_dialog_layout binding. onCreate sets up the window before it inflates
 * the content. A click on sureBtn calls the listener and then dismisses, while a click on
 * emptyView only dismisses. The Activity is held weakly, and show and dismiss do nothing once it
 * is gone, destroyed or finishing.
 */
package com.torsavex.beetle.mp.bsl.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.socialize.databinding.WxConfirmDialogLayoutBinding;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;

import java.lang.ref.WeakReference;

public class WxConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * The weak reference does not keep the Activity reachable, so every use calls get() and checks
     * for null.
     */
    private WeakReference<Activity> activityRef;
    private OnConfirmClickListener confirmListener;
    private WxConfirmDialogLayoutBinding binding;


    public WxConfirmDialog(@NonNull Activity activity, OnConfirmClickListener listener) {
        //添加自定义样式
        super(activity, R.style.NormalDialogStyle);
        activityRef = new WeakReference<>(activity);
        confirmListener = listener;
    }

    /**
     * If the Activity is gone this returns early, leaving binding null and no content view set.
     */
    private void initContent() {
        WeakReference<Activity> ref = activityRef;
        if (null == ref) {
            return;
        }
        Activity activity = ref.get();
        if (null == activity) {
            return;
        }
        Resources resources = activity.getResources();
        if (null == resources) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.wx_confirm_dialog_layout, null, false);
        setContentView(binding.getRoot());
        // The dialog itself is bound as the layout's onClickListener variable, so layout clicks
        // arrive in onClick below.
        binding.setOnClickListener(this);
        boolean hasNavigationBar = NavigationBar.isNavigationBarVisible(activity);
        // The window is full height with a translucent navigation bar, so when the bar is visible,
        // bottom padding of its height keeps llInfo above it.
        if (hasNavigationBar) {
            int navigationBarHeight = NavigationBar.getNavigationBarHeight(activity);
            binding.llInfo.setPadding(0, 0, 0, navigationBarHeight);
        }
    }

    private void initWindow() {
        WeakReference<Activity> ref = activityRef;
        if (null == ref) {
            return;
        }
        Activity activity = ref.get();
        if (null == activity) {
            return;
        }
        Resources resources = activity.getResources();
        if (null == resources) {
            return;
        }
        Window window = getWindow();
        StatusBarUtil.applyDefaultStatusBar(window);
        // 设置dialog从底部出来
        window.setGravity(Gravity.BOTTOM);
        // A transparent background lets the full-screen window show only the laid-out content.
        window.setBackgroundDrawableResource(R.color.transparent);
        //透过显示部分到下面
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Width and height are set to MATCH_PARENT both here and through the attributes below.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Touching outside does not cancel the dialog. Only emptyView and sureBtn clicks close it.
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void dismiss() {
        WeakReference<Activity> ref = activityRef;
        if (null == ref) {
            return;
        }
        Activity activity = ref.get();
        // When the Activity is gone, destroyed or finishing, the call returns without dismissing,
        // so the dialog stays as it is.
        if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (null == v) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.sureBtn) {
            // With a null listener, sureBtn just dismisses.
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
            dismiss();
        } else if (viewId == R.id.emptyView) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is set up before initContent inflates and sets the content view.
        initWindow();
        initContent();
    }

    @Override
    public void show() {
        WeakReference<Activity> ref = activityRef;
        if (null == ref) {
            return;
        }
        Activity activity = ref.get();
        // The isShowing check stops a second show call while the dialog is visible.
        if (null == activity || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
    }

    /**
     * Called on the main thread when sureBtn is clicked, before the dialog dismisses.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
