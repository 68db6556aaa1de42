/*
 * Fetches the server's "other" offline messages page by page. onSuccess sorts a page by message
 * id, converts each message whose command id it recognises and hands it to MessageManager. It then
 * sets the task's offset to the id of the page's last message and posts the same task again. The
 * loop ends when a page comes back empty, at which point onOK is posted to the main thread;
 * onFailed posts onError there instead. Messages with unrecognised command ids are dropped without
 * being stored.
 */
package com.cylavik.im.imsdk.parser.helper;

import android.os.Handler;
import android.os.Looper;

import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.C2GCallContent;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.task.guagua.PullOtherOfflineMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.pigeon.protocol.protobuf.PullOtherOfflineMsg.OtherOfflineMsg;
import com.cylavik.pigeon.protocol.protobuf.PullOtherOfflineMsg.PullOtherOfflineMsgMsgResponse;
import com.tencent.mars.xlog.Log;

import java.util.Arrays;
import java.util.Comparator;

public class PullOtherOfflineTaskhelper implements ITaskCallBack<PullOtherOfflineMsgTask> {

    private static final String TAG = "PullOtherOfflineTaskhelper";

    private static final String OTHER_OFFLINE_MSG_OFFSET = "other_offline_msg_offset";

    private Runnable onOK;
    private Runnable onError;
    /**
     * Bound to the main looper, so onOK and onError run on the main thread whatever thread
     * delivers the task result.
     */
    private Handler mUiHandler;

    public PullOtherOfflineTaskhelper() {
        mUiHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onSuccess(PullOtherOfflineMsgTask task) {
        PullOtherOfflineMsgMsgResponse response = task.getResponse();
        if (response != null && response.getMsgsList() != null && response.getMsgsCount() > 0) {
            Log.i(TAG, "拉取other离线长度: " + response.getMsgsCount());
            // Read from the response order before sorting, and later set as the task's offset for
            // the next request.
            long lastMsgId = response.getMsgsList().get((response.getMsgsCount() - 1)).getMsgid();
            Log.i(TAG, "拉取other离线最后一条消息id" + lastMsgId);

            OtherOfflineMsg[] msgs = new OtherOfflineMsg[response.getMsgsCount()];
            if (response.getMsgsCount() > 0) {
                for (int i = 0; i < response.getMsgsCount(); i++) {
                    msgs[i] = response.getMsgs(i);
                }
            }

            // Sorting only changes the order of processing; the offset is already fixed from the
            // unsorted list.
            sortMessages(msgs);

            for (OtherOfflineMsg msg : msgs) {
                // Creation sits outside the try, so an exception here leaves onSuccess and the
                // task is not posted again.
                ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createChatMsgFromServer(msg.getChatId(), msg.getChatType(), msg.getMsgid(),
                        msg.getContentType(), msg.getSendTime(), msg.getContent());
                chatMsgEntity.setCmdId(msg.getCmdid());
                chatMsgEntity.setConvType(msg.getChatType());
                chatMsgEntity.setFrom(msg.getFromUid());
                chatMsgEntity.setFromName(msg.getFromName());
                chatMsgEntity.setCtrlType(-1);
                chatMsgEntity.setExtra(msg.getExtra());
                try {
                    chatMsgEntity.setFrom(msg.getFromUid());
                    // Only the listed command ids go on to storage; anything else reaches the
                    // final continue.
                    if (msg.getCmdid() == 1007 ||
                            msg.getCmdid() == 1006) {
                        chatMsgEntity.setConvType(1);
                        chatMsgEntity.setMsgType(100 + msg.getContentType());
                    } else if (msg.getCmdid() == 1009 ||
                            msg.getCmdid() == 1008) {
                        chatMsgEntity.setConvType(2);
                        chatMsgEntity.setMsgType(100 + msg.getContentType());
                        chatMsgEntity.setExtra(msg.getExtra());
                    } else if (msg.getCmdid() == 1033 ||
                            msg.getCmdid() == 1032) {
                        // stored as created, without further changes
                    } else if (msg.getCmdid() == 1034 ||
                            msg.getCmdid() == 1035) {
                        // The content is parsed as JSON into C2GCallContent; when that gives an
                        // object, its call-from value replaces the sender uid.
                        C2GCallContent callContent = GsonUtil.getInstance().toBean(msg.getContent(), C2GCallContent.class);
                        chatMsgEntity.setMsgType(100 + msg.getContentType());
                        if (callContent != null) {
                            chatMsgEntity.setFrom(callContent.getCallFrom());
                        }
                    } else if (msg.getCmdid() == 1012) {
                        chatMsgEntity.setConvType(2);
                        chatMsgEntity.setMsgType(msg.getContentType());
                    } else {
                        // Unrecognised command ids skip the server sequence, source and
                        // processChatMsg steps, so they are never stored.
                        continue;
                    }
                    chatMsgEntity.setServerSeq(msg.getServerSeq());
                    // Source 7 marks these entities, compared with 3 for history pulls and 2 for
                    // new offline pulls.
                    chatMsgEntity.setMsgSource(7);
                    MessageManager.getInstance().processChatMsg(chatMsgEntity);
                    Log.i(TAG, "拉取others离线消息入库, msg:  " + chatMsgEntity.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "pullOffline occured exception:" + e);
                    Log.printErrStackTrace(TAG, e, "");
                }

            }
            // Posting the same task object again requests the next page; onSuccess runs again with
            // its response until a page is empty.
            task.setOffset(lastMsgId);
            MarsManager.postTask(task);
            // The response is cleared after the task has been posted again, not before.
            task.clearResp();
        } else {
            Log.i(TAG, "拉取other 离线为空");
            // An empty or null page ends the paging loop, and only this path posts onOK.
            mUiHandler.post(onOK);
        }
    }


    /**
     * Orders by message id alone. Arrays.sort on objects is stable, so messages with equal ids
     * keep their response order.
     */
    private void sortMessages(OtherOfflineMsg[] postMessages) {
        Arrays.sort(postMessages, new Comparator<OtherOfflineMsg>() {
            @Override
            public int compare(OtherOfflineMsg o1, OtherOfflineMsg o2) {
                if (o1.getMsgid() < o2.getMsgid()) {
                    return -1;
                } else if (o1.getMsgid() == o2.getMsgid()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void onFailed(int errType, int errCode, int errDetail) {
        Log.i(TAG, "Task End -- errType: " + errType + ",  errCode: " + errCode);
        // Only errType and errCode are logged; the failure ends the paging loop and onError is
        // posted to the main thread.
        mUiHandler.post(onError);
    }

    public static void sendTask(Runnable onOK, Runnable onError) {
        new PullOtherOfflineTaskhelper().setOnOK(onOK).setOnError(onError);
    }

    /**
     * Setters return this so calls can be chained on a new helper.
     */
    public PullOtherOfflineTaskhelper setOnOK(Runnable onOK) {
        this.onOK = onOK;
        return this;
    }

    public PullOtherOfflineTaskhelper setOnError(Runnable onError) {
        this.onError = onError;
        return this;
    }

}
