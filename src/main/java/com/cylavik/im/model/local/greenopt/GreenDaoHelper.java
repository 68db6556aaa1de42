/*
 * Gives the whole process one object that runs every greenDAO read, write and delete only after
 * checking that the database is open. Each call fetches the current DaoSession from
 * GreenDaoManager's singleton instead of keeping one, so a close or re-init there takes effect on
 * the next call. Most methods catch exceptions, log them through xlog, and report failure as null
 * or false. A closed database gives the same null or false without touching the session.
 */
package com.cylavik.im.model.local.greenopt;

import android.content.Context;
import android.database.Cursor;

import com.cylavik.im.model.greendao.DaoSession;
import com.tencent.mars.xlog.Log;

import java.util.Collection;
import java.util.List;


/**
 * db 操作方法封装类
 */

public class GreenDaoHelper implements IDaoHelper{

    private static final String TAG = "GreenDaoHelper";

    private Context mContext;

    private GreenDaoHelper() {
    }

    /**
     * Holder class: the JVM builds the instance the first time getInstance reads sInstance, and
     * class initialization makes that creation happen once even under concurrent calls.
     */
    private static class SingleHolder {
        private static final GreenDaoHelper sInstance = new GreenDaoHelper();
    }

    public static GreenDaoHelper getInstance() {
        return SingleHolder.sInstance;
    }

    /**
     * Looks up the row by its SQLite rowid through the entity's DAO. A null result can mean a
     * closed database, no such row, or a caught error, and callers cannot tell these apart.
     */
    @Override
    public <T> T queryById(long id, Class clazz) {
        if(!isDbOpen()){
            return null;
        }
        T t = null;
        try {
            t = (T) getDaoSession().getDao(clazz).loadByRowId(id);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return t;
    }

    /**
     * Returns null, not an empty list, when the database is closed or loading fails; an empty
     * table gives an empty list.
     */
    @Override
    public <T> List<T> queryAll(Class clazz) {
        if(!isDbOpen()){
            return null;
        }
        List<T> list = null;
        try {
            list = (List<T>) getDaoSession().getDao(clazz).loadAll();
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return list;
    }

    /**
     * queryRaw appends sql after the DAO's own SELECT of all columns, so sql holds only the
     * trailing clause, such as a WHERE; each ? is filled from selectionArgs in order.
     */
    @Override
    public <T> List<T> query(Class clazz, String sql, String... selectionArgs) {
        if(!isDbOpen()){
            return null;
        }
        List<T> list = null;
        try {
            list = (List<T>) getDaoSession().getDao(clazz).queryRaw(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return list;
    }

    /**
     * Unlike the entity methods, execSQL and rawQuery catch nothing, so SQL errors reach the
     * caller; on a closed database the statement is skipped without notice.
     */
    @Override
    public void execSQL(String sql) {
        if(!isDbOpen()){
            return;
        }
        getDaoSession().getDatabase().execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        if(!isDbOpen()){
            return;
        }
        getDaoSession().getDatabase().execSQL(sql, bindArgs);
    }

    /**
     * The caller owns the returned Cursor and must close it; null means the database was closed.
     */
    @Override
    public Cursor rawQuery(String sql) {
        if(!isDbOpen()){
            return null;
        }
        return getDaoSession().getDatabase().rawQuery(sql, null);
    }

    /**
     * Matches the DAO's primary-key property against key. There is no try block here, so a query
     * error is thrown to the caller; a closed database gives null.
     */
    public <T> List<T> queryByBuilder(Class clazz, Object key){
        if(!isDbOpen()){
            return null;
        }
       return (List<T>)getDaoSession().queryBuilder(clazz).where(
                getDaoSession().getDao(clazz).getPkProperty().eq(key))
                        .list();
    }

    /**
     * insertOrReplace overwrites an existing row with the same key instead of failing. The
     * returned row id is compared with -1, so an id of 7 gives true. A null entity returns false
     * before the session is reached.
     */
    @Override
    public boolean insert(Object obj) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            if (obj == null) {
                return false;
            }
            flag = getDaoSession().insertOrReplace(obj) != -1;
            Log.d(TAG, "insert flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * Writes the whole collection in one transaction through insertOrReplaceInTx; flag becomes
     * true only if that call returns without throwing.
     */
    @Override
    public boolean insertAll(Class clazz, Collection collection) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            if (collection == null) {
                return false;
            }
            getDaoSession().getDao(clazz).insertOrReplaceInTx(collection);
            flag = true;
            Log.d(TAG, "insertAll flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * Runs every insertOrReplace inside one runInTx transaction. An exception on any element
     * leaves the batch uncommitted, is rethrown by runInTx, is caught here, and yields false. A
     * null list fails the same way when the loop starts.
     */
    @Override
    public <T> boolean insertInRunnable(List<T> list){
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            getDaoSession().runInTx(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    for (Object obj : list){
                        getDaoSession().insertOrReplace(obj);
                    }
                }
            });
            flag = true;
            Log.d(TAG, "insertInRunnable flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * Reloads the entity's fields from its stored row. There is no null check here, so any
     * exception greenDAO throws for the argument becomes false.
     */
    @Override
    public boolean refresh(Object obj) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            getDaoSession().refresh(obj);
            flag = true;
            Log.d(TAG, "refresh flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * flag only shows that update threw no exception.
     */
    @Override
    public boolean update(Object obj) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            if (obj == null) {
                return false;
            }
            getDaoSession().update(obj);
            flag = true;
            Log.d(TAG, "update flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * Updates the collection in one transaction through updateInTx; a null collection returns
     * false before the session is touched.
     */
    @Override
    public boolean updateAll(Class clazz, Collection collection) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            if (collection == null) {
                return false;
            }
            getDaoSession().getDao(clazz).updateInTx(collection);
            flag = true;
            Log.d(TAG, "updateAll flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * Removes every row of the entity's table; true again only means no exception was thrown.
     */
    @Override
    public boolean deleteAll(Class clazz) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            getDaoSession().deleteAll(clazz);
            flag = true;
            Log.d(TAG, "deleteAll flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    @Override
    public boolean delete(Object obj) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            if (obj == null) {
                return false;
            }
            getDaoSession().delete(obj);
            flag = true;
            Log.d(TAG, "delete flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * Deletes the given entities in one deleteInTx transaction; a null collection returns false.
     */
    @Override
    public boolean delete(Class clazz, Collection collection) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            if (collection == null) {
                return false;
            }
            getDaoSession().getDao(clazz).deleteInTx(collection);
            flag = true;
            Log.d(TAG, "delete flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * The id is boxed to Long and used as the DAO's primary key.
     */
    @Override
    public boolean deleteById(Class clazz, long id) {
        if(!isDbOpen()){
            return false;
        }
        boolean flag = false;
        try {
            getDaoSession().getDao(clazz).deleteByKey(id);
            flag = true;
            Log.d(TAG, "deleteById flag:: " + flag);
        } catch (Exception e) {
            e.printStackTrace();
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, "");
        }
        return flag;
    }

    /**
     * Skips the isDbOpen check and reads the table name from the DAO obtained through
     * getDaoSession.
     */
    @Override
    public String getTableName(Class clazz) {
        return getDaoSession().getDao(clazz).getTablename();
    }

    /**
     * Delegates to GreenDaoManager and logs the result at debug level, so every helper call emits
     * this line.
     */
    public boolean isDbOpen(){
        boolean dbOpen = GreenDaoManager.getInstance().isDbOpen();
        Log.d(TAG, "Db is Open : " + dbOpen);
        return dbOpen;
    }

    /**
     * Detaches all cached entities of that DAO so later loads read fresh rows; like getTableName,
     * it runs without the open check.
     */
    public void clearDbCache(Class clazz) {
        getDaoSession().getDao(clazz).detachAll();
    }

    /**
     * Asks GreenDaoManager each time, which creates a session if none exists.
     */
    public DaoSession getDaoSession(){
        return GreenDaoManager.getInstance().getDaoSession();
    }

}
