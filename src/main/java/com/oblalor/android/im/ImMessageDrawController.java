/*
 * Shows a notification dialog at the top of the screen for incoming chat messages.
 * showTopChatNotify skips control messages and any screen that canShowNotify refuses. Otherwise it
 * builds a dialog on the current activity and records it in a list. When any dialog is dismissed,
 * its listener auto-dismisses every other recorded dialog and empties the list.
 */
package com.oblalor.android.im;

import android.app.Activity;
import android.app.Dialog;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Im消息
 */
public class ImMessageDrawController {

    private String simpleName = ImMessageDrawController.class.getSimpleName();
    /**
     * Created on the first shown dialog and cleared whenever a dialog is dismissed.
     */
    List<TopChatNotifyDialog> dialogs;
    /**
     * Holds the most recently created dialog.
     */
    TopChatNotifyDialog currentDialog;

    public void showTopChatNotify(ChatMsgEntity msgEntity) {
        if (MessageUtils.getInstance().isCtrlMsgType(msgEntity.getMsgType())) {
            return;
        }
        if (!canShowNotify()) {
            return;
        }
        Activity currentActivity = Common.getInstance().getCurrentActivity();
        currentDialog = new TopChatNotifyDialog(currentActivity, msgEntity, new TopChatNotifyDialog.TopImChatClickListener() {

            public List<TopChatNotifyDialog> getDialogs() {
                return dialogs;
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // The local variable shadows the field, so the field is read through getDialogs.
                List<TopChatNotifyDialog> dialogs = getDialogs();
                if (!EmptyUtil.isEmpty(dialogs)) {
                    for (int i = 0; i < dialogs.size(); i++) {
                        TopChatNotifyDialog notifyDialog = dialogs.get(i);
                        // The dialog being dismissed is skipped, so only the others are closed
                        // through autoDismiss.
                        if (dialog != notifyDialog) {
                            notifyDialog.autoDismiss();
                        }
                    }
                }
                if (dialogs != null) {
                    dialogs.clear();
                }
            }
        });
        // The dialog is shown first, then added to the list, which is created on the first call.
        currentDialog.show();
        if (dialogs == null) {
            dialogs = new ArrayList<>();
        }
        dialogs.add(currentDialog);
    }

    /**
     * Returns false for logged-out users. It also returns false while the message center, a dealer
     * chat or a VR detail screen is in front, and true otherwise. The dealer chat is matched by
     * type; the other two screens are matched by simple class name.
     */
    public boolean canShowNotify() {
        Activity currentActivity = Common.getInstance().getCurrentActivity();
        // 未登录不显示
        if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
            return false;
        }
        if (currentActivity.getClass().getSimpleName().equals("MessageCenterActivity")
                || currentActivity instanceof GZDealerImChatActivity
                || currentActivity.getClass().getSimpleName().equals("VrDetailActivity")) {
            // 如果是消息盒子&& 聊天页 不显示
            return false;
        }
        return true;
    }
}
