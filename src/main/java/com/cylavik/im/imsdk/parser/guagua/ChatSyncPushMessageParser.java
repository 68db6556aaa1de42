/*
 * Handles a conversation sync push (command 1018). The request is decoded and its chat type is
 * mapped to a conversation type. ConversationManager is then asked to refresh that conversation,
 * and the push is acknowledged with its message id. Only a protobuf decode failure makes parseData
 * return false.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.parser.IParser;
import com.cylavik.im.task.guagua.ChatSyncPushResponseTask;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.ChatSyncPush;
import com.tencent.mars.xlog.Log;

/**
 * 消息同步推送消息
 */
public class ChatSyncPushMessageParser implements IParser {

    private static final String TAG = ChatSyncPushMessageParser.class.getSimpleName();

    @Override
    public int getCmdId() {
        return 1018;
    }

    @Override
    public boolean parseData(byte[] data) {
        try {
            ChatSyncPush.ChatSyncPushRequest chatSyncPushRequest = ChatSyncPush.ChatSyncPushRequest.parseFrom(data);
            long msgId = chatSyncPushRequest.getMsgid();
            int chatType = chatSyncPushRequest.getChatType();
            // The chat id arrives as text and is parsed into the numeric conversation id.
            long convId = TypeConvert.parseLong(chatSyncPushRequest.getChatId());
            int controlType = chatSyncPushRequest.getCtrlType();
            int convType = CommonUtils.getInstance().chatType2ConvType(chatType);
            // The message id is what gets passed to refreshConvList as the maximum sequence id.
            long maxSeqId = chatSyncPushRequest.getMsgid();
            ConversationManager.getInstance().refreshConvList(convId,convType, controlType,maxSeqId, false);
            // The acknowledgement is posted only after refreshConvList has returned.
            MarsManager.postTask(new ChatSyncPushResponseTask(msgId));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            return false;
        }

        return true;
    }

}
