/*
 * Shows a notice at the top of the screen for an incoming chat message, but only when the user is
 * logged in, the conversation has unread messages and the current screen allows it. showMessage
 * drops control messages and turns the message into a TopChatEntity for showTopChatDialog.
 * showTopChatDialog runs canShowTopChat and hasUnreadMessage before opening a TopChatNotifyDialog
 * on the current activity. Every dialog opened is kept in topChatDialogs; when one is dismissed,
 * the rest are closed and the list is emptied, so a single dismissal clears every stacked notice.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;
import android.app.Dialog;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IFlutterService;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatEntity;
import com.torsavex.cylavik.bls.api.UserService;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;

import java.util.ArrayList;
import java.util.List;

public class ImMessageDrawController {
    private String tag = ImMessageDrawController.class.getSimpleName();
    /**
     * Most recently opened dialog; topChatDialogs holds every dialog opened since the last
     * dismissal.
     */
    TopChatNotifyDialog topChatDialog;
    List<TopChatNotifyDialog> topChatDialogs;

    /**
     * 检查某一个是否有未读消息
     */
    public boolean hasUnreadMessage(TopChatEntity topChat) {
        if (topChat == null) {
            return false;
        }
        ConversationEntity conversation = DataManager.getInstance().getConversation(topChat.convId);
        // False when the conversation is not known locally or its unread count is zero or
        // negative.
        return !(conversation == null || conversation.getUnreadCount() <= 0);
    }

    /**
     * 当前是否显示顶部聊天
     */
    public boolean canShowTopChat() {
        Activity curActivity = Common.getInstance().getCurrentActivity();
        if (curActivity == null) {
            return false;
        }
        UserService serviceUser = Common.getService(UserService.class);
        if (!serviceUser.getUserData().isLogin()) {
            return false;
        }
        IFlutterService iFlutterService = Common.getService(IFlutterService.class);
        boolean isFlutterReady = iFlutterService.isFlutterReady(curActivity);
        // Screens are matched by class simple name, so renaming one of these activities lets the
        // notice appear there; a ready Flutter page also blocks it.
        if (curActivity.getClass().getSimpleName().equals("MessageCenterActivity") ||
                curActivity instanceof GZDealerImChatActivity ||
                curActivity.getClass().getSimpleName().equals("VrDetailActivity") ||
                curActivity.getClass().getSimpleName().equals("RtcActivity") ||
                curActivity.getClass().getSimpleName().equals("SettingDebugActivity") ||
                curActivity.getClass().getSimpleName().equals("ReactNativeAIActivity") ||
                curActivity.getClass().getSimpleName().equals("FlutterLiveActivity") ||
                isFlutterReady) {
            return false;
        }
        return true;
    }

    /**
     * Shows the top banner for a received chat message; control messages are not shown.
     */
    public void showMessage(ChatMsgEntity message) {
        if (message == null || MessageUtils.getInstance().isCtrlMsgType(message.getMsgType())) {
            return;
        }
        showTopChatDialog(TopChatEntity.getTopChatEntity(message));
    }

    /**
     * topChat must be non-null, since its msgType is read before any other check.
     */
    public void showTopChatDialog(TopChatEntity topChat) {
        if (MessageUtils.getInstance().isCtrlMsgType(topChat.msgType)) {
            //状态消息不需要顶部提醒
            return;
        }

        if (canShowTopChat() == false) {
            return;
        }
        if (hasUnreadMessage(topChat) == false) {
            return;
        }
        Activity curActivity = Common.getInstance().getCurrentActivity();
        // The dialog is built on whichever activity is current at this moment, the same one
        // canShowTopChat has just checked.
        topChatDialog = new TopChatNotifyDialog(curActivity, topChat, new TopChatNotifyDialog.TopImChatClickListener() {
            @Override
            public void onDismiss(Dialog dialog) {
                List<TopChatNotifyDialog> imChatDialogs = getTopChatDialogs();
                if (EmptyUtil.isEmpty(imChatDialogs) == false) {
                    for (int i = 0; i < imChatDialogs.size(); i++) {
                        TopChatNotifyDialog imChatDialog = imChatDialogs.get(i);
                        if (dialog != imChatDialog) {
                            // The dismissed dialog itself is skipped by identity; the others are
                            // closed through clearListenerAndDismiss rather than a plain dismiss.
                            imChatDialog.clearListenerAndDismiss();
                        }
                    }
                }
                if (topChatDialogs != null) {
                    topChatDialogs.clear();
                }
            }

            public List<TopChatNotifyDialog> getTopChatDialogs() {
                return topChatDialogs;
            }
        });
        topChatDialog.show();

        if (topChatDialogs == null) {
            topChatDialogs = new ArrayList<>();
        }
        topChatDialogs.add(topChatDialog);
    }
}
