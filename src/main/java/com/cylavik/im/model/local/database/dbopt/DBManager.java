/*
 * Adds its own singleton that looks up an entity class's table name in DaoManager and forwards to
 * the matching BaseDBManager method, so callers pass only the entity or class. initDB and
 * initDefaultDB run the setup in a fixed order: initialise the helper, take its DaoManager,
 * register the default tables, then open the database. Most forwarding methods return early with
 * nothing, null or 0 while mDaoManager is null, and they inherit the queued-write and
 * synchronous-read behaviour of the base class.
 */
package com.cylavik.im.model.local.database.dbopt;

import android.content.ContentValues;
import android.content.Context;

import java.util.Collection;
import java.util.List;

public class DBManager<T> extends BaseDBManager{

    private static class SingleHolder {
        private final static DBManager sInstance = new DBManager();
    }

    public static DBManager getInstance() {
        return SingleHolder.sInstance;
    }

    public void initDefaultDB(Context context) {
        initDatabase(context, "");
        mDaoManager = DataBaseHelper.getInstance().getDaoManager();
        // Default tables are registered on the freshly fetched DaoManager before openDB runs, the
        // same order initDB uses.
        mDaoManager.registerDefaultTables();
        openDB();
    }

    public void getTableName(Class clazz) {
        mDaoManager.getTableName(clazz);
    }



    /**
     * Same sequence as initDefaultDB, but with a caller-chosen database name passed to
     * initDatabase.
     */
    public void initDB(Context context, String dbName) {
        initDatabase(context, dbName);
        mDaoManager = DataBaseHelper.getInstance().getDaoManager();
        mDaoManager.registerDefaultTables();
        openDB();
    }

    public void deleteAllEntities(Class clazz) {
        // The table name comes from the class here, while the clear itself is queued on the base
        // executor.
        super.deleteAllEntities(mDaoManager.getTableName(clazz), clazz);
    }

    public void deleteEntity(Object entity) {
        if (entity == null) {
            return;
        }
        if (mDaoManager == null) {
            return;
        }
        // The table is resolved from the entity's runtime class, so that class must have been
        // registered with DaoManager.
        super.deleteEntity(mDaoManager.getTableName(entity.getClass()), entity);
    }

    public void deleteMultEntities(Class clazz, Collection entities) {
        if (mDaoManager == null) {
            return;
        }
        super.deleteMultEntities(mDaoManager.getTableName(clazz), clazz, entities);
    }

    public void insertEntity(Object entity) {
        if (entity == null) {
            return;
        }
        if (mDaoManager == null) {
            return;
        }
        super.insertEntity(mDaoManager.getTableName(entity.getClass()), entity);
    }

    public void insertMultEntity(Class clazz, Collection entities) {
        if (mDaoManager == null) {
            return;
        }
        super.insertMultEntity(mDaoManager.getTableName(clazz), clazz, entities);
    }

    @SuppressWarnings("unchecked")
    public List<T> queryAll(Class clazz) {
        if (mDaoManager == null) {
            return null;
        }
        return super.queryAll(mDaoManager.getTableName(clazz), clazz);
    }

    @SuppressWarnings("unchecked")
    public List<T> queryEntites(Class clazz, String selction, String... selctionArgs) {
        if (mDaoManager == null) {
            return null;
        }
        // The varargs are forwarded as one array, so they reach queryWhere unchanged.
        return super.queryEntites(mDaoManager.getTableName(clazz), clazz, selction , selctionArgs);
    }

    public void updateEntity(Object entity) {
        if (entity == null) {
            return;
        }
        if (mDaoManager == null) {
            return;
        }
        super.updateEntity(mDaoManager.getTableName(entity.getClass()), entity);
    }

    public void updateMultEntity(Class clazz, Collection entities) {
        if (mDaoManager == null) {
            return;
        }
        super.updateMultEntity(mDaoManager.getTableName(clazz), clazz, entities);
    }

    /**
     * Runs synchronously on the caller's thread. Returns 0 before initialisation, the same value
     * as a no-match update.
     */
    public int updateOrigin(Class clazz, ContentValues values, String whereClause, String[] whereArgs) {
        if (mDaoManager == null) {
            return 0;
        }
        return super.updateOrigin(mDaoManager.getTableName(clazz), clazz, values, whereClause, whereArgs);
    }
}
