/*
 * Requests messages for one chat, identified by chat id and type, relative to a max message id,
 * and registers a caller-supplied callback on the task. onPreEncode logs the query. onPostDecode
 * logs the query keys and every non-null message in the reply, without keeping or filtering any of
 * them.
 */
package com.cylavik.im.task.live;

import android.os.RemoteException;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

@TaskProperty(b = "/mars/sendmessage", c = false, d = true, e = 5002)
public class SyncMsgTask extends NanoMarsTaskWrapper<SyncMsgTask, SyncNotify.SyncRequest, SyncNotify.SyncResponse> {

    private final static String TAG = SyncMsgTask.class.getSimpleName();


    public SyncMsgTask(long maxMsgId, long chatId, int chatType, ITaskCallBack<SyncMsgTask> callBack) {
        super(SyncNotify.SyncRequest.getDefaultInstance(),
                SyncNotify.SyncResponse.getDefaultInstance());
        request = request.toBuilder().setMaxMsgId(maxMsgId)
                .setChatId(chatId)
                .setChatType(chatType)
                .build();
        // The callback is set in the constructor, so it is in place before the task can be sent.
        setTaskCallBack(callBack);
    }

    @Override
    public void onPreEncode(SyncNotify.SyncRequest req) {
        Log.i(TAG, "Sync.SyncRequest, request.maxMsgId:[" + req.getMaxMsgId()
                + "] request.chatId:[" + req.getChatId()
                + "] request.chatType:[" + req.getChatType() + "] ");
    }

    @Override
    public boolean onPostDecode(SyncNotify.SyncResponse resp) {

        if (resp != null) {
            // The values come from the request, not from resp, so this line shows which query the
            // reply answers.
            Log.i(TAG, "Sync.SyncResponse, request.maxMsgId:[" + request.getMaxMsgId()
                    + "] request.chatId:[" + request.getChatId()
                    + "] ");
        }

        // The count check skips the loop for an empty reply, and the list check guards against a
        // null list.
        if (resp != null
                && resp.getMsgsList() != null
                && resp.getMsgsCount() > 0) {
            for (SyncNotify.OnlineMsg msg : resp.getMsgsList()) {
                if (msg != null) {
                    Log.i(TAG, "SyncNotify msg.chatId:[" + msg.getChatId()
                            + "] msg.chatType:[" + msg.getChatType()
                            + "] msg.fromUid:[" + msg.getFromUid()
                            + "] msg.fromName:[" + msg.getFromName()
                            + "] msg.content:[" + msg.getContent()
                            + "] msg.contentType:[" + msg.getContentType()
                            + "] msg.msgid:[" + msg.getMsgid()
                            + "] msg.cmdid:[" + msg.getCmdid()
                            + "] msg.sendTime:[" + msg.getSendTime()
                            + "] msg.fromAvatar:[" + msg.getFromAvatar()
                            + "] msg.extra:[" + msg.getExtra() + "]");
                }
            }
        }

        // Returns true for every reply, including null or empty ones; messages are only logged
        // here.
        return true;
    }


    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }

}
