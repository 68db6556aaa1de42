/*
 * Maps ChatMsgEntity objects to rows of a message table and back, and can create that table.
 * createTable fixes the schema, while convertEntityToValues and parseDataFromCursor are the two
 * halves of the mapping that BaseDao's replace and query methods call; both must use the column
 * names from createTable. updateKeyAfterInsert and getKey tie the entity's id to _id, so after an
 * insert the entity holds the row id that later replaces and deletes match on.
 */
package com.cylavik.im.model.local.database.dao;

import android.content.ContentValues;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.local.database.config.DBConstants.MessageColumns;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

public class ChatMsgDao extends BaseDao<ChatMsgEntity> {

    public ChatMsgDao(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    /**
     * Runs one CREATE TABLE for the given name, so the same schema can live under any table name.
     * With ifNotExists true it does nothing when the table exists; otherwise execSQL throws.
     * SQLite gives any declared type containing "CHAR", such as varchar2, text affinity. The NOT
     * NULL columns (chatId, msgSvrId, msgLocalId, msgType, createTime, sendState) are always
     * filled with boxed values by convertEntityToValues. ext1 to ext5 have no MessageColumns
     * constants, so both mapping methods spell them as literals.
     */
    public static void createTable(SQLiteDatabase db, String tableName, boolean ifNotExists) {
        db.execSQL("create table " + (ifNotExists ? "IF NOT EXISTS " : "") + tableName + "(" +
         "_id integer primary key autoincrement," +
         "uid varchar2 ," +
         "guid varchar2 ," +
         "chatId integer not null," +
         "OFFSET integer," +
         "isHistoryMsg integer," +
         "msgSvrId integer not null," +
         "sceneId varchar2," +
         "content text, " +
         "fromDomain integer, " +
         "toDomain integer, " +
         "msgLocalId integer not null," +
         "msgType integer not null," +
         "chatType integer," +
         "cmdId integer," +
         "chatName text," +
         "serverSeq integer," +
         "senderId varchar2," +
         "toId varchar2 ," +
         "senderName text," +
         "showSendTime integer," +
         "createTime integer not null," +
         "sendState integer not null," +
         "sequence integer," +
         "localSeq integer," +
         "extra text," +
                "ext1 text," +
                "ext2 text," +
                "ext3 text," +
                "ext4 text," +
                "ext5 text);");
    }

    /**
     * Builds the row with one ContentValues entry per column. Numeric fields are boxed, and
     * isHistoryMsg is stored as 1 or 0.
     */
    @Override
    protected ContentValues convertEntityToValues(ChatMsgEntity entity) {
        ContentValues values = new ContentValues();
        // _id is set only for a non-zero id, and then replace overwrites that row. With id 0 the
        // column is left out, AUTOINCREMENT assigns a new id, and BaseDao stores it through
        // updateKeyAfterInsert. Example: a new message with id 0, written to a fresh table, comes
        // back with id 1.
        if (entity.getId() != 0) {
            values.put("_id", Long.valueOf(entity.getId()));
        }
        values.put(MessageColumns.CHAT_ID, Long.valueOf(entity.getChatId()));
        values.put(MessageColumns.UID, entity.getUid());
        values.put(MessageColumns.GUID, entity.getGuid());
        values.put(MessageColumns.OFFSET, Long.valueOf(entity.getOffset()));
        values.put(MessageColumns.MSG_SERVER_ID, Long.valueOf(entity.getMsgSvrId()));
        values.put(MessageColumns.MSG_LOCAL_ID, Long.valueOf(entity.getMsgLocalId()));
        values.put(MessageColumns.SCENE_ID, entity.getSceneId());
        values.put(MessageColumns.FROM_DOMAIN, Integer.valueOf(entity.getFromDomain()));
        values.put(MessageColumns.TO_DOMAIN, Integer.valueOf(entity.getToDomain()));
        values.put(MessageColumns.MSG_TYPE, Integer.valueOf(entity.getMsgType()));
        values.put(MessageColumns.SENDER_ID, entity.getSenderId());
        values.put(MessageColumns.CHAT_TYPE, Integer.valueOf(entity.getChatType()));
        values.put(MessageColumns.CHAT_NAME, entity.getChatName());
        values.put(MessageColumns.CMD_ID,Integer.valueOf(entity.getCmdId()));
        values.put(MessageColumns.SERVER_SEQ,Long.valueOf(entity.getServerSeq()));
        values.put(MessageColumns.SENDER_ID, entity.getSenderId());
        values.put(MessageColumns.TO_ID, entity.getToId());
        values.put(MessageColumns.SENDER_NAME, entity.getSenderName());
        values.put(MessageColumns.SHOW_SEND_TIME, Integer.valueOf(entity.getShowSendTime()));
        values.put(MessageColumns.CREATE_TIME, Long.valueOf(entity.getCreateTime()));
        values.put(MessageColumns.MSG_CONTENT, entity.getContent());
        values.put(MessageColumns.SEND_STATE, Integer.valueOf(entity.getSendState()));
        // Stored as 1 or 0; parseDataFromCursor treats only 1 as true.
        values.put(MessageColumns.IS_HISTORY_MSG, Integer.valueOf(entity.isHistoryMsg() ? 1 : 0));
        values.put(MessageColumns.LOCAL_SEQ, entity.getLocalSeq());
        values.put(MessageColumns.EXTRA, entity.getExtra());
        values.put("ext1",entity.getExt1());
        values.put("ext2",entity.getExt2());
        values.put("ext3",entity.getExt3());
        values.put("ext4",entity.getExt4());
        values.put("ext5",entity.getExt5());
        return values;
    }

    /**
     * Fills a new ChatMsgEntity from the current row, looking up each column by name, so the order
     * of the setters does not matter. The cursor must come from a SELECT * (as BaseDao's queries
     * are) so that every named column is present.
     */
    @Override
    protected ChatMsgEntity parseDataFromCursor(Cursor cursor) {
        ChatMsgEntity msg = new ChatMsgEntity();
        // _id is read back so the entity keeps its key for later replace and delete calls.
        msg.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        //uid
        msg.setUid(cursor.getString(cursor.getColumnIndex(MessageColumns.UID)));
        //guid
        msg.setGuid(cursor.getString(cursor.getColumnIndex(MessageColumns.GUID)));
        msg.setChatId(cursor.getLong(cursor.getColumnIndex(MessageColumns.CHAT_ID)));
        msg.setOffset(cursor.getLong(cursor.getColumnIndex(MessageColumns.OFFSET)));
        msg.setMsgSvrId(cursor.getLong(cursor.getColumnIndex(MessageColumns.MSG_SERVER_ID)));
        msg.setMsgLocalId(cursor.getLong(cursor.getColumnIndex(MessageColumns.MSG_LOCAL_ID)));
        msg.setSceneId(cursor.getString(cursor.getColumnIndex(MessageColumns.SCENE_ID)));
        msg.setMsgType(cursor.getInt(cursor.getColumnIndex(MessageColumns.MSG_TYPE)));
        msg.setSenderId(cursor.getString(cursor.getColumnIndex(MessageColumns.SENDER_ID)));
        msg.setSenderName(cursor.getString(cursor.getColumnIndex(MessageColumns.SENDER_NAME)));
        msg.setSendState(cursor.getInt(cursor.getColumnIndex(MessageColumns.SEND_STATE)));
        msg.setShowSendTime(cursor.getInt(cursor.getColumnIndex(MessageColumns.SHOW_SEND_TIME)));
        msg.setCreateTime(cursor.getLong(cursor.getColumnIndex(MessageColumns.CREATE_TIME)));
        msg.setContent(cursor.getString(cursor.getColumnIndex(MessageColumns.MSG_CONTENT)));
        // Any other stored value, including a NULL that getInt reads as 0, becomes false.
        msg.setHistoryMsg(cursor.getInt(cursor.getColumnIndex(MessageColumns.IS_HISTORY_MSG)) == 1);
        msg.setFromDomain(cursor.getInt(cursor.getColumnIndex(MessageColumns.FROM_DOMAIN)));
        msg.setChatType(cursor.getInt(cursor.getColumnIndex(MessageColumns.CHAT_TYPE)));
        msg.setChatName(cursor.getString(cursor.getColumnIndex(MessageColumns.CHAT_NAME)));
        msg.setCmdId(cursor.getInt(cursor.getColumnIndex(MessageColumns.CMD_ID)));
        msg.setServerSeq(cursor.getInt(cursor.getColumnIndex(MessageColumns.SERVER_SEQ)));
        msg.setToDomain(cursor.getInt(cursor.getColumnIndex(MessageColumns.TO_DOMAIN)));
        msg.setToId(cursor.getString(cursor.getColumnIndex(MessageColumns.TO_ID)));
        msg.setLocalSeq(cursor.getInt(cursor.getColumnIndex(MessageColumns.LOCAL_SEQ)));
        msg.setExtra(cursor.getString(cursor.getColumnIndex(MessageColumns.EXTRA)));
        msg.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
        msg.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
        msg.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
        msg.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
        msg.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
        return msg;
    }

    /**
     * Stores the row id from replace in the entity and returns it unchanged.
     */
    protected long updateKeyAfterInsert(ChatMsgEntity entity, long id) {
        entity.setId(id);
        return id;
    }

    /**
     * The _id value that BaseDao's delete methods match with "_id = ?".
     */
    public long getKey(ChatMsgEntity entity) {
        return entity.getId();
    }
}
