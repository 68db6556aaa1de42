/*
 * Requests a page of offline messages from a given offset and reports to the supplied callback,
 * with the page index fixed at 0 and the page size at 50. setOffset moves the start point on the
 * same task by rebuilding the request, keeping page and limit. onPreEncode logs page, limit and
 * offset. onPostDecode logs every returned message and always accepts the reply.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.PullOtherOfflineMsg;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1029, path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true)
public class PullOtherOfflineMsgTask extends NanoMarsTaskWrapper<PullOtherOfflineMsgTask, PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest, PullOtherOfflineMsg.PullOtherOfflineMsgMsgResponse> {
    private static final String TAG = "PullOtherOfflineMsgTask";
    /**
     * Page size sent in every request this class builds.
     */
    private static final int LOAD_OTHER_OFFLINE_COUNT = 50;

    public PullOtherOfflineMsgTask(long offset, ITaskCallBack<PullOtherOfflineMsgTask> callBack) {
        super(PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest.getDefaultInstance(), PullOtherOfflineMsg.PullOtherOfflineMsgMsgResponse.getDefaultInstance());
        PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest.Builder builder = request.toBuilder();
        // The page index stays 0 and setOffset does not change it, so the offset alone selects
        // where the pull starts.
        builder.setPage(0);                 //页面
        builder.setOffset(offset);          //从给定的offset开始拉取
        builder.setLimit(LOAD_OTHER_OFFLINE_COUNT);               //每页长度
        request = builder.build();
        setTaskCallBack(callBack);
    }

    /**
     * Replaces only the offset. Because the request is immutable, the whole message is copied and
     * rebuilt, carrying page 0 and limit 50 over. For example, setOffset(120) on a task built with
     * offset 0 yields page 0, offset 120, limit 50.
     */
    public void setOffset(long offset){
        PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest.Builder builder = request.toBuilder();
        builder.setOffset(offset);
        request = builder.build();
    }

    @Override
    public boolean onPostDecode(PullOtherOfflineMsg.PullOtherOfflineMsgMsgResponse response) {
        if (response != null && response.getMsgsList() != null && response.getMsgsCount() > 0) {
            for (PullOtherOfflineMsg.OtherOfflineMsg msg : response.getMsgsList()) {
                Log.i(TAG, "pull other offline message, response.content:[" + msg.getContent() + "]]"
                        + " response.chatId[" + msg.getChatId() + "]]"
                        + " response.chatType[" + msg.getChatType() + "]]"
                        + " response.fromUid[" + msg.getFromUid() + "]]"
                        + " response.fromName[" + msg.getFromName() + "]]"
                        + " response.content[" + msg.getContent() + "]]"
                        + " response.contentType[" + msg.getContentType() + "]]"
                        + " response.msgid[" + msg.getMsgid() + "]]"
                        + " response.cmdid[" + msg.getCmdid() + "]]"
                        + " response.sendTime[" + msg.getSendTime() + "]]"
                        + " response.serverSeq[" + msg.getServerSeq() + "]]"
                        + " response.extra[" + msg.getExtra() + "]");
            }
        }
        // Returns true even for a null or empty reply.
        return true;
    }

    @Override
    public void onPreEncode(PullOtherOfflineMsg.PullOtherOfflineMsgMsgRequest request) {
        Log.i(TAG, "pull other offline message, request.page:[" + request.getPage() + "]"
                + " request.limit:[" + request.getLimit() + "]"
                + " request.offset:[" + request.getOffset());
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
