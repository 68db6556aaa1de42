/*
 * Process-wide entry point that turns live chat requests into network tasks and posts them through
 * MarsManager: sending one chat message, syncing messages after a cursor, and sending a heartbeat.
 * Results come back through each task's callback. Sending and syncing first call
 * ImSdkManager.validateAccountInfo(). It also converts a ChatMsgEntity into display text, parsing
 * enter and exit scene content as JSON.
 */
package com.cylavik.im.imsdk.live;

import android.os.Handler;
import android.os.Looper;

import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.bean.EnterSceneBean;
import com.cylavik.im.imsdk.bean.ExitSceneBean;
import com.cylavik.im.imsdk.callback.live.GZHeartMsgCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.utils.GsonUtil;
import com.cylavik.im.task.live.HeartSendTask;
import com.cylavik.im.task.live.LiveSendMessageTask;
import com.cylavik.im.task.live.SyncMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;

/**
 * IM ChatManager
 *
 */
public class LiveChatManager {

    private static final String TAG = "IMChatManager";
    private long mCursorId;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private LiveChatManager() {
    }

    /**
     * The holder class is loaded on first access, so the single instance is created lazily and
     * only once.
     */
    public static LiveChatManager getInstance() {
        return ChatManagerHolder.sInstance;
    }

    private static class ChatManagerHolder {
        private static LiveChatManager sInstance = new LiveChatManager();
    }

    /**
     * A null entity returns without posting anything, so the given callback is never called.
     */
    public void sendLiveMessage(final ChatMsgEntity msgEntity, final ITaskCallBack<LiveSendMessageTask> taskCallBackl) {
        if (msgEntity == null) {
            return;
        }
        ImSdkManager.getInstance().validateAccountInfo();

        int contentType = msgEntity.getMsgType();
        // Entity types at 100 and above carry a 100 offset: type 100 is sent as content type 0,
        // while control types such as 1 are sent unchanged.
        if (msgEntity.getMsgType() >= 100) {
            contentType = msgEntity.getMsgType() - 100;
        }
        LiveSendMessageTask liveSendMessageTask = new LiveSendMessageTask(String.valueOf(IMLibManager.getInstance().getUid()), msgEntity.getSenderName(),
                msgEntity.getChatId(), msgEntity.getContent(), contentType, msgEntity.getFromAvatar());
        liveSendMessageTask.setTaskCallBack(taskCallBackl);
        MarsManager.postTask(liveSendMessageTask);
    }

    public void sendSyncMessage(ITaskCallBack<SyncMsgTask> taskCall, long maxId, long chatId, int chatType) {
        ImSdkManager.getInstance().validateAccountInfo();
        // The callback goes to the constructor and to setTaskCallBack; both receive the same
        // object.
        SyncMsgTask syncMsgTask = new SyncMsgTask(maxId, chatId, chatType, taskCall);
        syncMsgTask.setTaskCallBack(taskCall);
        MarsManager.postTask(syncMsgTask);
    }

    /**
     * Success reports the response's code and message; failure reports the error code with the
     * error type as text, for example type 2 gives "2". Without a callback the result is dropped.
     */
    public void sendHeartMessage(final GZHeartMsgCallBack callBack) {
        HeartSendTask task = new HeartSendTask();
        task.setTaskCallBack(new ITaskCallBack<HeartSendTask>() {
            @Override
            public void onSuccess(HeartSendTask task) {
                //心跳成功
                if (callBack == null || task == null) {
                    return;
                }
                callBack.onCallback(task.getResponse().getCode(), task.getResponse().getMsg());
            }

            @Override
            public void onFailed(int errType, int errCode, int taskId) {
                if (callBack == null) {
                    return;
                }

                callBack.onCallback(errCode, errType + "");
            }
        });
        MarsManager.postTask(task);
    }

    /**
     * 提取消息文本内容
     * @param msgEntity
     * @return 文本
     */
    public String extractText(ChatMsgEntity msgEntity) {
        // msgEntity must not be null here, because its type is read before extractContentText
        // runs. Types other than 100, 1 and 2 get the placeholder text.
        if (!supportMsgType(msgEntity.getMsgType())) {
            return "[不支持的消息]";
        }
        return extractContentText(msgEntity);
    }

    /**
     * Types 1 and 2 hold JSON that is parsed into EnterSceneBean or ExitSceneBean and reduced to
     * its control content; type 100 returns the raw content. A failed parse or null result gives
     * an empty string.
     */
    private String extractContentText(ChatMsgEntity msgEntity) {
        try {
            if (msgEntity == null) {
                return "";
            } else if (msgEntity.getMsgType() == 1) {
                EnterSceneBean resultBean = GsonUtil.getInstance().toBean(msgEntity.getContent(), EnterSceneBean.class);
                if (resultBean != null) {
                    return resultBean.getCtrlContent();
                } else {
                    return "";
                }
            } else if (msgEntity.getMsgType() == 2) {
                ExitSceneBean resultBean = GsonUtil.getInstance().toBean(msgEntity.getContent(), ExitSceneBean.class);
                if (resultBean != null) {
                    return resultBean.getCtrlContent();
                } else {
                    return "";
                }
            }

            return msgEntity.getContent();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private boolean supportMsgType(int msgType) {
        return msgType == 100 || msgType == 1 || msgType == 2;
    }

}
