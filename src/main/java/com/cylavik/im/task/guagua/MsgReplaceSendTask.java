/*
 * Sends a request that replaces an earlier chat message with new content over the long channel,
 * command 1049. The constructor fills the whole protobuf request; once a reply arrives,
 * onPostDecode judges success by a positive server message id, and getMsgSvrId, getTimeStamp and
 * getStatus read fields from the stored response.
 */
package com.cylavik.im.task.guagua;

import android.text.TextUtils;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.MessageReplaceSend;

@TaskProperty(cmdID = 1049, longChannelSupport = true, shortChannelSupport = false, path = "/mars/sendmessage")
public class MsgReplaceSendTask extends NanoMarsTaskWrapper<MsgReplaceSendTask, MessageReplaceSend.MessageReplaceSendRequest,
        MessageReplaceSend.MessageReplaceSendResponse> {
    private static final String TAG = MsgReplaceSendTask.class.getSimpleName();


    /**
     * @param from         发送者ID
     * @param fromName     发送者姓名
     * @param chatType     聊天类型
     * @param chatId       单聊 ，对方uid; 群聊，groupid
     * @param replaceMsgId 需要替换的消息id
     * @param contentType  消息类型
     * @param content      消息内容
     * @param businessType 业务类型
     * @param imExtra      扩展参数
     */
    public MsgReplaceSendTask(String from,
                              String fromName,
                              int chatType,
                              long chatId,
                              long replaceMsgId,
                              int contentType,
                              String content,
                              String businessType,
                              String imExtra) {

        super(MessageReplaceSend.MessageReplaceSendRequest.getDefaultInstance(),
                MessageReplaceSend.MessageReplaceSendResponse.getDefaultInstance());

        // chatId is sent as its decimal string, so 12345 becomes "12345", and empty or null
        // businessType and imExtra become "" because protobuf string setters reject null.
        request = request.toBuilder()
                .setFrom(from)
                .setFromName(fromName)
                .setChatType(chatType)
                .setChatId(String.valueOf(chatId))
                .setReplaceMsgId(replaceMsgId)
                .setContentType(contentType)
                .setContent(content)
                .setExtra(TextUtils.isEmpty(businessType) ? "" : businessType)
                .setImExtra(TextUtils.isEmpty(imExtra) ? "" : imExtra)
                .build();
    }


    @Override
    public boolean onPostDecode(MessageReplaceSend.MessageReplaceSendResponse response) {
        // A msgid of 0 or less, including an unset field, makes the task report failure.
        return response.getMsgid() > 0;
    }

    @Override
    public void onPreEncode(MessageReplaceSend.MessageReplaceSendRequest reuqest) {
    }

    /**
     * Fixed at 0; success is judged only in onPostDecode.
     */
    @Override
    public int getErrCode() {
        return 0;
    }

    /**
     * This and the next two getters read the response, so their values mean something only after
     * onPostDecode has run.
     */
    public long getMsgSvrId() {
        return response.getMsgid();
    }

    public long getTimeStamp() {
        return response.getTimestamp();
    }

    public int getStatus() {
        return response.getStatus();
    }
}
