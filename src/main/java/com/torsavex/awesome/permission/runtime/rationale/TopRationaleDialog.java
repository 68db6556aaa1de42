/*
 * A floating dialog pinned to the top of the screen that lists each permission's title and
 * rationale. It holds its owner Activity through a WeakReference. It checks that the Activity is
 * still alive before building its content, showing or dismissing, so calls after the Activity
 * finishes do nothing. onCreate inflates the container, adds one row per model, then styles the
 * window. The window uses top gravity, a slide animation, a transparent background, 95% of the
 * screen width and a small top margin.
 */
package com.torsavex.awesome.permission.runtime.rationale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.runtime.PermissionModel;
import com.torsavex.awesome.permission.util.DisplayUtil;
import com.torsavex.awesome.permission.util.SystemBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe：默认通用的顶部悬浮弹框，提示权限不足，引导用户去开启
 */
public class TopRationaleDialog extends Dialog {

    /**
     * addAll copies the caller's elements, so later changes to the caller's list do not alter the
     * rows.
     */
    private final List<PermissionModel> permissions = new ArrayList<>();
    /**
     * A weak reference so an open dialog does not keep a finished Activity in memory.
     */
    private final WeakReference<Activity> activityRef;

    public TopRationaleDialog(Activity ownerActivity, List<PermissionModel> permissionList) {
        super(ownerActivity, R.style.PermissioN_Dialog_FULL);
        activityRef = new WeakReference<>(ownerActivity);
        permissions.addAll(permissionList);
    }

    private boolean isActivityAlive() {
        if (activityRef == null) {
            return false;
        }
        Activity activity = activityRef.get();
        // A missing, finishing or destroyed Activity all count as not alive.
        return activity != null && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    private void addPermissionItems(Context context, View rootView, List<PermissionModel> topPermissions) {
        LinearLayout mMainLayout = rootView.findViewById(R.id.top_dialog_content_layout);
        for (PermissionModel permissionModel : topPermissions) {
            // Inflated with no parent. addView then gives each row the LinearLayout's default
            // params, appending rows in list order.
            View view_item = LayoutInflater.from(context).inflate(R.layout.permissionsdk_top_notify_dialog_item, null, false);
            TextView tv_title = view_item.findViewById(R.id.top_dialog_title_tv);
            TextView tv_content = view_item.findViewById(R.id.top_dialog_content_tv);
            tv_title.setText(permissionModel.title);
            tv_content.setText(permissionModel.rationale);
            mMainLayout.addView(view_item);
        }
    }

    private void applyWindowStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.Permission_AnimTop);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Applied to the owner activity, not to the dialog's own window.
        SystemBarUtils.setTransparentStatusBar(getOwnerActivity());

        WindowManager.LayoutParams params = window.getAttributes();
        // verticalMargin is a fraction of the screen height. On a 2000 px tall screen, 0.025
        // offsets the dialog by about 50 px from the top.
        params.verticalMargin = 0.025f;
        // For example, a 1080 px wide screen gives a width of (int) 1026.0, which is 1026 px.
        params.width = (int) (DisplayUtil.getScreenWidth(getContext()) * 0.95);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        // If the Activity is gone, the call returns without closing the dialog.
        if (!isActivityAlive()) {
            return;
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which must come first for a window feature to take
        // effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If the Activity is already gone, no content is inflated and the dialog stays empty.
        if (!isActivityAlive()) {
            return;
        }
        Activity activity = activityRef.get();
        View rootView = LayoutInflater.from(activity)
                .inflate(R.layout.permissionsdk_top_notify_dialog, null, false);
        setContentView(rootView);
        addPermissionItems(activity, rootView, permissions);
        applyWindowStyle();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Avoids showing for a dead Activity, which would have no usable window token. The
        // isShowing check stops a second show while the dialog is visible.
        if (!isActivityAlive()) {
            return;
        }
        if (!isShowing()) {
            super.show();
        }
    }
}
