/*
 * Static dialog actions: refreshing push through PushService, closing a dialog by task id with a
 * CloseLithoDialogEvent handed to the event-bus service, and reading notification permission
 * through NotificationUtil.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.mp.api.GzFlexBoxService;
import com.torsavex.cylavik.mp.api.PushService;
import com.torsavex.cylavik.mp.base.EventBusService;

public class DialogServiceFlexApiImpl {


    public static void openPushSetting() {
        Common.getService(PushService.class).refreshPush();
    }

    /**
     * taskId goes into the event unchecked, so a null or empty id reaches the event as it is.
     */
    public static void closeDialog(String taskId) {
        GzFlexBoxService.CloseLithoDialogEvent closeLithoDialogEvent = new GzFlexBoxService.CloseLithoDialogEvent(taskId);
        EventBusService.getInstance().register(closeLithoDialogEvent);
    }

    /**
     * 是否打开通知
     */
    public static boolean isOpenNotification() {
        return NotificationUtil.areNotificationsEnabled2();
    }
}
