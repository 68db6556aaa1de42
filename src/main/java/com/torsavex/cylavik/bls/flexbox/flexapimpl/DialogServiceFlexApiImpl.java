/*
 * Static dialog helpers. closeDialog wraps the dialog key in a CloseLithoDialogEvent and hands it
 * to EventBusService. openPushSetting delegates to IPushService. isOpenNotification returns
 * NotificationUtil's answer unchanged. None of these methods keeps state.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;

/**
 * 弹窗相关
 *
 */
public class DialogServiceFlexApiImpl {
    /**
     * 关闭浮层
     */
    public static void closeDialog(String dialogKey) {
        EventBusService.getInstance().register(new GzFlexBoxService.CloseLithoDialogEvent(dialogKey));
    }

    public static void openPushSetting() {
        Common.getService(IPushService.class).openPushSettings();
    }

    /**
     * 用户是否打开了通知
     * @return true 通知开启
     */
    public static boolean isOpenNotification() {
        return NotificationUtil.areNotificationsEnabled2();
    }
}
