/*
 * Reads and writes chat messages in the local database, and a few values kept in the in-memory
 * conversation cache. Pages of history are loaded by server message id (MSG_SVR_ID), newest first,
 * going back from a given message. The next server id for a conversation is the last known id plus
 * one, taken from the cache when it has messages and from the database otherwise. Raw SQL cursors
 * give the maximum send time, the maximum id and the ids flagged as deleted.
 */
package com.cylavik.im.imsdk.msg;

import android.database.Cursor;

import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.local.greenopt.GreenDaoHelper;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

/** 处理本地缓存的消息
 */

public class DBMsgHelper {
    private static final String TAG = "DBMsgHelper";

    private DBMsgHelper(){};

    public static DBMsgHelper getInstance() {
        return Holder.sInstance;
    }


    /**
     * 根据条件加载会话的聊天记录
     *
     * @param convId         会话id
     * @param fromMsgBean  参照msglist最后一条消息
     * @param msgCount       消息条数
     * @return list
     */
    public List<ChatMsgEntity> loadMsgsByConv(long convId, ChatMsgEntity fromMsgBean, int msgCount) {
        // With no reference message, Long.MAX_VALUE lets the query start from the newest stored
        // message.
        long curMsgId = (fromMsgBean != null) ? fromMsgBean.getMsgSvrId() : Long.MAX_VALUE;
        // A count of zero or less falls back to 12. For example, fromMsgBean id 500 and count 0
        // ask for up to 12 messages with ids below 500, in descending id order.
        int limitCount = msgCount > 0 ? msgCount : 12;

        String cond = "where CONV_ID = ? and MSG_SVR_ID < ? order by MSG_SVR_ID desc limit ?";
        List<ChatMsgEntity> msgList= ChatMsgDaoUtil.query(cond, String.valueOf(convId), String.valueOf(curMsgId), String.valueOf(limitCount));
        SortMsgUtils.getInstance().sortMsgsByDesc(msgList);
        return msgList;
    }

    /**
     * 删除某个会话的所有聊天记录
     *
     * @param convId 会话id
     */
    public void deleteMsgsByConv(long convId) {
        String cond = "where CONV_ID = ? ";
        // The rows are queried first and then deleted as entities. A conversation with no rows
        // gives an empty delete.
        List<ChatMsgEntity> toDelList= ChatMsgDaoUtil.query(cond, String.valueOf(convId));
        ChatMsgDaoUtil.delete(toDelList);
    }

    /**
     * 根据id查询一条消息
     *
     * @param msgId 消息id
     */
    public ChatMsgEntity getMsgByMsgId(long msgId) {
        List<ChatMsgEntity> msgList= ChatMsgDaoUtil.query("where MSG_SVR_ID = ?", String.valueOf(msgId));
        if(null != msgList && !msgList.isEmpty()){
            // If several rows share the id, the first one the query returns is used. Returns null
            // when there is no match.
            return msgList.get(0);
        }else{
            return null;
        }
    }

    /**
     * The same lookup for a server id given as text.
     */
    public ChatMsgEntity getMsgByMsgId(String msgId) {
        // The text is converted with TypeConvert.parseLong, so the result depends on how that
        // parses the string.
        return getMsgByMsgId(TypeConvert.parseLong(msgId));
    }

    /**
     * 批量保存聊天记录
     *
     * @param msgList list
     */
    public void insertChatMsgBatched(List<ChatMsgEntity> msgList) {
        // Null or empty lists skip the database call.
        if(null != msgList && !msgList.isEmpty()){
            ChatMsgDaoUtil.insertAll(msgList);
        }
    }

    /**
     * 获取数据库中已经收到最大msg timestamp 目前标记发送状态为0：成功后的消息 避免下拉同步时候获取到自己发出去返回的
     * timestamp
     */
    public long getLastMsgTimeStamp() {
        long timeStamp = 0;
        // Only rows with SEND_STATE 0 count, so messages this client sent and is still tracking do
        // not move the sync point. Returns 0 when the query gives no row.
        String sql = "select MAX(T.CREATE_TIME) TIME from CHAT_MSG_ENTITY T where T.SEND_STATE = 0";
        Cursor cursor = GreenDaoHelper.getInstance().rawQuery(sql);
        if (cursor != null && cursor.moveToFirst()) {
            timeStamp = cursor.getLong(0);
            cursor.close();
        }
        return timeStamp;
    }

    /**
     * 获取serve id
     */
    public long getMsgServerId(long convId) {
        // For example, if the last known id is 1200 this returns 1201. With no cache and no rows
        // the result is 1.
        return getLastMsgId(convId) + 1;
    }

    /**
     * 得到最后一条消息ID serverMsgId
     */
    private long getLastMsgId(long convId) {
        ConversationEntity chatConvEntity = DataManager.getInstance().getConversationFromMap(convId);
        long msgId = 0;
        if (null != chatConvEntity) {
            List<ChatMsgEntity> chatMsgEntityList = chatConvEntity.getChatMsgEntityList();
            if (null != chatMsgEntityList && chatMsgEntityList.size() > 0) {
                // The last element of the cached list is taken as the latest. If it is null the
                // method returns 0 and does not check the database.
                ChatMsgEntity msgObj = chatMsgEntityList.get(chatMsgEntityList.size() - 1);
                if (null != msgObj) {
                    msgId = msgObj.getMsgSvrId();
                }
                return msgId;
            }
        }
        // The database is queried only when the conversation is not cached or its cached list is
        // empty.
        String sql = "select MAX(T.MSG_SVR_ID) msgId from CHAT_MSG_ENTITY T where T.CONV_ID = "
                + String.valueOf(convId);
        Cursor cursor = GreenDaoHelper.getInstance().rawQuery(sql);
        if (cursor != null && cursor.moveToFirst()) {
            msgId = cursor.getLong(0);
            cursor.close();
        }
        return msgId;
    }

    public List<Long> getDeleteMsgListByUid() {
        List<Long> uids = new ArrayList<>();
        Cursor cursor = null;
        try {
            String sql = "select MSG_SVR_ID from CHAT_MSG_ENTITY  where IS_DELETED = 1";
            cursor = GreenDaoHelper.getInstance().rawQuery(sql);
            // Collects MSG_SVR_ID from each row with IS_DELETED = 1. An error is logged, and the
            // ids read before it are still returned.
            while (null != cursor && cursor.moveToNext()) {
                long msgId = cursor.getLong(0);
                uids.add(msgId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            // The cursor is closed in finally, so it is released on both the normal and the error
            // path.
            if (null != cursor) {
                cursor.close();
            }
        }
        return uids;
    }

    /**
     * 获取当前会话所有未读消息ids
     * @param convId 会话id
     */
    public List<Long> getUnreadMsgIdsByConvIdFromMap(long convId){
        ConversationEntity conversationEntity = ConversationManager.getInstance().getChat(convId);
        List<Long> msgIdList = new ArrayList<>();
        if(null != conversationEntity){
            List<ChatMsgEntity> chatMsgEntityList = conversationEntity.getChatMsgEntityList();
            if(null != chatMsgEntityList && chatMsgEntityList.size() > 0) {
                for (ChatMsgEntity bean : chatMsgEntityList) {
                    if (null != bean && bean.getIsMsgRead()==0) {
                        msgIdList.add(bean.getMsgSvrId());
                    }
                }
            }
        }else{
            // Null means the conversation is not cached. An empty list means it is cached but has
            // no unread messages.
            return null;
        }
        return msgIdList;
    }

    private static class Holder {
        private static DBMsgHelper sInstance = new DBMsgHelper();
    }
}
