/*
 * Shows the more-functions panel as a bottom dialog over an activity held by a weak reference.
 * onCreate inflates the layout, lifts it above the navigation bar, sets up the window and hands
 * the top-part model to MoreFunctionView. MoreFunctionView calls back onClose to dismiss. show and
 * dismiss both first check that the activity is still alive, and show also needs a non-null model.
 */
package com.torsavex.cylavik.bl.content.rtc.moreFunction;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcMoreFunctionDialogBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;

import java.lang.ref.WeakReference;

public class MoreFunctionDialog extends Dialog implements MoreFunctionView.MoreFunctionViewListener {

    private RtcOptionTopPartItemModel topPartModel;

    /**
     * A weak reference, so the dialog does not keep a finished activity alive; every use checks it
     * for null.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Stays null if onCreate returns early, and bindFunctions is only reached after it is set.
     */
    private RtcMoreFunctionDialogBinding binding;

    public MoreFunctionDialog(@NonNull Activity activity, RtcOptionTopPartItemModel topPartModel) {
        super(activity, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.topPartModel = topPartModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView below, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activityRef == null) {
            return;
        }
        // A gone or finishing activity ends setup here, leaving the dialog without content.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding = RtcMoreFunctionDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        // initWindow adds the translucent navigation flag, which lets the window extend behind the
        // navigation bar. A bottom margin equal to the bar's height keeps the panel above it.
        if (StatusBarUtil.hasNavigationBar(activity)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.moreFunction.getLayoutParams();
            layoutParams.bottomMargin = NavigationBar.getNavigationBarHeight(activity);
            binding.moreFunction.setLayoutParams(layoutParams);
        }
        initWindow();
        bindFunctions();
    }

    private void bindFunctions() {
        binding.moreFunction.setListener(this);
        // The listener is set before this check, so close still works with no items. A null model
        // or an empty list means the view gets no data.
        if (topPartModel == null || EmptyUtil.isEmptyList(topPartModel.topPartList)) {
            return;
        }
        binding.moreFunction.setData(topPartModel);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtil.applyDefaultStatusBar(window);

        // The window animation is skipped on one device model string checked through
        // DeviceUtil.getModel.
        if (!"MI 8".equals(DeviceUtil.getModel())) {
            window.setWindowAnimations(R.style.main_menu_animstyle);  //添加动画
        }
        window.setGravity(Gravity.BOTTOM);
        // Clearing the dim and setting an empty ColorDrawable, which is transparent, leaves the
        // activity fully visible around the panel.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable());
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Full width and content height, anchored to the bottom by the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        Activity activity = null;
        if (activityRef == null) {
            return;
        }
        activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Returns when already showing, so repeated calls do nothing. Opening needs a live
        // activity and a model.
        if (isShowing()) {
            return;
        }
        if (topPartModel == null) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        Activity activity = null;
        if (activityRef == null) {
            return;
        }
        activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Dismisses only while the activity is alive and the dialog is showing; in every other
        // case the call returns without closing.
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onClose() {
        this.dismiss();
    }
}
