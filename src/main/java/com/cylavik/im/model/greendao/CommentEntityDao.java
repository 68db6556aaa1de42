/*
 * Maps CommentEntity objects to rows of the COMMENT_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these hooks to create and drop the table, bind an entity's fields to
 * insert or update statements, and rebuild entities from query cursors. One column order is shared
 * by the Properties ordinals, the CREATE TABLE text, the 1-based bind positions (ordinal + 1) and
 * the cursor offsets (offset + ordinal). Adding or moving a column therefore means changing all of
 * them, and both bindValues overloads, together. The row id SQLite assigns on insert is written
 * back into the entity.
 */
package com.cylavik.im.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cylavik.im.model.entity.greenEntity.CommentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable "_id" column, and a null id marks an entity that has no
 * row yet.
 */
public class CommentEntityDao extends AbstractDao<CommentEntity, Long> {

    public static final String TABLENAME = "COMMENT_ENTITY";

    /**
     * Properties of entity CommentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary-key flag, column name); the
         * ordinal is the column's position in the table and in cursor rows, and its bind position
         * is ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgSvrId = new Property(1, long.class, "msgSvrId", false, "MSG_SVR_ID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property Comment = new Property(3, String.class, "comment", false, "COMMENT");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }


    public CommentEntityDao(DaoConfig config) {
        super(config);
    }

    public CommentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement leaves an existing table alone instead of failing
        // with an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MSG_SVR_ID is UNIQUE, so a second row with the same msgSvrId breaks the constraint. An
        // _id left NULL on insert gets a new, increasing AUTOINCREMENT value.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_SVR_ID\" INTEGER NOT NULL UNIQUE ," + // 1: msgSvrId
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"COMMENT\" TEXT," + // 3: comment
                "\"DATA\" TEXT," + // 4: data
                "\"TYPE\" TEXT);"); // 5: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentEntity entity) {
        // Clearing resets every parameter to NULL, so a null field skipped below is stored as NULL
        // rather than keeping a value bound for a previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // msgSvrId and status are primitives and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getMsgSvrId());
        stmt.bindLong(3, entity.getStatus());

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(4, comment);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentEntity entity) {
        // This runs the same bindings as the DatabaseStatement overload, for Android's
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgSvrId());
        stmt.bindLong(3, entity.getStatus());

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(4, comment);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, and returns null when the row's _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so with offset 0
        // the comment text is at column 3. Nullable TEXT columns are checked with isNull so NULL
        // becomes a Java null.
        CommentEntity entity = new CommentEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // msgSvrId
            cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // comment
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgSvrId(cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setComment(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentEntity entity, long rowId) {
        // rowId is SQLite's rowid for the new row, which equals _id because that column is INTEGER
        // PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentEntity entity) {
        // entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates against stored rows of this entity.
        return true;
    }
    
}
