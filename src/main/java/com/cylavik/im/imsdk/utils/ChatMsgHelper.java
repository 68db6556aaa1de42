/*
 * Builds chat message entities and rewrites or reads their content, and classifies numeric message
 * and command types. Locally created messages take their time and ids from the clock and their
 * sender from IMLibManager. Messages from the server carry the server's id and timestamp. Type 100
 * content is either plain text or a JSON object with "text", "at_id" and optional "at_all". The
 * compress methods write that form, and extractText and filterAtSomebody read it back. File
 * messages are linked to a chat message by its server id and stored through DBManager. The
 * predicates at the end fix which numeric codes count as supported, control, file, red-packet or
 * play messages.
 */
package com.cylavik.im.imsdk.utils;

import com.cylavik.im.model.comm.account.IMLibManager;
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

    private static class ChatMsgHelperHolder{
        /**
         * The nested holder creates the single instance on first use of getInstance, relying on
         * the JVM's thread-safe class initialisation.
         */
        private static ChatMsgHelper sInstance = new ChatMsgHelper();
    }

    private ChatMsgHelper(){}

    public static ChatMsgHelper getInstance(){
        return ChatMsgHelperHolder.sInstance;
    }

    public ChatMsgEntity getChatMsgEntity(long chatId){
        ChatMsgEntity chatMsgEntity = getChatMsgEntity();
        chatMsgEntity.setChatId(chatId);
        return chatMsgEntity;
    }

    public ChatMsgEntity getChatMsgEntity(){
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        chatMsgEntity.setCreateTime(System.currentTimeMillis()); //本地默认使用当前的毫秒数
        chatMsgEntity.setSenderId(String.valueOf(IMLibManager.getInstance().getUid()));
        chatMsgEntity.setSenderName(IMLibManager.getInstance().getUserName());
        // The local id and the server id are both set to the creation millis. Two messages created
        // in the same millisecond therefore get equal ids.
        chatMsgEntity.setMsgLocalId(chatMsgEntity.getCreateTime()); //本地默认使用当前的毫秒数
        chatMsgEntity.setMsgSvrId(chatMsgEntity.getMsgLocalId());
        chatMsgEntity.setFromDomain(0);
        // Send state 1 marks a locally created message; createChatMsgFromServer uses 0 instead.
        chatMsgEntity.setSendState(1);
        return chatMsgEntity;
    }

    /**
     * 创建服务器过来的消息
     * @param chatId
     * @param msgSvrId
     * @param timeStamp
     * @param text
     * @return
     */
    public ChatMsgEntity createChatMsgFromServer(long chatId, int chatType, long msgSvrId, int msgType, long timeStamp, String text){
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity();
        chatMsgEntity.setChatType(chatType);
        chatMsgEntity.setChatId(chatId);
        chatMsgEntity.setCreateTime(timeStamp);
        // For server messages the local id comes from the server timestamp, not from the device
        // clock. No sender fields are set here.
        chatMsgEntity.setMsgLocalId(chatMsgEntity.getCreateTime());
        chatMsgEntity.setMsgSvrId(msgSvrId);
        chatMsgEntity.setMsgType(msgType);
        chatMsgEntity.setContent(text);
        chatMsgEntity.setSendState(0);
        return chatMsgEntity;
    }

    /**
     * 单独插入文件消息
     * @param fileMsg
     */
    public void saveFileMsg(FileMsgEntity fileMsg){
        DBManager.getInstance().insertEntity(fileMsg);
    }

    public void setFileMsg(FileMsgEntity fileMsg, ChatMsgEntity chatMsgEntity){
        // The file entity is keyed by the chat message's server id, so msgSvrId must already hold
        // its final value before this call.
        fileMsg.setMsgId(chatMsgEntity.getMsgSvrId());
        chatMsgEntity.setFileMsg(fileMsg);
        DBManager.getInstance().insertEntity(fileMsg);
    }

    /**
     * 文件消息只读取其文件信息，不从服务器同步详情
     * @param chatMsgEntity
     */
    public void retryExtractDataFromServer(ChatMsgEntity chatMsgEntity){
        // Only types 101, 102 and 103 get past this check, and the method then does nothing more
        // than call getFileMsg.
        if(isFileMsg(chatMsgEntity.getMsgType())){
            chatMsgEntity.getFileMsg();
        }
    }

    public String extractText(ChatMsgEntity chatMsgEntity){
        // Only types 100, 1 and 2 are shown as text; every other type yields the fixed
        // placeholder.
        if(!supportMsgType(chatMsgEntity.getMsgType())){
            return "[不支持的消息]";
        }
        return extractContentText(chatMsgEntity);
    }

    private String extractContentText(ChatMsgEntity chatMsgEntity){
        if(chatMsgEntity.getMsgType() == 100){
            try{
                // Type 100 content may be plain text or the JSON written by the compress methods.
                // For {"text":"hi","at_id":[5]} the result is "hi". Text that is not valid JSON
                // throws here and is returned as it stands.
                JSONObject jsonObject = new JSONObject(chatMsgEntity.getContent());
                if(jsonObject.has("text")){
                    return jsonObject.optString("text");
                }else{
                    return chatMsgEntity.getContent();
                }
            }catch (JSONException e){
                return chatMsgEntity.getContent();
            }
        }else{
            return chatMsgEntity.getContent(); //纯文本消息
        }
    }

    /**
     * 去除@XXX符合
     * @param chatMsgEntity
     */
    public void filterAtSomebody(ChatMsgEntity chatMsgEntity){
        if (chatMsgEntity.getMsgType() == 100 && com.cylavik.im.model.comm.CommonUtils.getInstance().isJsonFormat(chatMsgEntity.getContent())) {
            try {
                JSONObject jsonObject = new JSONObject(chatMsgEntity.getContent());
                // optString returns "" when "text" is missing, so a JSON body without that key
                // becomes empty content.
                chatMsgEntity.setContent(jsonObject.optString("text"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.printErrStackTrace(TAG, e, "");
            }
        }
    }

    /**
     * 将最近联系人消息结构包含@某人提醒
     * @param chatMsgEntity
     */
    public void compressText2Json(Set<Long> atMsgSet, ChatMsgEntity chatMsgEntity){
        // A null or empty set, or any type other than 100, leaves the content untouched. A
        // JSONException is swallowed before setContent runs, so the content also stays as it was.
        if(chatMsgEntity.getMsgType() == 100 && atMsgSet != null && !atMsgSet.isEmpty()){
            try{
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                Iterator<Long> iterator = atMsgSet.iterator();
                while (iterator.hasNext()){
                    Long userId = iterator.next();
                    // -1001 表示@所有人
                    if(userId.longValue() != -1001L){
                        // The all-members marker is left out of at_id. For the set {7, -1001} and
                        // content "hello", the result is {"text":"hello","at_id":[7]}.
                        jsonArray.put(userId);
                    }
                }
                jsonObject.put("text", chatMsgEntity.getContent());
                jsonObject.put("at_id", jsonArray);
                chatMsgEntity.setContent(jsonObject.toString());

            }catch (JSONException e){
            }
        }
    }

    public boolean isJson(String content) {
        try {
            // The string counts as JSON only when it parses as an object; a JSON array or bare
            // value returns false.
            new JSONObject(content);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public void compressAtAllText2Json(Set<Long> atMsgSet, boolean bIsAtAll, ChatMsgEntity chatMsgEntity){
        // This works like compressText2Json, but when bIsAtAll is true it also writes at_all. An
        // empty set still skips everything, even with the flag set.
        if(chatMsgEntity.getMsgType() == 100 && atMsgSet != null && !atMsgSet.isEmpty()){
            try{
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                Iterator<Long> iterator = atMsgSet.iterator();
                while (iterator.hasNext()){
                    Long userId = iterator.next();
                    if(userId.longValue() != -1001L){
                        jsonArray.put(userId);
                    }
                }
                jsonObject.put("text", chatMsgEntity.getContent());
                jsonObject.put("at_id", jsonArray);
                if(bIsAtAll){
                    // at_all is stored as the string "true", not as a JSON boolean, and is omitted
                    // entirely when the flag is false.
                    jsonObject.put("at_all", String.valueOf(bIsAtAll));
                }
                chatMsgEntity.setContent(jsonObject.toString());

            }catch (JSONException e){
            }
        }
    }

    public boolean isContainsAtAllUser(Set<Long> atMsgSet, int msgType){
        if(msgType == 100 && atMsgSet != null && !atMsgSet.isEmpty()){
            Iterator<Long> iterator = atMsgSet.iterator();
            while (iterator.hasNext()) {
                Long userId = iterator.next();
                // This reports true only for type 100 messages whose set holds the -1001
                // all-members marker.
                if (userId.longValue() == -1001L) {
                    return true;
                }
            }
        }
        return false;
    }

    public void compressAtAllText2Json(ChatMsgEntity chatMsgEntity){
        if(chatMsgEntity.getMsgType() == 100){
            try{
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject.put("text", chatMsgEntity.getContent());
                // Every member is targeted here without a list, so at_id is written as an empty
                // array next to at_all "true".
                jsonObject.put("at_all", "true");
                jsonObject.put("at_id", jsonArray);
                chatMsgEntity.setContent(jsonObject.toString());

            }catch (JSONException e){
            }
        }
    }

    public JSONObject parseRedPacket(ChatMsgEntity chatMsgEntity){
        return parseRedPacket(chatMsgEntity.getContent(), chatMsgEntity.getMsgType());
    }

    /**
     * 解析红包内容
     * @param jsonStr
     * @return
     */
    private JSONObject parseRedPacket(String jsonStr, int msgType){
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The red-packet data sits in a nested object: under key "1" for type 107 and under
            // key "2" for type 108. Any other type, or a missing key, returns null.
            if(msgType == 107){
                return jsonObject.optJSONObject(String.valueOf(1));
            }else if(msgType == 108){
                return jsonObject.optJSONObject(String.valueOf(2));
            }
        }catch (JSONException e){
            e.printStackTrace();
            // Malformed content is logged and ends in the null return below.
            Log.printErrStackTrace(TAG, e, "");
        }
        return null;
    }

    /**
     * 是否支持的消息类型
     * @param msgType
     * @return
     */
    private boolean supportMsgType(int msgType){
        return msgType == 100
                || msgType == 1
                || msgType == 2;
    }

    public boolean isCtrlMsgType(int msgType){
        // Types 29 through 35 inclusive count as control messages.
        return msgType == 29
                || msgType == 30
                || msgType == 31
                || msgType == 32
                || msgType == 33
                || msgType == 34
                || msgType == 35;
    }

    public boolean isFileMsg(int msgType){
        // Types 101, 102 and 103 are file messages; this set also decides what
        // retryExtractDataFromServer acts on.
        return msgType == 101
                || msgType == 103
                || msgType == 102
                ;
    }

    /**
     * 是否是红包消息提示消息
     * @param msgType
     * @return
     */
    public boolean isRedPacketNoticeMsg(int msgType){
        return msgType == 108;
    }

    /**
     * 是否是播放指令开始消息
     * @param msgType
     * @return
     */
    public boolean isStartPlayMsg(int msgType){
        return msgType == 18;
    }

    /**
     * 是否是播放指令结束消息
     * @param msgType
     * @return
     */
    public boolean isStopPlayMsg(int msgType){
        return msgType == 19;
    }

    public boolean isSupportCmd(int cmdId){
        // Exactly these four command ids are treated as supported; any other id returns false.
        return cmdId == 5001
                || cmdId == 4001
                || cmdId == 5002
                || cmdId == 1012;
    }
}
