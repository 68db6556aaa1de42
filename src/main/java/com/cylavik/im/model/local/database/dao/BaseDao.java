/*
 * Generic data access over a WCDB SQLiteDatabase: subclasses supply the mapping between entity and
 * row through four abstract hooks, and the shared methods here do the querying, replacing and
 * deleting. Each method that touches the database runs its own transaction: beginTransaction, the
 * work, setTransactionSuccessful, then endTransaction in finally, so an exception rolls the work
 * back. Exceptions are logged through printStackTrace and xlog and then swallowed. Callers see a
 * failure only as a null list or a zero count, and the void writers give no sign at all. Inserts
 * and updates both go through replace, keyed on the _id column.
 */
package com.cylavik.im.model.local.database.dao;

import android.content.ContentValues;

import com.tencent.mars.xlog.Log;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class BaseDao<T> implements IBaseDao<T> {
    private final static String TAG = BaseDao.class.getSimpleName();
    /**
     * The one handle every method uses; it is passed in by the subclass constructor, and nothing
     * here opens or closes it.
     */
    protected SQLiteDatabase mDatabase;

    public BaseDao(SQLiteDatabase sqLiteDatabase) {
        this.mDatabase = sqLiteDatabase;
    }

    /**
     * Builds the row for replace. Whether the values hold _id decides between a new row and an
     * overwrite; the shown subclasses add _id only for a non-zero entity id.
     */
    protected abstract ContentValues convertEntityToValues(T t);

    /**
     * Called once per row, with the cursor already on that row; it must read columns only and not
     * move the cursor.
     */
    protected abstract T parseDataFromCursor(Cursor cursor);

    /**
     * Receives the row id returned by replace so the subclass can store it in the entity; the
     * return value is not used here.
     */
    protected abstract long updateKeyAfterInsert(T t, long j);

    /**
     * Must return the entity's _id value, since deleteEntity and deleteMultEntities match rows on
     * "_id = ?".
     */
    protected abstract long getKey(T t);

    /**
     * Reads every row into a new list in cursor order. An empty table gives an empty list, but any
     * exception gives null, so callers must handle both cases. The cursor is closed before the
     * transaction ends.
     */
    @Override
    public List<T> queryAll(String tableName) {
        List<T> list;
        Cursor cursor = null;
        try {
            mDatabase.beginTransaction();
            cursor = mDatabase.rawQuery("SELECT * FROM " + tableName, null);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(parseDataFromCursor(cursor));
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.printErrStackTrace(TAG, e2, "");
            return null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDatabase != null) {
                    mDatabase.endTransaction();
                }
            } catch (Exception e22) {
                e22.printStackTrace();
                Log.printErrStackTrace(TAG, e22, "");
            }
        }
        return list;
    }

    /**
     * The condition is appended raw after "SELECT * FROM <table> ", so it must carry its own
     * WHERE, and any ORDER BY it needs. The args bind to its ? placeholders in order. Example:
     * queryWhere("message", "WHERE chatId = ?", "42") runs SELECT * FROM message WHERE chatId = ?
     * with 42 bound. Null and empty results mean the same as in queryAll.
     */
    public List<T> queryWhere(String tableName, String condition, String... args) {
        List<T> list;
        Cursor cursor = null;
        try {
            mDatabase.beginTransaction();
            cursor = mDatabase.rawQuery("SELECT * FROM " + tableName + " " + condition, args);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(parseDataFromCursor(cursor));
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.printErrStackTrace(TAG, e2, "");
            return null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDatabase != null) {
                    mDatabase.endTransaction();
                }
            } catch (Exception e22) {
                e22.printStackTrace();
                Log.printErrStackTrace(TAG, e22, "");
            }
        }
        return list;
    }

    /**
     * Writes one entity with replace, then passes the returned row id to updateKeyAfterInsert, so
     * afterwards the entity holds its _id. On failure replace returns -1, and that value is passed
     * on too.
     */
    public void insertEntity(String table, T entity) {
        try {
            mDatabase.beginTransaction();
            ContentValues values = convertEntityToValues(entity);
            updateKeyAfterInsert(entity, mDatabase.replace(table, null, values));
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            try {
                if (mDatabase != null) {
                    mDatabase.endTransaction();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.printErrStackTrace(TAG, e2, "");
            }
        }
    }

    /**
     * Replaces all entities in one transaction: if any step throws, none of the rows commit. The
     * ids already written back into earlier entities are not reset by that rollback.
     */
    public void insertMultEntity(String table, Collection<T> entities) {
        Iterator localIterator;
        try {
            mDatabase.beginTransaction();
            T entity = null;
            for (localIterator = entities.iterator(); localIterator.hasNext(); ) {
                entity = (T) localIterator.next();
                updateKeyAfterInsert(entity, mDatabase.replace(table, null, convertEntityToValues(entity)));
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            try {
                if (mDatabase != null) {
                    mDatabase.endTransaction();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.printErrStackTrace(TAG, e2, "");
            }
        }
    }

    /**
     * An update is the same replace as an insert. With a non-zero _id in the values, the existing
     * row is replaced whole, so every column is rewritten from the entity.
     */
    public void updateEntity(String table, T entity) {
        insertEntity(table, entity);
    }

    public void updateMultEntity(String table, Collection<T> entities) {
        insertMultEntity(table, entities);
    }

    /**
     * A partial update of the rows that match whereClause. It returns the number of rows changed,
     * or 0 if the call threw.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int result = 0;
        try {
            mDatabase.beginTransaction();
            result = mDatabase.update(table, values, whereClause, whereArgs);
            mDatabase.setTransactionSuccessful();
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.printErrStackTrace(TAG, e2, "");
        } finally {
            try {
                if (mDatabase != null) {
                    mDatabase.endTransaction();
                }
            } catch (Exception e22) {
                e22.printStackTrace();
                Log.printErrStackTrace(TAG, e22, "");
            }
        }
        return result;
    }

    /**
     * Deletes the one row whose _id equals getKey(entity). The shown subclasses never write _id 0,
     * so an entity that was never inserted matches no row.
     */
    public void deleteEntity(String tableName, T entity) {
        delete(tableName, "_id = ?", new String[]{String.valueOf(getKey(entity))});
    }

    /**
     * Does the same per-row delete as deleteEntity, but all in one transaction, so a failure part
     * way keeps every row.
     */
    public void deleteMultEntities(String tableName, Collection<T> entities) {
        try {
            mDatabase.beginTransaction();
            for (T entity : entities) {
                mDatabase.delete(tableName, "_id = ?", new String[]{String.valueOf(getKey(entity))});
            }
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            try {
                if (mDatabase != null) {
                    mDatabase.endTransaction();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.printErrStackTrace(TAG, e2, "");
            }
        }
    }

    /**
     * Returns the number of deleted rows as a long, or 0 if the delete throws. A null whereClause
     * deletes every row.
     */
    public long delete(String table, String whereClause, String[] whereArgs) {
        long id = 0;
        try {
            mDatabase.beginTransaction();
            id = 0 + ((long) mDatabase.delete(table, whereClause, whereArgs));
            mDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            try {
                if (mDatabase != null) {
                    mDatabase.endTransaction();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.printErrStackTrace(TAG, e2, "");
            }
        }
        return id;
    }

    /**
     * Empties the table by deleting with no where clause; the table and its schema stay in place.
     */
    public void deleteTable(String tableName) {
        delete(tableName, null, null);
    }
}
