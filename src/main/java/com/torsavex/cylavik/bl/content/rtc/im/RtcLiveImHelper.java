/*
 * Connects one live room's chat SDK helper to an IRtcLiveImListener. startChat creates the
 * LiveChatHelper for the room and registers a callback that forwards received messages and send
 * results to the listener on the UI thread. The send methods build text messages through that
 * helper and tag them, and closeChat detaches the callback, destroys the helper and drops the
 * listener. Sends before a successful startChat or after closeChat are ignored because the helper
 * is null.
 */
package com.torsavex.cylavik.bl.content.rtc.im;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.content.rtc.model.ChatSendSourceModel;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.im.imsdk.callback.live.GZMsgCallBack;
import com.cylavik.im.imsdk.live.LiveChatHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

/**
 * @desc: 直播IM聊天
 */
public class RtcLiveImHelper {

    public final static String TAG = "RtcLiveImHelper";
    protected Context context;
    /**
     * Null until startChat succeeds and again after closeChat; the send methods use it only when
     * it is non-null.
     */
    public LiveChatHelper liveChatHelper;
    private String roomId;
    private IRtcLiveImListener listener;

    public RtcLiveImHelper(String roomId) {
        this.roomId = roomId;
        context = Common.getInstance().getContext();
    }

    /**
     * 关闭聊天
     */
    public void closeChat() {
        LogHelper.tag(TAG).debug("closeChatHelper()");
        // The callback is detached before destroy, and clearing the listener below makes already
        // posted receive and failure tasks do nothing, since they re-read the field.
        if (liveChatHelper != null) {
            liveChatHelper.setGZMsgCallBack(null);
            liveChatHelper.destroy();
            liveChatHelper = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * 开始聊天
     */
    public void startChat(IRtcLiveImListener listener) {
        // An empty room id returns before the listener is stored, so no chat starts and no
        // listener is kept.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        this.listener = listener;
        // A non-numeric room id makes Long.parseLong throw before construction; the catch only
        // logs it, leaving liveChatHelper as it was (null on a first call) while the listener is
        // already stored.
        try {
            // 初始化聊天助手
            liveChatHelper = new LiveChatHelper(context, Long.parseLong(roomId));
            // 设置聊天消息回调
            liveChatHelper.setGZMsgCallBack(new GZMsgCallBack() {
                @Override
                public void sendMsgFail(int code, String msg) {
                    LogHelper.tag(TAG).debug("sendMsgFail()");
                    // Posted without a listener check because notifySendFail does that check when
                    // the task runs.
                    ThreadManager.runOnUiThread(() -> notifySendFail());
                }

                @Override
                public void sendMsgSuccess(ChatMsgEntity message) {
                    LogHelper.tag(TAG).debug("sendMsgSuccess()");
                    // listener here is the startChat parameter, not the field, so a success task
                    // already posted still reaches it after closeChat clears the field.
                    if (listener != null) {
                        ThreadManager.runOnUiThread(() -> notifySendSuccess(listener, message));
                    }
                }

                @Override
                public void receiveOneMsg(ChatMsgEntity message) {
                    LogHelper.tag(TAG).debug("receiveOneMsg()");
                    // The listener is checked again when the posted task runs, as it can be
                    // cleared before then.
                    if (RtcLiveImHelper.this.listener != null) {
                        ThreadManager.runOnUiThread(() -> notifyOneMsg(message));
                    }
                }

                @Override
                public void receiveCtrlMsg(ChatMsgEntity message) {
                    // Control messages are only logged and never forwarded to the listener.
                    LogHelper.tag(TAG).debug("receiveCtrlMsg()");
                }

                @Override
                public void receiveMsgList(List<ChatMsgEntity> list) {
                    LogHelper.tag(TAG).debug("receiveMsgList()");
                    if (RtcLiveImHelper.this.listener != null) {
                        ThreadManager.runOnUiThread(() -> notifyMsgList(list));
                    }
                }

                private void notifyOneMsg(ChatMsgEntity message) {
                    IRtcLiveImListener current = RtcLiveImHelper.this.listener;
                    if (current != null) {
                        current.receiveOneMsg(message);
                    }
                }

                private void notifyMsgList(List<ChatMsgEntity> list) {
                    IRtcLiveImListener current = RtcLiveImHelper.this.listener;
                    if (current != null) {
                        current.receiveMsgList(list);
                    }
                }

                private void notifySendSuccess(IRtcLiveImListener listener, ChatMsgEntity message) {
                    if (listener != null) {
                        listener.sendMsgSuccess(message);
                        if (message != null) {
                            String noToastFlag = message.getExt1();
                            "noToastYes".equals(noToastFlag);
                        }
                    }
                }

                private void notifySendFail() {
                    // The failure toast shows only while a listener is set and its room fragment
                    // is still added to an activity.
                    if (RtcLiveImHelper.this.listener != null
                            && RtcLiveImHelper.this.listener.getRoomFragment().isAdded()) {
                        ToastUtil.show("消息发送失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     */
    public void sendTextMsg(String msg, boolean isNoToast, ChatSendSourceModel sourceModel) {
        // Empty text is dropped; ext1 carries the noToastYes marker only when isNoToast is true,
        // and ext2 stays unset when sourceModel is null.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (liveChatHelper != null) {
            ChatMsgEntity chatMsgEntity = liveChatHelper.createTextMsg(msg);
            if (isNoToast) {
                chatMsgEntity.setExt1("noToastYes");
            }
            if (sourceModel != null) {
                chatMsgEntity.setExt2(ChatSendSourceModel.getSourceModel(sourceModel.sendSource,
                        sourceModel.sendType));
            }
            liveChatHelper.sendMsg(chatMsgEntity);
        }
    }

    /**
     * 发送消息,带消息source
     *
     * @param isNoToast 为true时将消息标记为noToastYes
     */
    public void sendTextMsgBySource(String msg, boolean isNoToast, String pluginName) {
        // Unlike sendTextMsg, ext2 is always set here, built from the plugin name alone.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (liveChatHelper != null) {
            ChatMsgEntity chatMsgEntity = liveChatHelper.createTextMsg(msg);
            if (isNoToast) {
                chatMsgEntity.setExt1("noToastYes");
            }
            chatMsgEntity.setExt2(ChatSendSourceModel.getSourceModel(pluginName));
            liveChatHelper.sendMsg(chatMsgEntity);
        }
    }
}
