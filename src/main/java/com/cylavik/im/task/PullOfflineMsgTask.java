/*
 * Requests offline messages for a user across a list of conversations, with each Chat added to the
 * request as its own unit. The constructor sets the uid, appends the chats in array order, fixes
 * the limit at 12 and registers the callback. onPostDecode logs each returned conversation and its
 * messages, then judges the reply by its status field.
 */
package com.cylavik.im.task;

import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.PullOfflineMsg;
import com.tencent.mars.xlog.Log;

@TaskProperty(cmdID = 1028, path = "/mars/sendmessage", shortChannelSupport = false, longChannelSupport = true)
public class PullOfflineMsgTask extends NanoMarsTaskWrapper<PullOfflineMsgTask, PullOfflineMsg.PullOfflineMsgRequest, PullOfflineMsg.PullOfflineMsgResponse> {
    private static final String TAG = "PullOfflineMsgTask";

    /**
     * chats must not be null because the for-each loop dereferences it; an empty array sends a
     * request with no chats.
     */
    public PullOfflineMsgTask(long uid, PullOfflineMsg.Chat[] chats, ITaskCallBack<PullOfflineMsgTask> callBack) {
        super(PullOfflineMsg.PullOfflineMsgRequest.getDefaultInstance(), PullOfflineMsg.PullOfflineMsgResponse.getDefaultInstance());
        PullOfflineMsg.PullOfflineMsgRequest.Builder builder = request.toBuilder();
        builder.setUid(uid);                //用户ID
        request = builder.build();
        // Each pass rebuilds the immutable request with one more chat appended, so the order of
        // the array and any duplicates in it are kept as given.
        for (PullOfflineMsg.Chat chat : chats) {
            PullOfflineMsg.PullOfflineMsgRequest.Builder builder1 = request.toBuilder();
            builder1.addChats(chat);            //以chat为单元
            request = builder1.build();
        }
        PullOfflineMsg.PullOfflineMsgRequest.Builder builder1 = request.toBuilder();
        // The limit of 12 is fixed; no parameter or setter changes it.
        builder1.setLimit(12);               //每页长度
        request = builder1.build();
        setTaskCallBack(callBack);
    }

    @Override
    public boolean onPostDecode(PullOfflineMsg.PullOfflineMsgResponse response) {
        if (response != null && response.getMsgsList() != null && response.getMsgsCount() > 0) {
            for (PullOfflineMsg.ChatMessage message : response.getMsgsList()) {
                Log.i(TAG, " response.chatId:[" + message.getChatId() + "]"
                        + " response.chatType:[" + message.getChatType() + "]"
                        + " response.msgs.length:[" + message.getMsgsCount() + "]");

                if (message != null && message.getMsgsCount() > 0) {
                    for (PullOfflineMsg.OfflineMsg msg : message.getMsgsList()) {
                        Log.i(TAG, " msg.chatId:[" + msg.getChatId() + "]"
                                + " msg.msgid:[" + msg.getMsgid() + "]"
                                + " msg.chatType:[" + msg.getChatType() + "]"
                                + " msg.content:[" + msg.getContent() + "]"
                                + " msg.fromDomain:[" + msg.getFromDomain() + "]"
                                + " msg.contentType:[" + msg.getContentType() + "]"
                        );
                    }
                }
            }
        }
        // A null reply counts as success; otherwise only status 0 does, so status 1 makes the hook
        // return false.
        return response == null || response.getStatus() == 0;
    }

    @Override
    public void onPreEncode(PullOfflineMsg.PullOfflineMsgRequest request) {
        // Logs the number of chats in the request rather than their contents.
        Log.i(TAG, "pull offline message, request.uid:[" + request.getUid() + "]"
                + " request.length:[" + request.getChatsCount() + "]"
                + " ");
    }

    @Override
    public int getErrCode() throws RemoteException {
        return 0;
    }
}
