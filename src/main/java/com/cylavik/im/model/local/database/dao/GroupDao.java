/*
 * Maps group records between GroupEntity objects and rows of a caller-named table. createTable
 * defines the columns, and the two conversion methods translate them in each direction, storing
 * the deleted flag as an integer. updateKeyAfterInsert and getKey link the entity's id to the
 * autoincrement _id column that BaseDao works with.
 */
package com.cylavik.im.model.local.database.dao;

import android.content.ContentValues;

import com.cylavik.im.model.entity.GroupEntity;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

public class GroupDao extends BaseDao<GroupEntity> {

    public static void createTable(SQLiteDatabase db, String tableName, boolean ifNotExists) {
        // Unlike msgId and uid in the other tables, groupId has no unique constraint, so the same
        // group id can appear in several rows, and a lookup by groupId can return more than one
        // entity. The not-null integer columns are always supplied, because convertEntityToValues
        // puts each of them on every call.
        db.execSQL("create table " + (ifNotExists ? "IF NOT EXISTS " : "") + tableName
                + "(_id integer primary key autoincrement,"
                + "groupId integer not null,"
                + "name text,"
                + "categoryName text,"
                + "avatar text,"
                + "groupType integer not null,"
                + "creatorId integer not null,"
                + "groupOwnerId integer not null,"
                + "groupVersion integer not null,"
                + "usercnt integer not null,"
                + "announcement text,"
                + "atallEnable integer not null,"
                + "isDeleted integer not null,"
                + "ext1 text,"
                + "ext2 text,"
                + "ext3 text,"
                + "ext4 text,"
                + "ext5 text);");
    }

    public GroupDao(SQLiteDatabase db) {
        super(db);
    }

    @Override
    protected ContentValues convertEntityToValues(GroupEntity entity) {
        ContentValues values = new ContentValues();
        // An id of 0 leaves _id out so SQLite picks the row id. A non-zero id is written as given.
        if (entity.getId() != 0) {
            values.put("_id", entity.getId());
        }
        values.put("groupId", entity.getGroupId());
        values.put("name", entity.getName());
        values.put("avatar", entity.getAvatar());
        values.put("categoryName", entity.getCategoryName());
        values.put("groupType", entity.getGroupType());
        values.put("creatorId", entity.getCreatorId());
        values.put("groupOwnerId", entity.getGroupOwnerId());
        values.put("groupVersion", entity.getGroupVersion());
        values.put("usercnt", entity.getUserCnt());
        values.put("announcement", entity.getAnnouncement());
        values.put("atallEnable", entity.getAtallEnable());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. parseDataFromCursor reads
        // it back by comparing with 1.
        values.put("isDeleted", entity.isDeleted() ? 1 : 0);
        values.put("ext1", entity.getExt1());
        values.put("ext2", entity.getExt2());
        values.put("ext3", entity.getExt3());
        values.put("ext4", entity.getExt4());
        values.put("ext5", entity.getExt5());
        return values;
    }

    @Override
    protected GroupEntity parseDataFromCursor(Cursor cursor) {
        GroupEntity entity = new GroupEntity();
        // _id is read back here, so getKey returns the stored row id.
        entity.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        entity.setGroupId(cursor.getLong(cursor.getColumnIndex("groupId")));
        entity.setName(cursor.getString(cursor.getColumnIndex("name")));
        entity.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
        entity.setCategoryName(cursor.getString(cursor.getColumnIndex("categoryName")));
        entity.setGroupType(cursor.getInt(cursor.getColumnIndex("groupType")));
        entity.setCreatorId(cursor.getLong(cursor.getColumnIndex("creatorId")));
        entity.setGroupOwnerId(cursor.getLong(cursor.getColumnIndex("groupOwnerId")));
        entity.setGroupVersion(cursor.getInt(cursor.getColumnIndex("groupVersion")));
        entity.setAnnouncement(cursor.getString(cursor.getColumnIndex("announcement")));
        entity.setUserCnt(cursor.getInt(cursor.getColumnIndex("usercnt")));
        entity.setAtallEnable(cursor.getInt(cursor.getColumnIndex("atallEnable")));
        // Only a stored value of exactly 1 reads as deleted. Any other integer, such as 2 written
        // by raw SQL, reads as not deleted.
        entity.setDeleted(cursor.getInt(cursor.getColumnIndex("isDeleted")) == 1);
        entity.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
        entity.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
        entity.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
        entity.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));
        entity.setExt5(cursor.getString(cursor.getColumnIndex("ext5")));
        return entity;
    }

    @Override
    protected long updateKeyAfterInsert(GroupEntity object, long rowId) {
        // Stores the new row id in the entity so later getKey calls address the inserted row. The
        // same value is returned.
        object.setId(rowId);
        return rowId;
    }

    @Override
    protected long getKey(GroupEntity entity) {
        // Returns the local row id, not groupId. Entities with the same groupId still have
        // distinct keys here.
        return entity.getId();
    }
}
