/*
 * Maps user records between UserEntity objects and rows of a caller-named table, with _id as the
 * local key. createTable defines the schema, the two conversion methods translate the same columns
 * in each direction, and updateKeyAfterInsert and getKey keep the entity's id in step with _id.
 */
package com.cylavik.im.model.local.database.dao;

import android.content.ContentValues;

import com.cylavik.im.model.entity.UserEntity;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

public class UserDao extends BaseDao<UserEntity> {

    public static void createTable(SQLiteDatabase db, String tableName, boolean ifNotExists) {
        // uid must be present and unique, and guid must be present but may repeat, so an entity
        // with a null uid or guid cannot be stored. SQLite gives varchar2 columns text affinity.
        db.execSQL("create table " + (ifNotExists ? "IF NOT EXISTS " : "") + tableName
                + "(_id integer primary key autoincrement,"
                + "uid varchar2 not null unique,"
                + "guid varchar2 not null,"
                + "phone text,"
                + "name text,"
                + "avatar text,"
                + "gender text,"
                + "domain integer not null,"
                + "ext1 text,"
                + "ext2 text,"
                + "ext3 text,"
                + "ext4 text,"
                + "ext5 text);");
    }

    public UserDao(SQLiteDatabase db) {
        super(db);
    }

    @Override
    protected ContentValues convertEntityToValues(UserEntity entity) {
        ContentValues values = new ContentValues();
        // An id of 0 makes SQLite assign _id. A non-zero id is written through unchanged.
        if (entity.getId() != 0) {
            values.put("_id", entity.getId());
        }
        values.put("uid", entity.getUid());
        values.put("guid", entity.getGuid());
        values.put("phone", entity.getPhone());
        values.put("name", entity.getName());
        values.put("avatar", entity.getAvatar());
        values.put("gender", entity.getGender());
        values.put("domain", entity.getDomain());
        values.put("ext1", entity.getExt1());
        values.put("ext2", entity.getExt2());
        values.put("ext3", entity.getExt3());
        values.put("ext4", entity.getExt4());
        values.put("ext5", entity.getExt5());
        return values;
    }

    @Override
    protected UserEntity parseDataFromCursor(Cursor cursor) {
        UserEntity entity = new UserEntity();
        entity.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        entity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
        entity.setGuid(cursor.getString(cursor.getColumnIndex("guid")));
        entity.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
        entity.setName(cursor.getString(cursor.getColumnIndex("name")));
        entity.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
        entity.setGender(cursor.getString(cursor.getColumnIndex("gender")));
        // domain is a not-null integer column, so it is read with getInt and is never treated as
        // text.
        entity.setDomain(cursor.getInt(cursor.getColumnIndex("domain")));
        entity.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
        entity.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
        entity.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
        entity.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
        entity.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
        return entity;
    }

    @Override
    protected long updateKeyAfterInsert(UserEntity object, long rowId) {
        // Writes the assigned row id back into the entity and returns it, so later getKey calls
        // hit the same row.
        object.setId(rowId);
        return rowId;
    }

    @Override
    protected long getKey(UserEntity entity) {
        // The key is _id, not uid, even though uid is also unique.
        return entity.getId();
    }
}
