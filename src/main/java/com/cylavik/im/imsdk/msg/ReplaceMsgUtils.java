package com.cylavik.im.imsdk.msg;

import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.helper.DBHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class ReplaceMsgUtils {
    public static final int OFFLINE = 1;
    public static final int HISTORY = 2;

    private static final String TAG = "ReplaceMsgUtils";

    private ReplaceMsgUtils() {
    }
    private static class SingletonHolder {
        public static final ReplaceMsgUtils INSTANCE = new ReplaceMsgUtils();
    }

    public static ReplaceMsgUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void replaceMsg(long convId, int sourceType, long msgId, int msgType, String newContent, int subType) {
        this.replaceMessageUpdateConv(convId, sourceType, msgId, msgType, newContent,
                this.messageReplaceUpdateMessage(convId, msgId, msgType, newContent), subType);
    }

    // 替换本地消息
    private ChatMsgEntity messageReplaceUpdateMessage(long convId, long msgId, int msgType, String newContent) {
        ChatMsgEntity receiptMsgEntity = DBMsgHelper.getInstance().getMsgByMsgId(msgId);
        if (receiptMsgEntity == null) {
            Log.i(TAG, "Message replace Push null == entity，本地没有该撤回消息");
            return receiptMsgEntity;
        }
        receiptMsgEntity.setContent(newContent);
        // 替换后的消息类型为原类型+100
        receiptMsgEntity.setMsgType(msgType + 100);
        Log.i(TAG, "Message replace Push 更新本地消息");
        DBHelper.getInstance().update(receiptMsgEntity, true);
        return receiptMsgEntity;
    }

    // 替换会话中对应的消息记录
    private ConversationEntity messageReplaceUpdateConv(long convId, long msgId, int msgType, String newContent) {
        ConversationEntity conv = DataManager.getInstance().getConversation(convId);
        if (conv == null) {
            Log.i(TAG, "Message messageReplaceUpdateConv null==conv,本地没有该会话");
            return conv;
        }
        int unReadCount = conv.getUnreadCount();
        // 如果在当前会话
        if (ImMsgManager.getInstance().getCurrentConvId() == convId) {
            Log.i(TAG, "messageReplaceUpdateConv currentConvId == chatId,在当前会话");
            List<ChatMsgEntity> msgList = conv.getChatMsgEntityList();
            if (msgList == null || msgList.isEmpty()) {
                Log.i(TAG, "Message Recall Push messageRecallUpdateConv null == msgList || msgList.isEmpty()");
                return conv;
            }
            for (ChatMsgEntity message : msgList) {
                if (msgId == message.getMsgSvrId()) {
                    message.setContent(newContent);
                    message.setMsgType(msgType + 100);
                    break;
                }
            }
            if (ImMsgManager.getInstance().getCurrentChatType() == 2 && unReadCount > 0) {
                conv.setUnreadCount(unReadCount - 1);
                DBHelper.getInstance().update(conv, true);
            }
        } else if (unReadCount > 0) {
            // 如果不在当前会话
            conv.setUnreadCount(unReadCount - 1);
            DBHelper.getInstance().update(conv, true);
        }
        // 替换的是最新一条消息时更新会话
        if (msgId == conv.getLastMsgId()) {
            DBHelper.getInstance().update(conv, true);
        }
        return conv;
    }

    // 替换会话中对应的消息记录，并在需要时更新会话的最新消息
    private void replaceMessageUpdateConv(long convId, int sourceType, long msgId, int msgType, String newContent,
            ChatMsgEntity newEntity, int subType) {
        ConversationEntity conv = DataManager.getInstance().getConversation(convId);
        if (conv == null) {
            Log.i(TAG, "Message Recall messageRecallUpdateConv null==conv,本地没有该会话");
            return;
        }
        // 如果在当前会话
        if (ImMsgManager.getInstance().getCurrentConvId() == convId) {
            Log.i(TAG, "Message Recall currentConvId == chatId,在当前会话");
            List<ChatMsgEntity> msgList = conv.getChatMsgEntityList();
            if (msgList == null || msgList.isEmpty()) {
                Log.i(TAG, "Message Recall Push messageRecallUpdateConv null == msgList || msgList.isEmpty()");
                return;
            }
            for (ChatMsgEntity message : msgList) {
                if (msgId == message.getMsgSvrId()) {
                    message.setContent(newContent);
                    message.setMsgType(msgType + 100);
                    break;
                }
            }
        } else {
            // 如果不在当前会话
            Log.i(TAG, "Message Recall currentConvId!= chatId,不在当前会话");
            if (subType != 2 && conv.getUnreadCount() > 0) {
                conv.setUnreadCount(conv.getUnreadCount() - 1);
                DBHelper.getInstance().update(conv, true);
            }
        }
        // 替换的是最新一条消息时更新会话
        if (msgId == conv.getLastMsgId()) {
            if (newEntity != null) {
                conv.setLastMsgEntity(newEntity);
            }
            DBHelper.getInstance().update(conv, true);
        }
    }

    private void updateChatMsgForConversationEntity(ConversationEntity conv, ChatMsgEntity entity) {
        if (conv != null && entity != null && conv.getLastMsgId() == entity.getMsgSvrId()) {
            conv.setLastMsgEntity(entity);
        }
    }

    // 具体替换msg消息
    public void messageReplace(ChatMsgEntity message, int msgType, String text) {
        long convId = message.getConvId();
        long msgId = message.getMsgSvrId();
        // 会话更新
        ConversationEntity conversationEntity = this.messageReplaceUpdateConv(convId, msgId, msgType, text);
        // message 更新
        this.updateChatMsgForConversationEntity(conversationEntity,
                this.messageReplaceUpdateMessage(convId, msgId, msgType, text));
        // 刷新UI
        if (conversationEntity != null) {
            DataManager.getInstance().updateUI(conversationEntity.getConvId());
        }
    }

    public void processOriginRecallMsg(ChatMsgEntity entity) {
    }

    public void processReplaceOptionMsg(String optionMsgId, ChatMsgEntity entity, int subType) {
    }
}
