/*
 * Turns a recalled chat message into a recall notice (message type 105) and updates the local
 * conversation to match. There are two paths. messageRecall handles a pushed recall and ends by
 * refreshing the UI. processRecallOptionMsg reads recallMsgId from a pulled message's extra JSON
 * and hands it to recallMsg. Both paths build the notice text from the sender, rewrite the stored
 * message through messageRecallUpdateMessage, then adjust the unread count, the open chat's cached
 * list and the conversation's last-message preview. processOriginRecallMsg converts a type-116
 * entity in memory only. The singleton holds no state.
 */
package com.cylavik.im.imsdk.msg;

import android.text.TextUtils;

import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.helper.DBHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.imsdk.utils.GroupNicknameUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.json.JSONObject;

public class RecallMsgUtils {
    private static final String TAG = "RecallMsgUtils";

    /**
     * Values for the pullType/recallSource argument; only HISTORY is ever compared, and it stops
     * the unread count from being decremented.
     */
    public static final int OFFLINE = 1;
    public static final int HISTORY = 2;

    private RecallMsgUtils() {
    }

    /**
     * The holder class creates the single instance the first time it is loaded.
     */
    public static RecallMsgUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final RecallMsgUtils INSTANCE = new RecallMsgUtils();
    }

    /**
     * IM推送撤回消息的逻辑处理
     * 1.更新本地会话：如果当前正好在同一个会话，更新内存中的成员变量集合msgList
     * 2.在当前会话且聊天类型为2，或不在当前会话时，未读数减1
     * 3.会话的最后一条消息是撤回消息，会话的展示信息 lastMsgWithName 更新
     * 4.更新消息库中消息内容
     */
    public void messageRecall(long fromId, long convId, int convType, long msgId, String fromName) {
        // Stays empty when the user recalled their own message; that empty name, together with the
        // own-recall text, tells messageRecallUpdateMessage to skip the name masking.
        String rmName = "";
        String rmString = "";
        //校验是否是自己发的消息
        if (String.valueOf(fromId).equals(IMLibManager.getInstance().getUid())) {
            rmString = "你撤回了一条消息";
        } else {
            //校验群成员
            String nameFromMembers = GroupNicknameUtils.getInstance().getNicknameFromMembers(DataManager.getInstance().getGroup(convId), fromId);
            if (GroupNicknameUtils.getInstance().isNull(nameFromMembers)) {
                //如果群成员名字为空，用消息中携带的发消息人的名字，它也为空则给一串ID值
                if (TextUtils.isEmpty(fromName)) {
                    // Falls back to the raw id, so sender 1001 with no nickname and no name yields
                    // "1001撤回了一条消息".
                    fromName = String.valueOf(fromId);
                }
            } else {
                //取群昵称成功，按群昵称逻辑返回
                fromName = nameFromMembers;
            }
            rmName = fromName;
            rmString = fromName + "撤回了一条消息";
        }
        // Java evaluates arguments left to right, so the conversation is updated (unread count,
        // cached list, lastMsgWithName) before the stored message is rewritten. Both results then
        // feed the last-message swap, which does nothing if either is null.
        updateChatMsgForConversationEntity(messageRecallUpdateConv(msgId, rmString, convId, convType),
                messageRecallUpdateMessage(rmString, rmName, msgId));
        // Runs only after both the conversation and the message are updated, so the refreshed
        // screen shows the notice.
        DataManager.getInstance().updateUI(convId);
    }

    /**
     * 撤回的消息是会话最后一条消息时，更新会话的最后一条消息
     */
    private void updateChatMsgForConversationEntity(ConversationEntity conv, ChatMsgEntity entity) {
        if (conv == null || entity == null) {
            return;
        }
        // Replaces the conversation's last entity only when the recalled message is the last one;
        // otherwise the preview keeps its current message.
        if (conv.getLastMsgId() == entity.getMsgSvrId()) {
            conv.setLastMsgEntity(entity);
        }
    }

    /**
     * 消息撤回更新本地消息
     *
     * @param rmString 要更新的内容
     */
    private ChatMsgEntity messageRecallUpdateMessage(String rmString, String rmName, long msgId) {
        // Returns null when the message is not stored locally, which turns the later last-message
        // swap into a no-op.
        ChatMsgEntity entity = DBMsgHelper.getInstance().getMsgByMsgId(msgId);
        if (entity == null) {
            Log.i(TAG, "Message Recall Push null == entity，本地没有该撤回消息");
            return entity;
        }
        // For someone else's recall, passes the range from 0 to the name's length, which is the
        // name prefix of the notice; for example "Amy撤回了一条消息" gives 0 to 3. The own-recall text
        // has no name and skips this step.
        if (!"你撤回了一条消息".equals(rmString)) {
            String tempName = rmName;
            // An empty rmName falls back to the name stored on the message.
            if (CommonUtils.getInstance().isNull(rmName)) {
                tempName = entity.getFromName();
            }
            CtrlMsgUtils.getInstance().dealMaskGroup(entity, 0, tempName.length(), TypeConvert.parseLong(entity.getFrom()), 0, 0, "");
        }
        // The content and the type are changed before the single database write below.
        entity.setContent(rmString);
        //105: 撤回提示消息
        entity.setMsgType(105);
        Log.i(TAG, "Message Recall Push 更新本地消息");
        DBHelper.getInstance().update(entity, true);
        return entity;
    }

    /**
     * 撤回消息更新本地会话信息(已读状态)
     */
    private ConversationEntity messageRecallUpdateConv(long msgId, String rmString, long convId, int convType) {
        ConversationEntity conv = DataManager.getInstance().getConversation(convId);
        if (conv == null) {
            Log.i(TAG, "Message Recall messageRecallUpdateConv null==conv,本地没有该会话");
            return conv;
        }
        // Read once; both branches below write this snapshot minus one.
        int unreadCount = conv.getUnreadCount();
        // For the open conversation, patches the cached list entry so the screen shows the notice
        // without reloading. An empty list returns early and also skips the lastMsgWithName update
        // further down.
        if (ImMsgManager.getInstance().getCurrentConvId() == convId) {
            Log.i(TAG, "Message Recall currentConvId == chatId,在当前会话");
            List<ChatMsgEntity> msgList = conv.getChatMsgEntityList();
            if (msgList == null || msgList.isEmpty()) {
                Log.i(TAG, "Message Recall Push messageRecallUpdateConv null == msgList || msgList.isEmpty()");
                return conv;
            }

            for (ChatMsgEntity entity : msgList) {
                if (msgId == entity.getMsgSvrId()) {
                    entity.setContent(rmString);
                    entity.setMsgType(105);
                    break;
                }
            }
            //在当前会话且聊天类型为2时 未读数减1
            if (ImMsgManager.getInstance().getCurrentChatType() == 2) {
                // The guard keeps the count from going below 0.
                if (unreadCount > 0) {
                    conv.setUnreadCount(unreadCount - 1);
                    DBHelper.getInstance().update(conv, true);
                }
            }
        } else {
            Log.i(TAG, "Message Recall currentConvId!= chatId,不在当前会话");
            Log.i(TAG, "Message Recall 未读数unreadCount=" + unreadCount);
            if (unreadCount > 0) {
                conv.setUnreadCount(unreadCount - 1);
                DBHelper.getInstance().update(conv, true);
            }
        }
        // May write the conversation a second time, after the unread update, so the preview text
        // matches the notice.
        if (msgId == conv.getLastMsgId()) {
            conv.setLastMsgWithName(rmString);
            DBHelper.getInstance().update(conv, true);
            Log.i(TAG, "Message Recall 更新会话最后一条消息内容last_msg_with_name=" + rmString);
        }
        return conv;
    }

    /**
     * @param optExtra 消息的扩展信息，含撤回消息id时做撤回处理
     */
    public void processRecallOptionMsg(String optExtra, ChatMsgEntity msgEntity, int pullType) {
        // Treats the sender of the carrying message as the person who recalled. A recallMsgId that
        // is not numeric makes Long.valueOf throw; that exception, like a JSON parse failure, is
        // caught below and only logged.
        if (msgEntity == null) {
            return;
        }
        if (!CommonUtils.getInstance().isNull(optExtra)) {
            try {
                JSONObject jsonObject = new JSONObject(optExtra);
                if (jsonObject.has("recallMsgId")) {
                    String recallMsgId = jsonObject.optString("recallMsgId");
                    Log.i(TAG, "pull offline recallMsgId=" + recallMsgId + ",content=" + optExtra);
                    recallMsg(msgEntity.getConvId(), msgEntity.getConvType(),
                            TypeConvert.parseLong(msgEntity.getFrom()), Long.valueOf(recallMsgId)
                            , pullType);
                }
            } catch (Exception e) {
                Log.i(TAG, "pull offline 撤回消息extra解析失败");
                Log.printErrStackTrace(TAG, e, "");
            }
        }
    }

    /**
     * 处理pull接口拉取的离线消息的逻辑处理
     * 1.更新消息库中消息内容
     * 2.如果当前正好在同一个会话，更新内存中的成员变量集合msgList
     * 3.如果消息不是当前会话且不是历史消息，未读数减1
     * 4.会话的最后一条消息是撤回消息，会话的展示信息 lastMsgWithName 更新
     */
    private void recallMsg(long convId, int convType, long fromId, long msgId, int recallSource) {
        // Unlike messageRecall, has no fallback to a carried sender name (a missing nickname goes
        // straight to the id) and does not refresh the UI.
        String rmName = "";
        String rmString = "";
        //校验是否是自己发的消息
        if (TypeConvert.longToString(fromId).equals(IMLibManager.getInstance().getUid())) {
            rmString = "你撤回了一条消息";
        } else {
            String nameFromMembers = GroupNicknameUtils.getInstance().getNicknameFromMembers(DataManager.getInstance().getGroup(convId),
                    TypeConvert.normalizeLong(fromId));
            if (GroupNicknameUtils.getInstance().isNull(nameFromMembers)) {
                //如果群成员对象或群成员名字为空 则给一串ID值
                nameFromMembers = String.valueOf(fromId);
            }
            rmName = nameFromMembers;
            rmString = nameFromMembers + "撤回了一条消息";
        }
        // The stored message is rewritten first so that the returned entity can become the
        // conversation's last entity.
        ChatMsgEntity currentEntity = messageRecallUpdateMessage(rmString, rmName, msgId);
        recallMessageUpdateConv(convId, convType, msgId, rmString, currentEntity, recallSource);
    }

    /**
     * 撤回消息更新本地会话信息(已读状态)
     */
    private void recallMessageUpdateConv(long convId, int convType, long msgId, String rmString,
                                         ChatMsgEntity currentEntity, int recallSource) {
        ConversationEntity conv = DataManager.getInstance().getConversation(convId);
        if (conv == null) {
            Log.i(TAG, "Message Recall messageRecallUpdateConv null==conv,本地没有该会话");
            return;
        }
        // Unlike messageRecallUpdateConv, the open conversation never decrements the unread count
        // here, whatever the chat type.
        if (ImMsgManager.getInstance().getCurrentConvId() == convId) {
            Log.i(TAG, "Message Recall currentConvId == chatId,在当前会话");
            List<ChatMsgEntity> msgList = conv.getChatMsgEntityList();
            if (msgList == null || msgList.isEmpty()) {
                Log.i(TAG, "Message Recall Push messageRecallUpdateConv null == msgList || msgList.isEmpty()");
                return;
            }

            for (ChatMsgEntity entity : msgList) {
                if (msgId == entity.getMsgSvrId()) {
                    entity.setContent(rmString);
                    entity.setMsgType(105);
                    break;
                }
            }
        } else {
            Log.i(TAG, "Message Recall currentConvId!= chatId,不在当前会话");
            //如果不是历史消息拉取来的撤回消息  做未读数处理，历史消息不做未读数的处理
            if (recallSource != RecallMsgUtils.HISTORY) {
                if (conv.getUnreadCount() > 0) {
                    conv.setUnreadCount(conv.getUnreadCount() - 1);
                    DBHelper.getInstance().update(conv, true);
                }
            }
        }
        if (msgId == conv.getLastMsgId()) {
            conv.setLastMsgWithName(rmString);
            // currentEntity is null when the message was not stored locally; the preview text is
            // still updated.
            if (currentEntity != null) {
                conv.setLastMsgEntity(currentEntity);
            }
            DBHelper.getInstance().update(conv, true);
            Log.i(TAG, "Message Recall 更新会话最后一条消息内容last_msg_with_name=" + rmString);
        }
    }

    /**
     * 将撤回类型（116）的消息转换为撤回提示消息
     */
    public void processOriginRecallMsg(ChatMsgEntity entity) {
        // Changes only the entity in memory and writes nothing to the database itself.
        if (entity == null) {
            return;
        }
        if (entity.getMsgType() != 116) {
            return;
        }
        String rmString;
        String rmName;
        //校验是否是自己发的消息
        if (entity.getFrom().equals(IMLibManager.getInstance().getUid())) {
            rmName = "";
            rmString = "你撤回了一条消息";
        } else {
            String nameFromMembers = GroupNicknameUtils.getInstance().getNicknameFromMembers(DataManager.getInstance().getGroup(entity.getConvId()),
                    TypeConvert.parseLong(entity.getFrom()));
            // Fallback order is group nickname, then the name carried on the message, then the
            // sender id string.
            if (GroupNicknameUtils.getInstance().isNull(nameFromMembers)) {
                //如果群成员对象或群成员名字为空  消息中携带的发消息人的名字是null则给一串ID值
                if (!TextUtils.isEmpty(entity.getFromName())) {
                    nameFromMembers = entity.getFromName();
                } else {
                    nameFromMembers = String.valueOf(entity.getFrom());
                }
            }
            rmName = nameFromMembers;
            rmString = nameFromMembers + "撤回了一条消息";
        }

        if (!"你撤回了一条消息".equals(rmString)) {
            String tempName = rmName;
            if (CommonUtils.getInstance().isNull(rmName)) {
                tempName = entity.getFromName();
            }
            CtrlMsgUtils.getInstance().dealMaskGroup(entity, 0, tempName.length(), TypeConvert.parseLong(entity.getFrom()), 0, 0, "");
        }
        entity.setContent(rmString);
        entity.setMsgType(105);
    }

    private void handleMessageRecallAtMsgOrReceiptMsg(int emMsgType, long chatId, ConversationEntity conv, long msgId, int sType) {
    }

}
