/*
 * Result codes passed to onResult when a permission dialog appears or a custom dialog button is
 * pressed.
 */
package com.torsavex.awesome.permission.runtime;

/**
 * Description: 监控回调
 *
 */


public interface MonitorCallback {
    /**
     * 权限系统弹框显示
     */
    int SYSTEM_DIALOG_SHOW = 1;
    /**
     * 自定义弹框显示
     */
    int CUSTOM_DIALOG_SHOW = 2;
    /**
     * 自定义弹框的操作
     */
    int CUSTOM_SETTING_CLICK = 3;
    /**
     * 自定义弹框的取消
     */
    int CUSTOM_CANCEL_CLICK = 4;

    void onResult(int resultCode);
}
