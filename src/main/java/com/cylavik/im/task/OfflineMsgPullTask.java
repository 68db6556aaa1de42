/*
 * Requests one page of offline messages for a user, starting at a given offset, and hands
 * completion to the supplied callback. The constructor fixes the page size at 50 and registers the
 * callback. onPreEncode logs the uid, limit and offset. onPostDecode logs every returned message
 * and always accepts the reply.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.Pull;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1010, path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true)
public class OfflineMsgPullTask extends NanoMarsTaskWrapper<OfflineMsgPullTask, Pull.PullRequest, Pull.PullResponse> {
    private static final String TAG = "OfflineMsgPullTask";

    /**
     * uid must be non-null, as the generated protobuf string setter rejects null.
     */
    public OfflineMsgPullTask(String uid, long offset, ITaskCallBack<OfflineMsgPullTask> callBack) {
        super(Pull.PullRequest.getDefaultInstance(), Pull.PullResponse.getDefaultInstance());
        Pull.PullRequest.Builder builder = request.toBuilder();
        builder.setUid(uid);				//用户ID
        builder.setOffset(offset);          //从给定的offset开始拉取
        // No method here changes offset or limit after construction, so each further page needs a
        // new task with a later offset.
        builder.setLimit(50);               //每页长度
        request = builder.build();
        setTaskCallBack(callBack);
    }

    @Override
    public boolean onPostDecode(Pull.PullResponse response) {
        // Nothing is logged when the reply is null or empty, yet the method still returns true in
        // every case.
        if (response != null && response.getMsgList() != null && response.getMsgCount() > 0) {
            for (Pull.PullMsg msg : response.getMsgList()) {
                Log.i(TAG, "pull offline message, response.content:[" + msg.getContent() + "]"
                        + " response.from:[" + msg.getFrom() + "]"
                        + " response.to:[" + msg.getTo() + "]"
                        + " response.cmdid:[" + msg.getCmdid() + "]"
                        + " response.group:[" + msg.getGroup() + "]"
                        + " response.msgid[" + msg.getMsgid() + "]"
                        + " response.sendTime[" + msg.getSendTime() + "]"
                        + " response.type[" + msg.getType() + "]]"
                        + " response.extra[" + msg.getExtra() + "]");
            }
        }
        return true;
    }

    @Override
    public void onPreEncode(Pull.PullRequest request) {
        Log.i(TAG, "pull offline message, request.uid:[" + request.getUid() + "]"
                + " request.limit:[" + request.getLimit() + "]"
                + " request.offset:[" + request.getOffset() + "]");
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
