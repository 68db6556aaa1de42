/*
 * Converts a batch of offline messages, grouped by chat, into ChatMsgEntity objects and passes
 * them to the message pipeline. sendTask creates a helper with its two callbacks and posts a
 * PullOfflineMsgTask that carries it; when the task finishes, onSuccess or onFailed runs. For each
 * chat, onSuccess converts the messages one at a time, sets type and visibility from the command
 * id and hands each one to MessageManager. It then adds the chat's list to the current
 * conversation and saves the collected sender names in one batch. onOK runs even when the response
 * is null or empty.
 */
package com.cylavik.im.imsdk.parser.helper;

import android.text.TextUtils;

import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.RecallMsgUtils;
import com.cylavik.im.imsdk.msg.UserNameInfoUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.UserNameEntity;
import com.cylavik.im.task.guagua.PullOfflineMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.PullOfflineMsg.Chat;
import com.cylavik.pigeon.protocol.protobuf.PullOfflineMsg.ChatMessage;
import com.cylavik.pigeon.protocol.protobuf.PullOfflineMsg.OfflineMsg;
import com.cylavik.pigeon.protocol.protobuf.PullOfflineMsg.PullOfflineMsgResponse;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-request state apart from the two callbacks, so sendTask builds a new instance for
 * each request.
 */
public class PullNewOfflineTaskHelper implements ITaskCallBack<PullOfflineMsgTask> {

    private static final String TAG = "PullNewOfflineTaskHelper";

    private Runnable onOK;
    private Runnable onError;

    public PullNewOfflineTaskHelper() {
    }

    @Override
    public void onSuccess(PullOfflineMsgTask task) {
        PullOfflineMsgResponse response = task.getResponse();
        // A null response skips both processing and clearResp, but control still falls through to
        // onOK.
        if (response != null) {
            if (response.getMsgsList() != null && response.getMsgsCount() > 0) {
                // Start time used only for the duration log after all chats are processed.
                long sTime = System.currentTimeMillis();
                Log.i(TAG, "pull chat length: " + response.getMsgsCount());
                List<ChatMessage> chatMessages = response.getMsgsList();
                for (ChatMessage chatMessage : chatMessages) {
                    Log.i(TAG, "pull chat [id:" + chatMessage.getChatId() + "] length: " + chatMessage.getMsgsCount());
                    if (chatMessage != null && (chatMessage.getMsgsList() != null && chatMessage.getMsgsCount() > 0)) {
                        // Both lists are per chat, so messages and names from different chats are
                        // never mixed in one call.
                        List<ChatMsgEntity> mList = new ArrayList<>();
                        List<UserNameEntity> userNameEntities = new ArrayList<>();
                        for (OfflineMsg msg : chatMessage.getMsgsList()) {
                            try {
                                // The conversation id comes from the enclosing chat, not from the
                                // message; the conversation type comes from the message.
                                ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createChatMsgFromServer((chatMessage.getChatId()), msg.getChatType(), msg.getMsgid(),
                                        msg.getContentType(), msg.getSendTime(), msg.getContent());
                                chatMsgEntity.setCmdId(msg.getCmdid());
                                chatMsgEntity.setFrom(msg.getFromUid());
                                chatMsgEntity.setFromDomain(msg.getFromDomain() + "");
                                chatMsgEntity.setFromName(msg.getFromName());
                                chatMsgEntity.setImExtra(msg.getImExtra());
                                chatMsgEntity.setFromDomain(msg.getFromDomain() + "");
                                // ctrlType is set to -1 for every offline message before the
                                // command id branches run.
                                chatMsgEntity.setCtrlType(-1);
                                chatMsgEntity.setExtra(msg.getExtra());
                                chatMsgEntity.setServerSeq(msg.getServerSeq());

                                // Same rule as the history path: a name is kept only if present
                                // and different from the uid string, and it goes to the map now
                                // and to the database after this chat's loop.
                                if (!TextUtils.isEmpty(msg.getFromName()) && !TextUtils.equals(msg.getFromUid(), msg.getFromName())) {
                                    UserNameEntity entity = UserNameInfoUtils.getInstance().getNameFromMap(TypeConvert.parseLong(msg.getFromUid()));
                                    if (entity == null) {
                                        entity = new UserNameEntity();
                                        entity.setUid(msg.getFromUid());
                                        entity.setName(msg.getFromName());
                                        UserNameInfoUtils.getInstance().addToMap(entity);
                                    } else {
                                        entity.setName(msg.getFromName());
                                    }
                                    entity.setFromSource("3");
                                    userNameEntities.add(entity);
                                }

                                // Unlike the history path, the conversation id stays as the chat's
                                // id for every command id; only type and visibility change.
                                if (msg.getCmdid() == 1007 ||
                                        msg.getCmdid() == 1006) {
                                    chatMsgEntity.setConvType(1);
                                    chatMsgEntity.setMsgType(100 + msg.getContentType());
                                    chatMsgEntity.setIsShow(0);
                                    RecallMsgUtils.getInstance().processOriginRecallMsg(chatMsgEntity);
                                } else if (msg.getCmdid() == 1009 ||
                                        msg.getCmdid() == 1008) {
                                    chatMsgEntity.setConvType(2);
                                    chatMsgEntity.setMsgType(100 + msg.getContentType());
                                    chatMsgEntity.setIsShow(0);
                                    RecallMsgUtils.getInstance().processOriginRecallMsg(chatMsgEntity);
                                } else if (msg.getCmdid() == 2002 ||
                                        msg.getCmdid() == 2005) {
                                    chatMsgEntity.setConvType(3);
                                    chatMsgEntity.setMsgType(100 + msg.getContentType());
                                    chatMsgEntity.setIsShow(0);
                                } else if (msg.getCmdid() == 1012) {
                                    chatMsgEntity.setConvType(2);
                                    chatMsgEntity.setMsgType(msg.getContentType());
                                } else if (msg.getCmdid() == 1020 || msg.getCmdid() == 1019) {
                                    chatMsgEntity.setMsgType(msg.getContentType() + 100);
                                    chatMsgEntity.setIsShow(1);
                                    // The recall option is read from the extra field with argument
                                    // 1, not from the content as in the history path.
                                    RecallMsgUtils.getInstance().processRecallOptionMsg(msg.getExtra(), chatMsgEntity, 1);
                                } else if (msg.getCmdid() == 1036) {
                                    // 1036 keeps the conversation type from the message and only
                                    // copies the content type.
                                    chatMsgEntity.setMsgType(msg.getContentType());
                                } else if (msg.getCmdid() == 1026 || msg.getCmdid() == 1025) {
                                    // these messages are neither stored nor added to the list
                                    continue;
                                }
                                // Command ids not matched above arrive here with their creation
                                // values. The result of processChatMsg is ignored, so every
                                // message converted without error joins the chat's list.
                                ImChatMsgHelper.getInstance().extractDataFromServer(chatMsgEntity);
                                chatMsgEntity.setMsgSource(2);
                                MessageManager.getInstance().processChatMsg(chatMsgEntity);
                                mList.add(chatMsgEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "pullOffline  exception:" + e);
                                Log.printErrStackTrace(TAG, e, "");
                            }
                        }
                        // Runs once per chat that has messages, even when every conversion failed
                        // and the list is empty.
                        MessageManager.getInstance().addOfflineMsgsToCurrentConv(mList, chatMessage.getChatId());
                        if (!userNameEntities.isEmpty()) {
                            UserNameInfoUtils.getInstance().insertAll(userNameEntities);
                        }
                    }
                }
                Log.i(TAG, "pullNewOffline task time=" + (System.currentTimeMillis() - sTime));
            }
            // The response is released only after all chats are processed.
            task.clearResp();
        }
        // Runs after any non-null or null response, so callers must not take onOK to mean new
        // messages arrived.
        onOK.run();
    }

    @Override
    public void onFailed(int errType, int errCode, int errDetail) {
        Log.i(TAG, "Task End -- errType: " + errType + ",  errCode: " + errCode);
        // Only errType and errCode are logged; errDetail is not used.
        onError.run();
    }

    public PullNewOfflineTaskHelper setOnOK(Runnable onOK) {
        this.onOK = onOK;
        return this;
    }

    public PullNewOfflineTaskHelper setOnError(Runnable onError) {
        this.onError = onError;
        return this;
    }

    /**
     * 发送异步拉取离线消息任务
     */
    public static void sendTask(long userId, Chat[] chat, Runnable onOK, Runnable onError) {
        // The task receives the helper through its constructor instead of setTaskCallBack, unlike
        // the history path.
        PullNewOfflineTaskHelper helper = new PullNewOfflineTaskHelper().setOnOK(onOK).setOnError(onError);

        PullOfflineMsgTask task = new PullOfflineMsgTask(userId, chat, helper);
        MarsManager.postTask(task);
    }

}
