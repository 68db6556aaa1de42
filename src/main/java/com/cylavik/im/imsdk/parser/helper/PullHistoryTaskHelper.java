/*
 * Turns one page of server history for a conversation into ChatMsgEntity objects and sends each
 * through the shared message pipeline. sendTask builds a helper bound to the conversation id,
 * attaches it as the callback of a PullHistoryMsgTask and posts that task through MarsManager; the
 * task later calls onSuccess or onFailed. onSuccess copies the response into an array and sorts it
 * by message id. It then uses each message's command id to set conversation id, conversation type,
 * message type and visibility, gathers sender names for one batch insert, and finally runs onOK.
 * Converted entities build up in a list that callers read through getChatMsgEntities.
 */
package com.cylavik.im.imsdk.parser.helper;

import android.text.TextUtils;

import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.msg.RecallMsgUtils;
import com.cylavik.im.imsdk.msg.UserNameInfoUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.UserNameEntity;
import com.cylavik.im.task.guagua.PullHistoryMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.cylavik.pigeon.protocol.protobuf.PullHistory;
import com.cylavik.pigeon.protocol.protobuf.PullHistory.PullHistoryMsg;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * sendTask creates a fresh instance per request, so convId and the entity list belong to that one
 * pull.
 */
public class PullHistoryTaskHelper implements ITaskCallBack<PullHistoryMsgTask> {
    private static final String TAG = "PullHistoryTaskListener";

    /**
     * Only ever appended to and never cleared here, so it keeps every entity this helper
     * converted, including ones later marked hidden and deleted.
     */
    private List<ChatMsgEntity> mChatMsgEntities = new ArrayList<>();

    private Runnable onOK;
    private Runnable onError;
    /**
     * Set at construction. Messages with command ids 1012, 1036, 1008 and 1009 take their
     * conversation id from this field, and the 1006/1007 branch assigns it a new value.
     */
    private long convId;

    public PullHistoryTaskHelper(long convId) {
        this.convId = convId;
    }

    @Override
    public void onSuccess(PullHistoryMsgTask task) {
        try {
            PullHistory.PullHistoryResponse response = task.getResponse();
            // A null or empty list goes to the else branch, which records zero pulled messages and
            // still runs onOK.
            if (response != null && response.getMsgList() != null && response.getMsgCount() > 0) {
                List<UserNameEntity> userNameEntities = new ArrayList<>();
                Log.i(TAG, "拉到的历史消息 length: " + response.getMsgCount());
                Log.i(TAG, "拉到的最后一条消息的ID：" + response.getMsg((response.getMsgCount() - 1)).getMsgid());
                // The count is stored on the task so its caller can see how many messages this
                // page held.
                task.setPullMsgsCount(response.getMsgCount());
                PullHistoryMsg[] msgs = new PullHistoryMsg[response.getMsgCount()];
                for (int i = 0; i < response.getMsgCount(); i++) {
                    msgs[i] = response.getMsg(i);
                }
                // After sorting, the loop below hands messages to the pipeline in ascending
                // message id order.
                sortMessages(msgs);
                // The offset comes from the response's own first message, not from the sorted
                // array, so it is the smallest id only when the server already sent them in
                // ascending order.
                task.setLastOffset(response.getMsg(0).getMsgid());
                for (PullHistoryMsg msg : msgs) {
                    // Each message has its own try, so a message that throws is logged and dropped
                    // while the rest of the page is still converted.
                    try {
                        ChatMsgEntity chatMsgEntity = ImChatMsgHelper.getInstance().createChatMsgFromServer(convId, task.getConvType(),
                                msg.getMsgid(), msg.getType(), msg.getSendTime(), msg.getContent());
                        chatMsgEntity.setCmdId(msg.getCmdid());
                        chatMsgEntity.setFrom(msg.getFrom());
                        chatMsgEntity.setFromName(msg.getFromName());
                        chatMsgEntity.setImExtra(msg.getImExtra());
                        chatMsgEntity.setExtra(msg.getExtra());
                        chatMsgEntity.setFromDomain(String.valueOf(msg.getFromDomain()));
                        // The server message's chat id and chat type replace the values given to
                        // the factory; the branches below may replace them again.
                        chatMsgEntity.setConvId(msg.getChatId());
                        chatMsgEntity.setConvType(msg.getChatType());

                        // A name is recorded only when it is present and differs from the uid
                        // string; for example, from "42" with name "42" is skipped. The in-memory
                        // map entry is created or renamed, and the entity is collected for a
                        // single insert after the loop.
                        if (!TextUtils.isEmpty(msg.getFromName()) && !TextUtils.equals(msg.getFrom(), msg.getFromName())) {
                            UserNameEntity entity = UserNameInfoUtils.getInstance().getNameFromMap(TypeConvert.parseLong(msg.getFrom()));
                            if (entity == null) {
                                entity = new UserNameEntity();
                                entity.setUid(msg.getFrom());
                                entity.setName(msg.getFromName());
                                UserNameInfoUtils.getInstance().addToMap(entity);
                            } else {
                                entity.setName(msg.getFromName());
                            }
                            entity.setFromSource("3");
                            userNameEntities.add(entity);
                        }

                        // conversation and message type depend on the command id
                        if (msg.getCmdid() == 1007 || msg.getCmdid() == 1006) {
                            // For these command ids the conversation is the other party: the
                            // recipient for the current user's own messages, otherwise the sender.
                            // An own message with no recipient is skipped and never added to the
                            // list.
                            if (msg.getFrom().equals(String.valueOf(IMLibManager.getInstance().getUid()))) {
                                if (TextUtils.isEmpty(msg.getTo())) {
                                    continue;
                                }
                                convId = TypeConvert.parseLong(msg.getTo());
                            } else {
                                convId = TypeConvert.parseLong(msg.getFrom());
                            }
                            chatMsgEntity.setConvId(convId);
                            chatMsgEntity.setConvType(1);
                            // Offsets the server type by 100, so type 3 becomes 103. The other
                            // branches that add 100 follow the same rule.
                            chatMsgEntity.setMsgType(100 + msg.getType());
                            chatMsgEntity.setIsShow(0);
                            RecallMsgUtils.getInstance().processOriginRecallMsg(chatMsgEntity);
                        } else if (msg.getCmdid() == 1012 || msg.getCmdid() == 1036) {
                            chatMsgEntity.setConvId(convId);
                            chatMsgEntity.setMsgType(msg.getType());
                        } else if (msg.getCmdid() == 1009 || msg.getCmdid() == 1008) {
                            chatMsgEntity.setConvId(convId);
                            chatMsgEntity.setConvType(2);
                            chatMsgEntity.setMsgType(100 + msg.getType());
                            chatMsgEntity.setIsShow(0);
                            RecallMsgUtils.getInstance().processOriginRecallMsg(chatMsgEntity);
                        } else if (msg.getCmdid() == 2002
                                || msg.getCmdid() == 2005) {
                            chatMsgEntity.setConvType(3);
                            chatMsgEntity.setMsgType(100 + msg.getType());
                            chatMsgEntity.setIsShow(0);
                        } else if (msg.getCmdid() == 1020 || msg.getCmdid() == 1019) {
                            chatMsgEntity.setConvId(convId);
                            chatMsgEntity.setIsShow(1);
                            chatMsgEntity.setMsgType(100 + msg.getType());
                            // The recall option is read from the message content with argument 2;
                            // the offline path passes the extra field and 1 instead.
                            RecallMsgUtils.getInstance().processRecallOptionMsg(msg.getContent(), chatMsgEntity, 2);
                        } else {
                            msg.getCmdid();
                        }
                        // From here on the steps apply to every message that got past the
                        // branches, whatever its command id.
                        chatMsgEntity.setServerSeq(msg.getServerSeq());
                        chatMsgEntity.setMsgSource(3);
                        MessageUtils.getInstance().processReceiptStatus(chatMsgEntity, msg.getReceiptStatus());
                        ImChatMsgHelper.getInstance().extractDataFromServer(chatMsgEntity);
                        // When processChatMsg returns false the entity is still added to the list,
                        // but it is marked shown and deleted.
                        if(!MessageManager.getInstance().processChatMsg(chatMsgEntity)) {
                            //不需要存库的消息
                            chatMsgEntity.setIsShow(1);
                            chatMsgEntity.setIsDeleted(true);
                        }
                        mChatMsgEntities.add(chatMsgEntity);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "pullHistory  parse exception:" + e);
                        Log.printErrStackTrace(TAG, e, "");
                    }

                }
                // Names are written in one batch, and only when at least one message carried a
                // usable name.
                if (!userNameEntities.isEmpty()) {
                    UserNameInfoUtils.getInstance().insertAll(userNameEntities);
                }
                // The response is released before onOK runs, so callbacks cannot read it from the
                // task.
                task.clearResp();
                if (onOK != null) {
                    onOK.run();
                }
            } else {
                Log.i(TAG, "拉到的历史消息为空: convId=" + convId);
                task.setPullMsgsCount(0);
                if (onOK != null) {
                    onOK.run();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e(TAG, "pullHistory  exception:" + e);
            Log.printErrStackTrace(TAG, e, "");
            if (onError != null) {
                onError.run();
            }
        }

    }

    @Override
    public void onFailed(int errType, int errCode, int errDetail) {
        Log.i(TAG, "Task End -- errType: " + errType + ",  errCode: " + errCode);

        if (onError != null) {
            onError.run();
        }
    }


    /**
     * Setters return this so sendTask can chain them on construction.
     */
    public PullHistoryTaskHelper setOnOK(Runnable onOK) {
        this.onOK = onOK;
        return this;
    }

    public PullHistoryTaskHelper setOnError(Runnable onError) {
        this.onError = onError;
        return this;
    }

    public List<ChatMsgEntity> getChatMsgEntities() {
        return mChatMsgEntities;
    }

    /**
     * Sorts ascending by message id, and by send time when ids are equal. For example, ids 7 and 5
     * order as 5 then 7; two messages with id 5 and send times 100 and 90 order as 90 then 100.
     */
    private void sortMessages(PullHistoryMsg[] postMessages) {
        Arrays.sort(postMessages, new Comparator<PullHistoryMsg>() {
            @Override
            public int compare(PullHistoryMsg o1, PullHistoryMsg o2) {
                if ((o1.getMsgid() > o2.getMsgid())) {
                    return 1;
                } else if (o1.getMsgid() == o2.getMsgid()) {
                    if (o1.getSendTime() > o2.getSendTime()) {
                        return 1;
                    } else if (o1.getSendTime() == o2.getSendTime()) {
                        return 0;
                    } else return -1;
                } else return -1;
            }
        });
    }

    /**
     * Pulls history messages of a conversation with the default pull size of 12.
     */
    public static void sendTask(String sessionID, long chatId, int convType,
                                long offset, Runnable onOK, Runnable onError) {
        // The six-argument form delegates with a pull size of 12.
        sendTask(sessionID, chatId, convType, offset, 12, onOK, onError);
    }

    public static void sendTask(String sessionID, long chatId, int convType,
                                long offset, int pullSize, Runnable onOK, Runnable onError) {
        // The helper is bound to chatId, which becomes the convId used by the branches in
        // onSuccess.
        PullHistoryTaskHelper helper = new PullHistoryTaskHelper(chatId).setOnOK(onOK).setOnError(onError);

        PullHistoryMsgTask task = new PullHistoryMsgTask(sessionID, chatId,
                convType, offset, pullSize);
        task.setTaskCallBack(helper);
        MarsManager.postTask(task);
    }
}
