/*
 * Pulls stored offline messages for a user from a caller-supplied offset, asking for at most 50
 * per request, and attaches the caller's callback to the task. After decoding, the fields of each
 * pulled message are logged. The list is not copied or filtered here and stays in the decoded
 * response.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.Pull;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * 离线消息拉取
 */
@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1010)
public class OfflineMsgPullTask extends NanoMarsTaskWrapper<OfflineMsgPullTask, Pull.PullRequest, Pull.PullResponse> {
    private static final String TAG = "OfflineMsgPullTask";

    public OfflineMsgPullTask(String uid, long offset, ITaskCallBack<OfflineMsgPullTask> taskCallBack) {
        super(Pull.PullRequest.getDefaultInstance(),
                Pull.PullResponse.getDefaultInstance());
        // Only uid and offset come from the caller; the limit is always 50. uid must be non-null
        // for the protobuf setter.
        request = request.toBuilder().setUid(uid).setOffset(offset).setLimit(50).build();
        // The callback is attached during construction, before either encode or decode hook can
        // run.
        setTaskCallBack(taskCallBack);
    }

    @Override
    public void onPreEncode(Pull.PullRequest request) {

        Log.i(TAG,"pull offline message, request.uid:[" + request.getUid() +
                "] request.limit:[" + request.getLimit() +
                "] request.offset:[" + request.getOffset() + "]");
    }

    @Override
    public boolean onPostDecode(Pull.PullResponse response) {
        // An empty message list only skips the logging; an empty pull is not treated as failure.
        if (response != null && response.getMsgList() != null && response.getMsgCount() > 0) {
            List<Pull.PullMsg> pullMsgList = response.getMsgList();
            for (Pull.PullMsg msg : pullMsgList) {
                Log.i(TAG,"pull offline message, response.content:[" + msg.getContent() +
                        "] response.from:[" + msg.getFrom() + "] " +
                        "response.to:[" + msg.getTo() + "] response.cmdid:[" + msg.getCmdid() + "] " +
                        "response.group:[" + msg.getGroup() + "]" +
                        " response.msgid[" + msg.getMsgid() + "]" +
                        " response.sendTime[" + msg.getSendTime() + "]" +
                        " response.type[" + msg.getType() + "]]" +
                        " response.extra[" + msg.getExtra() + "]");
            }
        }
        // Always true, whether zero or many messages arrived.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
