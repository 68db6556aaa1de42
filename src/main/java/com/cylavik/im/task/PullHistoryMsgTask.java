/*
 * Requests a page of chat history for one conversation, shaping the request by conversation type
 * before sending it over the long channel. The constructors build the whole request up front. A
 * group conversation sets the group id, and a single conversation sets the other user's id as a
 * string. Every type also gets chatId, chatType, limit and offset. lastOffset and pullMsgsCount
 * are plain holders that only callers set and read. Decoding logs each history message and always
 * succeeds.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.PullHistory;
import com.tencent.mars.xlog.Log;

/**
 * 拉取会话历史消息
 */
@TaskProperty(cmdID = 1013, path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true)
public class PullHistoryMsgTask extends NanoMarsTaskWrapper<PullHistoryMsgTask, PullHistory.PullHistoryRequest, PullHistory.PullHistoryResponse> {

    private static final String TAG = "PullHistoryMsgTask";
    /**
     * Starts at 0 and changes only through setLastOffset; no method here derives it from the
     * response.
     */
    private long lastOffset = 0L;
    private int pullMsgsCount = 0;
    /**
     * Nothing in this class assigns convType after initialisation, so getConvType returns 1
     * whatever chatType was passed.
     */
    private int convType = 1;

    public PullHistoryMsgTask(String uid, long chatId, int chatType, long sinceTime) {
        // Defaults the page size to 12 messages.
        this(uid, chatId, chatType, sinceTime, 12);
    }

    public int getConvType() {
        return convType;
    }

    public long getLastOffset() {
        return lastOffset;
    }

    public int getPullMsgsCount() {
        return pullMsgsCount;
    }

    public void setLastOffset(long lastOffset) {
        this.lastOffset = lastOffset;
    }

    public void setPullMsgsCount(int pullMsgsCount) {
        this.pullMsgsCount = pullMsgsCount;
    }

    /**
     * @param uid        该客户端的uid
     * @param chatId     发往的目标id 可能是uid 可能是groupId
     * @param chatType   会话类型
     * @param sinceTime  拉取的起始offset
     * @param pullNumber 单次请求需拉取的消息条数
     */
    public PullHistoryMsgTask(String uid, long chatId, int chatType, long sinceTime, int pullNumber) {
        super(PullHistory.PullHistoryRequest.getDefaultInstance(), PullHistory.PullHistoryResponse.getDefaultInstance());
        PullHistory.PullHistoryRequest.Builder builder = request.toBuilder();
        builder.setUid(uid);
        // The uid is set first, and each later step copies the immutable request into a new
        // builder and rebuilds it, so earlier fields carry over.
        request = builder.build();
        //会话ID
        if (chatType == 2) {//group chat
            PullHistory.PullHistoryRequest.Builder builder1 = request.toBuilder();
            builder1.setIsgroup(true);
            builder1.setGroupid(chatId);
            request = builder1.build();
        } else if (chatType == 1) { //single chat
            PullHistory.PullHistoryRequest.Builder builder1 = request.toBuilder();
            builder1.setIsgroup(false);
            builder1.setOtheruid(String.valueOf(chatId));
            request = builder1.build();
        } else {
            PullHistory.PullHistoryRequest.Builder builder1 = request.toBuilder();
            builder1.setIsgroup(false);
            request = builder1.build();
        }

        PullHistory.PullHistoryRequest.Builder builder1 = request.toBuilder();
        // chatId and chatType are sent for every type, so the server receives them alongside the
        // type-specific fields.
        builder1.setChatId(chatId);
        builder1.setChatType(chatType);

        builder1.setLimit(pullNumber);			//每页长度
        // sinceTime is sent unchanged as the offset.
        builder1.setOffset(sinceTime);

        request = builder1.build();
    }

    @Override
    public boolean onPostDecode(PullHistory.PullHistoryResponse response) {

        if (response.getMsgList() != null && response.getMsgCount() > 0) {
            for (PullHistory.PullHistoryMsg msg : response.getMsgList()) {

                Log.i(TAG, "pull history message, ]"
                        + " response.cmdid:[" + msg.getCmdid() + "]"
                        + " response.msgid:[" + msg.getMsgid() + "]"
                        + " response.serverSeq:[" + msg.getServerSeq() + "]"
                        + " response.content:[" + msg.getContent() + "]"
                        + " response.type:[" + msg.getType() + "]"
                        + " response.from:[" + msg.getFrom() + "]"
                        + " response.to:[" + msg.getTo() + "]"
                        + " response.fromDomain:[" + msg.getFromDomain() + "]"
                        + " response.chatId:[" + msg.getChatId() + "]"
                        + " response.chatType:[" + msg.getChatType() + "]"
                        + " response.group:[" + msg.getGroup() + "]"
                );
            }
        }
        // Returns true even when no messages came back.
        return true;
    }

    @Override
    public void onPreEncode(PullHistory.PullHistoryRequest request) {
        Log.i(TAG, "pull history message, request.uid:[" + request.getUid() + "]"
                + " request.limit:[" + request.getLimit() + "]"
                + " request.offset:[" + request.getOffset() + "]"
                + " request.groupid:[" + request.getGroupid() + "]"
                + " request.otheruid:[" + request.getOtheruid() + "]"
                + " request.chatId:[" + request.getChatId() + "]"
                + " request.chatType:[" + request.getChatType() + "]"
                + " request.isgroup:[" + request.getIsgroup() + "]");
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
