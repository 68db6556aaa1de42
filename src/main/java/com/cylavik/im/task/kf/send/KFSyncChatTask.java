/*
 * Requests a batch of a user's messages starting at an offset and capped by a limit, and attaches
 * the caller's callback to the task. The constructor builds the request, then hands over the
 * callback. onPreEncode logs the outgoing fields. onPostDecode logs the reply header and each
 * message's chat id and extra, and it never rejects a reply.
 */
package com.cylavik.im.task.kf.send;

import android.os.RemoteException;
import android.text.TextUtils;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.KFSync;
import com.tencent.mars.xlog.Log;

/**
 * @Description 上层APP拉取消息用
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 8001)
public class KFSyncChatTask extends NanoMarsTaskWrapper<KFSyncChatTask, KFSync.KFSyncRequest, KFSync.KFSyncResponse> {
    private static final String TAG = "KFSyncChatTask";

    public KFSyncChatTask(String uid, int domain, long offset, int limit, int clientType, String logId, String appId, String extra,
                          ITaskCallBack<KFSyncChatTask> callBack) {
        super(KFSync.KFSyncRequest.getDefaultInstance(), KFSync.KFSyncResponse.getDefaultInstance());
        // appId gets the same empty check as the other strings,
        // so a null appId is sent as an empty string.
        request = request.toBuilder()
                .setUid(TextUtils.isEmpty(uid) ? "" : uid)
                .setDomain(domain)
                .setOffset(offset)
                .setLimit(limit)
                .setClientType(clientType)
                .setLogId(TextUtils.isEmpty(logId) ? "" : logId)
                .setAppId(TextUtils.isEmpty(appId) ? "" : appId)
                .setExtra(TextUtils.isEmpty(extra) ? "" : extra)
                .build();
        // The callback goes to the inherited setTaskCallBack without a check, so a null callBack
        // is passed on as given.
        setTaskCallBack(callBack);
    }

    @Override
    public void onPreEncode(KFSync.KFSyncRequest request) {
        Log.i(TAG, "KFSync.KFSyncRequest, request.uid:[" + request.getUid()
                + "] request.domain:[" + request.getDomain()
                + "] request.offset:[" + request.getOffset()
                + "] request.limit:[" + request.getLimit()
                + "] request.clientType:[" + request.getClientType()
                + "] request.logId:[" + request.getLogId()
                + "] request.appId:[" + request.getAppId()
                + "] request.extra:[" + request.getExtra()
                + "] ");
    }

    @Override
    public boolean onPostDecode(KFSync.KFSyncResponse response) {
        // This only logs. Status is printed but never used to decide the result.
        if (response != null) {
            Log.i(TAG, "KFSync.KFSyncResponse, response.lastMsgId:[" + response.getLastMsgid()
                    + "] response.status:[" + response.getStatus()
                    + "] response.count:[" + response.getMsgCount()
                    + "] ");
        }

        // A reply with msgCount 0 skips the loop entirely, and null entries inside the list are
        // passed over one by one. For three non-null messages, three lines are logged.
        if (response != null && response.getMsgList() != null && response.getMsgCount() > 0) {
            for (KFSync.KFSyncMsg kfSyncMsg : response.getMsgList()) {
                if (kfSyncMsg != null) {
                    Log.i(TAG, "KFSyncResponse msg.chatId:[" + kfSyncMsg.getChatId()
                            + "] msg.extra:[" + kfSyncMsg.getExtra() + "]");
                }
            }
        }
        // The result is true for every reply, including a null reply or an empty message list.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        // This is a fixed 0, as in the other tasks here.
        return 0;
    }
}
