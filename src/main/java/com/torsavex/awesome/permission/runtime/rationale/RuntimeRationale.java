/*
 * The default Rationale for lists of PermissionModel. showTopNotify displays a floating notice at
 * the top of the screen. showRationaleDialog displays a blocking dialog whose buttons either open
 * settings or cancel. Both dedupe entries by title and rationale before showing them. Both report
 * to the optional MonitorCallback when a dialog appears and when a button is pressed. Only the top
 * dialog is kept in a field, so dismissDialog can close it. The rationale dialog is not kept; its
 * buttons pass the full, undeduped list to the RequestExecutor.
 */
package com.torsavex.awesome.permission.runtime.rationale;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.R;
import com.torsavex.awesome.permission.RequestExecutor;
import com.torsavex.awesome.permission.runtime.MonitorCallback;
import com.torsavex.awesome.permission.runtime.PermissionModel;
import com.torsavex.awesome.permission.source.Source;
import com.torsavex.awesome.permission.util.BaseRationaleDialog;
import com.torsavex.awesome.permission.util.ContextUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @describe：默认通用的权限拒绝处理，二次申请或者引导用户去开启权限窗口
 */
public final class RuntimeRationale implements Rationale<List<PermissionModel>> {

    /**
     * Kept so repeated showTopNotify calls do not stack top dialogs and dismissDialog can close
     * the current one.
     */
    private TopRationaleDialog topDialog;

    /**
     * 一个弹框，可能存在不同的权限合并出来同样的title_rationale，对已保存好的文案进行处理
     */
    private List<PermissionModel> distinctModels(final List<PermissionModel> list) {
        // The first model for each title/rationale pair is kept and input order is preserved. For
        // example, entries A/x, B/y, A/x yield A/x and B/y. A null title or rationale becomes the
        // text "null" in the key.
        List<PermissionModel> models = new ArrayList<>();
        Set<String> distinctSet = new HashSet<>();
        for (final PermissionModel item : list) {
            final String key = item.title + "_" + item.rationale;
            if (!distinctSet.contains(key)) {
                distinctSet.add(key);
                models.add(item);
            }
        }
        return models;
    }

    public void dismissDialog() {
        if (topDialog != null) {
            topDialog.dismiss();
        }
    }

    /**
     * 顶部通用的dialog提示
     */
    @Override
    public void showTopNotify(Context permissionContext, List<PermissionModel> topPermissions, MonitorCallback callback) {
        // An invalid context returns silently and nothing is reported to the callback.
        if (!ContextUtil.isValidActivity(permissionContext)) {
            return;
        }
        // A new dialog is created, and SYSTEM_DIALOG_SHOW reported, only when no top dialog is
        // currently visible. The Activity cast depends on the validity check above.
        if (topDialog == null || !topDialog.isShowing()) {
            topDialog = new TopRationaleDialog((Activity)permissionContext, distinctModels(topPermissions));
            topDialog.show();
            if (callback != null) {
                callback.onResult(MonitorCallback.SYSTEM_DIALOG_SHOW);
            }
        }
    }

    /**
     * Base显示的效果，只符合正常开发流程使用
     */
    @Override
    public void showRationaleDialog(Source source, List<PermissionModel> permissionList, RequestExecutor executor, MonitorCallback callback) {
        if (!ContextUtil.isValidActivity(source.getContext())) {
            return;
        }
        if (callback != null) {
            // The show event is reported before the dialog is built, so it fires even if building
            // fails.
            callback.onResult(MonitorCallback.CUSTOM_DIALOG_SHOW);
        }
        Activity activity = (Activity) source.getContext();
        // The dialog cannot be cancelled, so it closes only through one of the two buttons. Each
        // button reports its click and then hands the original permission list to the executor.
        new BaseRationaleDialog.Builder(activity)
                .setTitle(activity.getString(R.string.permission_title_dialog))
                .setPermissions(distinctModels(permissionList))
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.permission_cancel), view -> {
                    onCancelClick(callback, executor, permissionList, view);
                })
                .setPositiveButton(activity.getString(R.string.permission_setting),
                        activity.getResources().getColor(GzPermission.getThemeColorRes()), view -> {
                            onSettingClick(callback, executor, permissionList, view);
                        })
                .build().show();
    }

    private static void onCancelClick(MonitorCallback callback, RequestExecutor executor,
                                      List<PermissionModel> permissionList, View view) {
        if (callback != null) {
            callback.onResult(MonitorCallback.CUSTOM_CANCEL_CLICK);
        }
        // The executor receives the undeduped list, so every requested permission is cancelled,
        // not only the displayed ones.
        executor.cancel(permissionList);
    }

    private static void onSettingClick(MonitorCallback callback, RequestExecutor executor,
                                       List<PermissionModel> permissionList, View view) {
        if (callback != null) {
            callback.onResult(MonitorCallback.CUSTOM_SETTING_CLICK);
        }
        // Hands the same full list to the executor's settings path after reporting the click.
        executor.goSetting(permissionList);
    }
}
