/*
 * Maps file-message records between FileMsgEntity objects and rows of a table whose name the
 * caller passes in, so one column layout can back several tables. createTable builds that layout.
 * convertEntityToValues and parseDataFromCursor translate the same set of columns in each
 * direction. updateKeyAfterInsert and getKey tie the entity's id to the _id column, and the
 * constructor hands the database to BaseDao.
 */
package com.cylavik.im.model.local.database.dao;

import android.content.ContentValues;

import com.cylavik.im.model.entity.FileMsgEntity;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

public class FileMessageDao extends BaseDao<FileMsgEntity> {

    /**
     * The table name is concatenated into the SQL as is, so it must be a valid SQLite identifier.
     * With ifNotExists false, calling this for a table that already exists makes execSQL throw.
     * msgId is declared unique, so the table holds at most one row per message id.
     */
    public static void createTable(SQLiteDatabase db, String tableName, boolean ifNotExists) {
        // Column order here does not matter to the mapping methods below, since they find every
        // column by name.
        db.execSQL("create table " + (ifNotExists ? "IF NOT EXISTS " : "") + tableName
                + "(_id integer primary key autoincrement,"
                + "msgId integer not null unique,"
                + "url text,"
                + "filePath text,"
                + "name text,"
                + "size integer not null,"
                + "width integer not null,"
                + "height integer not null,"
                + "mimeType text,"
                + "miniImgPath text,"
                + "addTime integer not null,"
                + "downloadSize integer not null, "
                + "extra text,"
                + "ext1 text,"
                + "ext2 text,"
                + "ext3 text,"
                + "ext4 text,"
                + "ext5 text);");
    }

    public FileMessageDao(SQLiteDatabase db) {
        super(db);
    }

    @Override
    protected ContentValues convertEntityToValues(FileMsgEntity entity) {
        ContentValues values = new ContentValues();
        // An id of 0 means the entity has not been stored yet, so _id is left out and SQLite
        // assigns the next autoincrement value. Any non-zero id is written explicitly, which keeps
        // the same row key on update.
        if (entity.getId() != 0) {
            values.put("_id", entity.getId());
        }
        // Every other column is written on each call, so a null string from a getter stores NULL
        // rather than leaving the old value in place.
        values.put("msgId", entity.getMsgId());
        values.put("url", entity.getFileUrl());
        values.put("filePath", entity.getFilePath());
        values.put("miniImgPath", entity.getMiniImgPath());
        values.put("name", entity.getFileName());
        values.put("size", entity.getFileSize());
        values.put("width", entity.getWidth());
        values.put("height", entity.getHeight());
        values.put("mimeType", entity.getMimeType());
        values.put("addTime", entity.getAddTime());
        values.put("downloadSize", entity.getDownloadSize());
        values.put("extra", entity.getExtra());
        values.put("ext1", entity.getExt1());
        values.put("ext2", entity.getExt2());
        values.put("ext3", entity.getExt3());
        values.put("ext4", entity.getExt4());
        values.put("ext5", entity.getExt5());
        return values;
    }

    @Override
    protected FileMsgEntity parseDataFromCursor(Cursor cursor) {
        // The cursor must contain every column read here, because each index is looked up by name
        // rather than by position.
        FileMsgEntity entity = new FileMsgEntity();
        entity.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        entity.setMsgId(cursor.getLong(cursor.getColumnIndex("msgId")));
        entity.setFileUrl(cursor.getString(cursor.getColumnIndex("url")));
        entity.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
        entity.setMiniImgPath(cursor.getString(cursor.getColumnIndex("miniImgPath")));
        entity.setFileName(cursor.getString(cursor.getColumnIndex("name")));
        entity.setFileSize(cursor.getLong(cursor.getColumnIndex("size")));
        entity.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
        entity.setHeight(cursor.getInt(cursor.getColumnIndex("height")));
        entity.setMimeType(cursor.getString(cursor.getColumnIndex("mimeType")));
        entity.setAddTime(cursor.getLong(cursor.getColumnIndex("addTime")));
        entity.setDownloadSize(cursor.getLong(cursor.getColumnIndex("downloadSize")));
        entity.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
        entity.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
        entity.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
        entity.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
        entity.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
        entity.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
        return entity;
    }

    @Override
    protected long updateKeyAfterInsert(FileMsgEntity object, long rowId) {
        // Copies the row id that SQLite assigned back into the entity, so later getKey calls
        // address that row. For example, an entity inserted with id 0 that lands in row 42 leaves
        // here with id 42, and 42 is returned.
        object.setId(rowId);
        return rowId;
    }

    @Override
    protected long getKey(FileMsgEntity entity) {
        // The key is the local _id, not msgId. An entity that was never inserted or read back has
        // id 0, and no autoincrement row has that id, because numbering starts at 1.
        return entity.getId();
    }

}
