/*
 * Process-wide facade that sends persistence calls to the DAO that DaoManager registers for an
 * entity class, together with a table name. Inserts, updates and deletes of entities, table clears
 * and close are queued on one single-thread executor. They run in submission order off the
 * caller's thread, and the call returns before the work is done. queryAll, queryEntites,
 * updateOrigin and rawQueryOrigin run synchronously on the caller's thread, so they are not
 * ordered against writes still waiting in the queue. initDatabase must run before registerTable,
 * and openDB before rawQueryOrigin.
 */
package com.cylavik.im.model.local.database.dbopt;

import android.content.ContentValues;
import android.content.Context;

import com.cylavik.im.model.comm.account.IMLibManager;
import com.tencent.mars.xlog.Log;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据持久化管理类 <br/>
 *
 */
public class BaseDBManager<T> implements IDBManager {

    /**
     * Null until initDatabase assigns it. The DAO calls check it and skip their work while it is
     * null.
     */
    protected DaoManager mDaoManager;

    private static final String TAG = BaseDBManager.class.getSimpleName();

    /**
     * Assigned only by openDB. rawQueryOrigin is the only method here that uses it directly.
     */
    protected SQLiteDatabase mDatabase;

    /**
     * A single worker thread serialises the queued work. For example, an insert submitted before
     * close runs before the database is closed.
     */
    protected ExecutorService mDBThread = Executors.newSingleThreadExecutor();

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe. DBManager has its own holder, so it is a
     * separate instance with its own fields and executor.
     */
    private static class SingleHolder {
        private final static BaseDBManager sInstance = new BaseDBManager();
    }

    public static BaseDBManager getInstance() {
        return SingleHolder.sInstance;
    }

    /**
     * A null context falls back to the application from IMLibManager. Otherwise the application
     * context is used, so the helper never keeps a shorter-lived context.
     */
    public void initDatabase(Context context, String dbName) {
        if (context == null) {
            context = IMLibManager.getInstance().getApplication();
        } else {
            context = context.getApplicationContext();
        }
        DataBaseHelper.getInstance().initDataBase(context, dbName);
        // Taken from DataBaseHelper after initialisation, so the DaoManager belongs to the
        // database just set up.
        mDaoManager = DataBaseHelper.getInstance().getDaoManager();
    }

    /**
     * Needs initDatabase first, because mDaoManager is dereferenced without a null check.
     */
    public void registerTable(Class clazz, String tableName) {
        mDaoManager.registerTable(clazz, tableName);
    }

    public void openDB() {
        mDatabase =  DataBaseHelper.getInstance().open();
    }

    /**
     * Close is queued rather than run directly, so writes submitted earlier finish before the
     * helper closes the database.
     */
    public void close() {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                DataBaseHelper.getInstance().closeDB();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deleteAllEntities(final String table, final Class clzz) {
        // The try covers only handing the task to the executor. The body of run executes later on
        // the worker thread.
        try {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                // The null check happens when the task runs, not when it is submitted.
                if (mDaoManager != null) {
                    mDaoManager.getDao(clzz).deleteTable(table);
                }
            }
        });
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deleteEntity(final String table, final Object entity) {
        if (entity == null) {
            return;
        }
        try {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mDaoManager != null) {
                    // The DAO is looked up by the entity's runtime class, not by any declared
                    // type.
                    mDaoManager.getDao(entity.getClass()).deleteEntity(table, entity);
                }
            }
        });
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void deleteMultEntities(final String table, final Class clzz, final Collection entities) {
        // Null or empty collections return before anything is queued.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mDaoManager != null) {
                    mDaoManager.getDao(clzz).deleteMultEntities(table, entities);
                }
            }
        });
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void insertEntity(final String table, final Object entity) {
        if (entity == null) {
            return;
        }
        try {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mDaoManager != null) {
                    mDaoManager.getDao(entity.getClass()).insertEntity(table, entity);
                }
            }
        });
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void insertMultEntity(final String table, final Class clzz, final Collection entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mDaoManager != null) {
                    mDaoManager.getDao(clzz).insertMultEntity(table, entities);
                }
            }
        });
        }
        catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<T> queryAll(String table, Class clazz) {
        try {
            if (mDaoManager != null) {
                return mDaoManager.getDao(clazz).queryAll(table);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<T> queryEntites(String table, Class clazz, String selection, String... selectionArgs) {
        try {
            if (mDaoManager != null) {
                return mDaoManager.getDao(clazz).queryWhere(table, selection, selectionArgs);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    @SuppressWarnings("unchecked")
    @Override
    public void updateEntity(final String table, final Object entity) {
        if (entity == null) {
            return;
        }
        try {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mDaoManager != null) {
                    mDaoManager.getDao(entity.getClass()).updateEntity(table, entity);
                }
            }
        });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateMultEntity(final String table, final Class clzz, final Collection entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
        mDBThread.execute(new Runnable() {
            @Override
            public void run() {
                if (mDaoManager != null) {
                    mDaoManager.getDao(clzz).updateMultEntity(table, entities);
                }
            }
        });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public int updateOrigin(String table, Class clazz, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            if (mDaoManager != null) {
                return mDaoManager.getDao(clazz).update(table, values, whereClause, whereArgs);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The caller owns the returned cursor and must close it. It is null if the query throws,
     * including when openDB has not yet set mDatabase.
     */
    public Cursor rawQueryOrigin(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = mDatabase.rawQuery(sql, selectionArgs);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
}
