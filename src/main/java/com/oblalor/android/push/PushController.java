/*
 * Registers the device for push by passing three values to the shared PushManager: the receiver's
 * REG_ID, the JPush registration id read with the app context, and the current user id.
 */
package com.oblalor.android.push;

import cn.jpush.android.api.JPushInterface;

import com.oblalor.android.data.helper.UserHelper;

import common.base.Common;

import tech.cylavik.component.push.PushManager;
import tech.cylavik.component.push.receiver.MiPushReceiver;

/**
 * 推送控制器。
 *
 */
public class PushController {
    public static void registerPush() {
        PushManager.getInstance().registPush(
                MiPushReceiver.REG_ID,
                JPushInterface.getRegistrationID(Common.getInstance().getContext()),
                UserHelper.getInstance().getUserId()
        );
    }
}
