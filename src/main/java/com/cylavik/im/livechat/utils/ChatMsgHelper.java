/*
 * Builds, converts and classifies chat message entities through one lazily created shared
 * instance. Messages the user composes come from getChatMsgEntity, stamped with the current user
 * and time, and received ones come from createChatMsgFromServer. Text messages (type 100) are
 * wrapped into JSON carrying the text and the mentioned user ids, then unwrapped again by
 * extractText or filterAtSomebody. File message records are saved through DBManager, red packet
 * payloads are read out of the content JSON, and a set of predicates sorts message types and
 * commands by fixed code lists.
 */
package com.cylavik.im.livechat.utils;

import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.IMLibManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.entity.FileMsgEntity;
import com.cylavik.im.model.local.database.dbopt.DBManager;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatMsgHelper {
    private static final String TAG = ChatMsgHelper.class.getSimpleName();

    /**
     * The holder idiom creates sInstance when the holder class is first initialised, which the JVM
     * does once, on the first getInstance call, so creation is lazy and happens once even across
     * threads.
     */
    private static class ChatMsgHelperHolder {

        private static ChatMsgHelper sInstance = new ChatMsgHelper();
    }

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private ChatMsgHelper() {

    }

    public void saveFileMsg(FileMsgEntity fileMsgEntity) {
        DBManager.getInstance().insertEntity(fileMsgEntity);
    }

    /**
     * The file record takes the chat message's server id before it is inserted, so the stored row
     * carries the same id as the message; the chat entity is also linked to it in memory.
     */
    public void setFileMsg(FileMsgEntity fileMsg, ChatMsgEntity chatMsg) {
        fileMsg.setMsgId(chatMsg.getMsgSvrId());
        chatMsg.setFileMsg(fileMsg);
        DBManager.getInstance().insertEntity(fileMsg);
    }

    public void retryExtractDataFromServer(ChatMsgEntity chatMsgEntity) {
        if (isFileMsg(chatMsgEntity.getMsgType())) {
            chatMsgEntity.getFileMsg();
        }
    }

    /**
     * Builds a received message: its local id reuses the given timestamp and its send state is 0,
     * whereas messages from getChatMsgEntity get send state 1.
     */
    public ChatMsgEntity createChatMsgFromServer(long chatId, int chatType, long msgId,
                                                 int msgType, long timestamp, String content) {
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        chatMsgEntity.setChatType(chatType);
        chatMsgEntity.setChatId(chatId);
        chatMsgEntity.setCreateTime(timestamp);
        chatMsgEntity.setMsgLocalId(chatMsgEntity.getCreateTime());
        chatMsgEntity.setMsgSvrId(msgId);
        chatMsgEntity.setMsgType(msgType);
        chatMsgEntity.setContent(content);
        chatMsgEntity.setSendState(0);
        return chatMsgEntity;
    }

    public ChatMsgEntity getChatMsgEntity(long chatId) {
        ChatMsgEntity chatMsgEntity = getChatMsgEntity();
        chatMsgEntity.setChatId(chatId);
        return chatMsgEntity;
    }

    /**
     * Stamps a new message with the current uid, user name and clock; the local and server ids
     * both start as the creation time, so a message made at T ms has both ids equal to T.
     */
    public ChatMsgEntity getChatMsgEntity() {
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        long uid = IMLibManager.getInstance().getUid();
        chatMsgEntity.setCreateTime(System.currentTimeMillis());
        chatMsgEntity.setSenderId(String.valueOf(uid));
        chatMsgEntity.setSenderName(ConfigInfo.userName);
        chatMsgEntity.setMsgLocalId(chatMsgEntity.getCreateTime());
        chatMsgEntity.setMsgSvrId(chatMsgEntity.getMsgLocalId());
        chatMsgEntity.setFromDomain(0);
        chatMsgEntity.setSendState(1);
        return chatMsgEntity;
    }

    public static ChatMsgHelper getInstance() {
        return ChatMsgHelperHolder.sInstance;
    }

    /**
     * Only types 100, 1 and 2 yield their text; every other type yields the fixed placeholder
     * string.
     */
    public String extractText(ChatMsgEntity chatMsgEntity) {
        String msg = null;
        if (supportMsgType(chatMsgEntity.getMsgType())) {
            msg = extractContentText(chatMsgEntity);
        } else {
            msg = "[不支持的消息]";
        }
        return msg;
    }

    // 100 is the text message type; -1001 stands for "@all" and is not written into at_id
    public void compressText2Json(Set<Long> atUsers, ChatMsgEntity chatMsgEntity) {
        // Content is left as is unless the message is text and at least one mention is given.
        // Example: atUsers {5, -1001} with content "hi" becomes {"text":"hi","at_id":[5]}; a set
        // holding only -1001 gives an empty at_id array. The comparison unboxes each element, so a
        // null entry throws NullPointerException.
        if (chatMsgEntity.getMsgType() == 100 && atUsers != null
                && !atUsers.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                Iterator<Long> iterator = atUsers.iterator();
                while (iterator.hasNext()) {
                    Long atUserId = iterator.next();
                    if (atUserId != -1001L) {
                        jsonArray.put(atUserId);
                    }
                }
                jsonObject.put("text", chatMsgEntity.getContent());
                jsonObject.put("at_id", jsonArray);
                chatMsgEntity.setContent(jsonObject.toString());
            } catch (JSONException e) {
                return;
            }
        }
    }

    /**
     * Always marks at_all and writes an empty at_id array, naming no individual users.
     */
    public void compressAtAllText2Json(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity.getMsgType() == 100) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject.put("text", chatMsgEntity.getContent());
                jsonObject.put("at_all", "true");
                jsonObject.put("at_id", jsonArray);
                chatMsgEntity.setContent(jsonObject.toString());
            } catch (JSONException e) {
                return;
            }
        }
    }

    /**
     * Works like compressText2Json but can also add at_all; a null or empty set leaves the content
     * untouched even when atAll is true.
     */
    public void compressAtAllText2Json(Set<Long> atUsers, boolean atAll, ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity.getMsgType() == 100 && atUsers != null && !atUsers.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                Iterator<Long> iterator = atUsers.iterator();
                while (iterator.hasNext()) {
                    Long atUserId = iterator.next();
                    if (atUserId != -1001L) {
                        jsonArray.put(atUserId);
                    }
                }
                jsonObject.put("text", chatMsgEntity.getContent());
                jsonObject.put("at_id", jsonArray);
                // at_all is written only in this branch, so its value is always the string "true".
                if (atAll) {
                    jsonObject.put("at_all", String.valueOf(atAll));
                }
                chatMsgEntity.setContent(jsonObject.toString());
            } catch (JSONException e) {
                return;
            }
        }
    }

    private boolean supportMsgType(int msgType) {
        return (msgType == 100
                || msgType == 1
                || msgType == 2);
    }

    public boolean isFileMsg(int msgType) {
        return (msgType == 101
                || msgType == 103
                || msgType == 102);
    }

    public boolean isRedPacketNoticeMsg(int msgType) {
        return (msgType == 108);
    }

    public boolean isSupportCmd(int cmd) {
        return (cmd == 5001)
                || (cmd == 4001)
                || (cmd == 5002)
                || (cmd == 1012);
    }

    public boolean isCtrlMsgType(int msgType) {
        return msgType == 0
                || msgType == 1
                || msgType == 2
                || msgType == 3
                || msgType == 4
                || msgType == 5
                || msgType == 6
                || msgType == 7
                || msgType == 8
                || msgType == 11
                || msgType == 12
                || msgType == 13
                || msgType == 14
                || msgType == 15
                || msgType == 9
                || msgType == -1001
                ||msgType==105;
    }

    /**
     * Only type 100 content is parsed as JSON; its text value is returned when present, while a
     * parse failure or a missing text key falls back to the raw content.
     */
    private String extractContentText(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity.getMsgType() == 100) {
            try {
                JSONObject jsonObject = new JSONObject(chatMsgEntity.getContent());
                if (jsonObject.has("text")) {
                    return jsonObject.optString("text");
                }
            } catch (JSONException e) {
                return chatMsgEntity.getContent();
            }
        }

        return chatMsgEntity.getContent();
    }

    public void filterAtSomebody(ChatMsgEntity chatMsgEntity) {
        // The isJsonFormat check leaves plain text content as it is; if the JSON has no text key,
        // optString yields an empty string, which then replaces the content.
        if ((chatMsgEntity.getMsgType() == 100) && CommonUtils.getInstance().isJsonFormat(chatMsgEntity.getContent())) {
            try {
                JSONObject jsonObject = new JSONObject(chatMsgEntity.getContent());
                String content = jsonObject.optString("text");
                chatMsgEntity.setContent(content);
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        }

    }

    public boolean isContainsAtAllUser(Set<Long> atIds, int msgType) {
        // True only for a text message whose mention set contains -1001; any other type, or a null
        // or empty set, gives false.
        if (msgType == 100 && atIds != null && !atIds.isEmpty()) {
            Iterator<Long> iterator = atIds.iterator();
            while (iterator.hasNext()) {
                long atUId = iterator.next();
                if (atUId == -1001L) {
                    return true;
                }
            }
        }
        return false;
    }

    public JSONObject parseRedPacket(ChatMsgEntity chatMsgEntity) {
        return parseRedPacket(chatMsgEntity.getContent(), chatMsgEntity.getMsgType());
    }

    // 107: red packet message, keyed "1"; 108: red packet notice, keyed "2"
    private JSONObject parseRedPacket(String redPacketContent, int msgType) {
        // Returns null for any type other than 107 and 108, for content that does not parse, or
        // when the key does not hold a JSON object.
        try {
            JSONObject jsonObject = new JSONObject(redPacketContent);
            if (msgType == 107) {
                return jsonObject.optJSONObject(String.valueOf(1));
            }
            if (msgType == 108) {
                return jsonObject.optJSONObject(String.valueOf(2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return null;
    }

    public boolean isStartPlayMsg(int msgType) {
        return msgType == 18;
    }

    public boolean isStopPlayMsg(int msgType) {
        return msgType == 19;
    }
}
