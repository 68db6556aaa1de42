package com.torsavex.awesome.permission.runtime.rationale;

import android.content.Context;

import com.torsavex.awesome.permission.RequestExecutor;
import com.torsavex.awesome.permission.runtime.MonitorCallback;
import com.torsavex.awesome.permission.source.Source;

/**
 * @describe：权限拒绝，二次申请或者引导用户去开启的dialog
 */
public interface Rationale<T> {

    /**
     * 在顶部弹出悬浮窗口
     */
    void showTopNotify(Context permissionContext, T topPermissions, MonitorCallback callback);

    /**
     * 默认通用dialog弹窗，继续授权，取消
     */
    void showRationaleDialog(Source source, T dialogPermission, RequestExecutor executor, MonitorCallback callback);

}
