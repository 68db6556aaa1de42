/*
 * Builds a request that pulls another category of offline messages, starting at page 0 with a
 * fixed limit of 50 from a caller-given offset, and registers the callback. onPreEncode logs the
 * paging fields. onPostDecode logs each returned message and always returns true, and getErrCode
 * always returns 0. setOffset lets the same task object be pointed at a new offset after
 * construction.
 */
package com.cylavik.im.task.guagua;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.PullOtherOfflineMsg;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 1029)
public class PullOtherOfflineMsgTask
        extends NanoMarsTaskWrapper<PullOtherOfflineMsgTask,
        PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest,
        PullOtherOfflineMsg.PullOtherOfflineMsgMsgResponse> {

    private final static String TAG = "PullOtherOfflineMsgTask";

    /**
     * The batch size written into every request this class builds.
     */
    private static final int LOAD_OTHER_OFFLINE_COUNT = 50;

    public PullOtherOfflineMsgTask(long offset, ITaskCallBack<PullOtherOfflineMsgTask> callBack) {
        super(PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest.getDefaultInstance(), PullOtherOfflineMsg.PullOtherOfflineMsgMsgResponse.getDefaultInstance());

        // page is always 0. Only offset varies, from the constructor or from setOffset.
        request = request.toBuilder().setPage(0).setOffset(offset).setLimit(LOAD_OTHER_OFFLINE_COUNT).build();
        setTaskCallBack(callBack);
    }

    @Override
    public void onPreEncode(PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest request) {
        Log.i(TAG, "pull other offline message, request.page:[" + request.getPage() + "] request.limit:[" + request.getLimit() + "] request.offset:[" + request.getOffset());
    }

    @Override
    public boolean onPostDecode(PullOtherOfflineMsg.PullOtherOfflineMsgMsgResponse response) {
        // A null or empty response skips the logging entirely, and the method still returns true
        // below.
        if (response != null && response.getMsgsList() != null && response.getMsgsCount() > 0) {
            for (PullOtherOfflineMsg.OtherOfflineMsg msg : response.getMsgsList()) {
                Log.i(TAG, "pull other offline message, response.content:[" + msg.getContent() + "]]" +
                        " response.chatId[" + msg.getChatId() + "]]" +
                        " response.chatType[" + msg.getChatType() + "]]" +
                        " response.fromUid[" + msg.getFromUid() + "]]" +
                        " response.fromName[" + msg.getFromName() + "]]" +
                        " response.content[" + msg.getContent() + "]]" +
                        " response.contentType[" + msg.getContentType() + "]]" +
                        " response.msgid[" + msg.getMsgid() + "]]" +
                        " response.cmdid[" + msg.getCmdid() + "]]" +
                        " response.sendTime[" + msg.getSendTime() + "]]" +
                        " response.serverSeq[" + msg.getServerSeq() + "]]" +
                        " response.extra[" + msg.getExtra() + "]");
            }
        }
        return true;
    }

    /**
     * Rebuilds the request with a new offset and keeps page and limit unchanged. It must be called
     * before the task is encoded to take effect on the wire.
     */
    public void setOffset(long offset) {
        request = request.toBuilder().setOffset(offset).build();
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
