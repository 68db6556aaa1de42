/*
 * Requests one page of a chat's history, addressed by user, domain, chat id, app and scene, and
 * sliced by offset and limit, then logs what comes back. The constructor builds the immutable
 * request with null-safe strings, and onPreEncode writes the outgoing fields to the log.
 * onPostDecode logs the reply's count and status plus the fields of each returned message. No
 * reply is treated as a failure, because onPostDecode returns true in every case.
 */
package com.cylavik.im.task.kf.send;

import android.text.TextUtils;

import com.cylavik.gelada.protocol.protobuf.PullHistory;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 * @Description 按 offset/limit 分批拉取会话历史消息
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 3011)
public class PullKFHistorySendTask extends NanoMarsTaskWrapper<PullKFHistorySendTask, PullHistory.KFPullHistoryRequest, PullHistory.KFPullHistoryResponse> {
    /**
     * The tag comes from the class's simple name, so it reads "PullKFHistorySendTask" and follows
     * the class if it is renamed.
     */
    private static final String TAG = PullKFHistorySendTask.class.getSimpleName();

    public PullKFHistorySendTask(String uid, int domain, long chatId, String appId, String sceneId, int clientType, long offset, int limit, String logId, String extra) {
        super(PullHistory.KFPullHistoryRequest.getDefaultInstance(), PullHistory.KFPullHistoryResponse.getDefaultInstance());
        // Strings pass through TextUtils.isEmpty, so null and "" both become "", which keeps the
        // protobuf setters from throwing. Offset and limit are copied unchanged, so a zero or
        // negative limit reaches the request exactly as given.
        request = request.toBuilder()
                .setUid(TextUtils.isEmpty(uid) ? "" : uid)
                .setDomain(domain)
                .setChatId(chatId)
                .setAppId(TextUtils.isEmpty(appId) ? "" : appId)
                .setSceneId(TextUtils.isEmpty(sceneId) ? "" : sceneId)
                .setClientType(clientType)
                .setOffset(offset)
                .setLimit(limit)
                .setLogId(TextUtils.isEmpty(logId) ? "" : logId)
                .setExtra(TextUtils.isEmpty(extra) ? "" : extra)
                .build();
    }

    @Override
    public void onPreEncode(PullHistory.KFPullHistoryRequest request) {
        Log.i(TAG, "PullHistory.KFPullHistoryRequest, request.uid:[" + request.getUid()
                + "] request.domain:[" + request.getDomain()
                + "] request.chatId:[" + request.getChatId()
                + "] request.sceneId:[" + request.getSceneId()
                + "] request.offset:[" + request.getOffset()
                + "] request.limit:[" + request.getLimit()
                + "] request.clientType:[" + request.getClientType()
                + "] request.logId:[" + request.getLogId()
                + "] request.appId:[" + request.getAppId()
                + "] ");
    }

    @Override
    public boolean onPostDecode(PullHistory.KFPullHistoryResponse response) {
        // The null check guards the log call, since calling getters on a null reply would throw.
        if (response != null) {
            Log.i(TAG, "PullHistory.KFPullHistoryResponse, response.count:[" + response.getMsgCount()
                    + "] response.status:[" + response.getStatus()
                    + "] ");
        }

        // The loop runs only when the list holds at least one message. With msgCount 0 nothing
        // beyond the summary line is logged, and null entries are skipped.
        if (response != null && response.getMsgList() != null && response.getMsgCount() > 0) {
            for (PullHistory.KFPullHistoryMsg kfPullHistoryMsg : response.getMsgList()) {
                if (kfPullHistoryMsg != null) {
                    Log.i(TAG, "KFPullHistoryMsg msg.chatId:[" + kfPullHistoryMsg.getFrom()
                            + "] msg.fromName:[" + kfPullHistoryMsg.getFromName()
                            + "] msg.fromDomain:[" + kfPullHistoryMsg.getFromDomain()
                            + "] msg.chatId:[" + kfPullHistoryMsg.getChatId()
                            + "] msg.content:[" + kfPullHistoryMsg.getContent()
                            + "] msg.msgId:[" + kfPullHistoryMsg.getMsgid()
                            + "] msg.sequence:[" + kfPullHistoryMsg.getSequence()
                            + "] msg.cmdId:[" + kfPullHistoryMsg.getCmdId()
                            + "] msg.sendTime:[" + kfPullHistoryMsg.getSendTime()
                            + "] msg.type:[" + kfPullHistoryMsg.getType()
                            + "] msg.appId:[" + kfPullHistoryMsg.getAppId()
                            + "] msg.sceneId:[" + kfPullHistoryMsg.getSceneId()
                            + "] msg.msgStatus:[" + kfPullHistoryMsg.getMsgStatus()
                            + "] msg.extra:[" + kfPullHistoryMsg.getExtra() + "]");
                }
            }
        }
        // A null or empty reply still counts as success here, so the returned value says nothing
        // about the page's contents.
        return true;
    }

    @Override
    public int getErrCode() {
        return 0;
    }
}
