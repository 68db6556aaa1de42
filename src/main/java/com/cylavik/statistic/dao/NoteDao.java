/*
 * Maps Note objects to rows of the NOTE table for greenDAO. Column 0 is the auto-increment _id and
 * column 1 is TEXT. The bindValues overloads write an entity into insert and update statements,
 * while readKey and readEntity read it back from a cursor starting at a given column offset.
 * updateKeyAfterInsert copies the new row id into the object, so later updates and deletes can
 * find the row.
 */
package com.cylavik.statistic.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTE": the statistic records waiting for upload.
 */
public class NoteDao extends AbstractDao<Note, Long> {

    public static final String TABLENAME = "NOTE";

    /**
     * Properties of entity Note.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable and the offsets used by
         * readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
    }

    public NoteDao(DaoConfig config) {
        super(config);
    }

    public NoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so new rows always get
        // higher ids.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TEXT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Note entity) {
        // Bindings are cleared first because the statement is reused. Without this, a null field
        // would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so NULL is inserted and SQLite assigns the next rowid
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Note entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same code read a Note out of a wider query. For example, offset 3 reads
        // the id from column 3 and the text from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Note readEntity(Cursor cursor, int offset) {
        return new Note(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Note entity, int offset) {
        // This refills an existing object in place, so a null column clears the field instead of
        // leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Note entity, long rowId) {
        // Example: inserting a Note with a null id that SQLite stores as row 7 sets the object's
        // id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Note entity) {
        // A null entity yields a null key here instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Note entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
