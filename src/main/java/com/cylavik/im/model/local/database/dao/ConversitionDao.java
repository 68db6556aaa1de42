/*
 * Maps ConversationEntity objects to rows of a conversation table and back, in the same way as the
 * message DAO. createTable fixes the columns, convertEntityToValues and parseDataFromCursor turn
 * entities into rows and back, and the two id hooks link the entity's id to _id for BaseDao's
 * replace and delete calls.
 */
package com.cylavik.im.model.local.database.dao;

import android.content.ContentValues;

import com.cylavik.im.model.entity.ConversationEntity;
import com.cylavik.im.model.local.database.config.DBConstants.ConvColumns;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

public class ConversitionDao extends BaseDao<ConversationEntity> {

    public ConversitionDao(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    /**
     * One CREATE TABLE for the given name, with IF NOT EXISTS added when ifNotExists is true.
     * chatId, chatType, lastMsgId and timeStamp are NOT NULL, and convertEntityToValues always
     * supplies boxed values for them. ext1 to ext5 are spelled as literals because ConvColumns has
     * no constants for them.
     */
    public static void createTable(SQLiteDatabase db, String tableName, boolean ifNotExists) {
        db.execSQL("create table " + (ifNotExists ? "IF NOT EXISTS " : "") + tableName + "(" +
                "_id integer primary key autoincrement," +
                "chatId integer not null," +
                "chatIcon text," +
                "chatName text," +
                "chatType integer not null," +
                "lastMsgId integer not null," +
                "timeStamp integer not null," +
                "ext1 text," +
                "ext2 text," +
                "ext3 text," +
                "ext4 text," +
                "ext5 text);");
    }

    /**
     * Leaves _id out when the entity's id is 0, so replace inserts a new row with an AUTOINCREMENT
     * id. A non-zero id makes replace overwrite that row, rewriting every column.
     */
    @Override
    protected ContentValues convertEntityToValues(ConversationEntity entity) {
        ContentValues values = new ContentValues();
        if (entity.getId() != 0) {
            values.put("_id", Long.valueOf(entity.getId()));
        }
        values.put(ConvColumns.CHAT_ID, Long.valueOf(entity.getChatId()));
        values.put(ConvColumns.CHAT_NAME, entity.getChatName());
        values.put(ConvColumns.CHAT_TYPE, Integer.valueOf(entity.getChatType()));
        values.put(ConvColumns.CHAT_ICON, entity.getChatIcon());
        values.put(ConvColumns.TIME_STAMP, Long.valueOf(entity.getTimeStamp()));
        values.put(ConvColumns.LAST_MSG_ID, Long.valueOf(entity.getLastMsgId()));
        values.put("ext1", entity.getExt1());
        values.put("ext2", entity.getExt2());
        values.put("ext3", entity.getExt3());
        values.put("ext4", entity.getExt4());
        values.put("ext5", entity.getExt5());
        return values;
    }

    /**
     * Reads each column by name from a SELECT * row into a new ConversationEntity, so the column
     * order in the table does not matter.
     */
    @Override
    protected ConversationEntity parseDataFromCursor(Cursor cursor) {
        ConversationEntity conv = new ConversationEntity();
        conv.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        conv.setChatId(cursor.getLong(cursor.getColumnIndex(ConvColumns.CHAT_ID)));
        conv.setChatName(cursor.getString(cursor.getColumnIndex(ConvColumns.CHAT_NAME)));
        conv.setChatType(cursor.getInt(cursor.getColumnIndex(ConvColumns.CHAT_TYPE)));
        conv.setChatIcon(cursor.getString(cursor.getColumnIndex(ConvColumns.CHAT_ICON)));
        conv.setTimeStamp(cursor.getLong(cursor.getColumnIndex(ConvColumns.TIME_STAMP)));
        conv.setLastMsgId(cursor.getLong(cursor.getColumnIndex(ConvColumns.LAST_MSG_ID)));
        conv.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
        conv.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
        conv.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
        conv.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
        conv.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
        return conv;
    }

    /**
     * Writes the id from replace back into the entity, so a later updateEntity or deleteEntity
     * targets the same row.
     */
    @Override
    protected long updateKeyAfterInsert(ConversationEntity entity, long id) {
        entity.setId(id);
        return id;
    }

    /**
     * Supplies the _id that BaseDao's "_id = ?" deletes match on.
     */
    @Override
    protected long getKey(ConversationEntity entity) {
        return entity.getId();
    }
}
