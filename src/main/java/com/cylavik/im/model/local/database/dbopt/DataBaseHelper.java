/*
 * Process-wide holder for one database: it keeps the context, a database name derived from the
 * user id, a DaoManager, the open helper and the current database handle. initDataBase must run
 * before open or getDBHelper, since the helper is built from the stored context and name. open
 * counts its callers and closeDB closes the helper only when the count returns to zero.
 * getReadDatabase and getWriteDatabase open lazily without touching the counter.
 */
package com.cylavik.im.model.local.database.dbopt;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库操作的外部接口
 */

public class DataBaseHelper {

    private static String mDBName;
    private static Context mContext;
    private DaoManager mDaoManager;
    private SQLiteOpenHelper mOpenHelper;

    /**
     * Number of open calls not yet matched by closeDB.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    private SQLiteDatabase mDatabase;


    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * builds exactly one instance.
     */
    private static class SingleHolder {
        private static final DataBaseHelper sInstance = new DataBaseHelper();
    }

    public static DataBaseHelper getInstance() {
        return SingleHolder.sInstance;
    }

    public void initDataBase(Context context, String uid) {
        mContext = context;
        // Example: uid "7" gives "im_customer_7". An existing helper is reused by open, so a new
        // name only takes effect once closeHelper has cleared it.
        mDBName = getDBName(uid);
        if (mDaoManager == null)
            mDaoManager = new DaoManager();
    }

    /**
     * Each call reuses the open helper (building it if needed), replaces mDatabase, then rebinds the
     * DAOs to it.
     */
    public SQLiteDatabase open() {
        mOpenCounter.incrementAndGet();

        if (mOpenHelper == null)
            mOpenHelper = new WcdbOpenHelper(mContext, mDBName,
                    getDbPassword(mContext), getDaoManager());

        // Write-ahead logging is set before getWritableDatabase so the database it returns is
        // opened in that mode.
        mOpenHelper.setWriteAheadLoggingEnabled(true);
        mDatabase = mOpenHelper.getWritableDatabase();
        mDatabase.setAsyncCheckpointEnabled(true);
        // Rebinding makes every DAO from getDao use the database just returned.
        mDaoManager.initDao(mDatabase);
        return mDatabase;
    }

    public void closeDB() {
        // Example: two open calls then one closeDB leave the helper open; the second closeDB
        // brings the count to zero and closes it.
        if (mOpenCounter.decrementAndGet() == 0) {
            closeHelper();
        }
    }

    private String getDBName(String uid) {
        if (uid != null && !TextUtils.isEmpty(uid)) {
            return "im_customer_" + uid;
        }
        return "im_customer";
    }


    /**
     * Keeps the helper, so a later getReadDatabase or getWriteDatabase reopens through it.
     */
    public void closeDataBase() {
        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    public void closeHelper() {
        if (mOpenHelper != null) {
            mOpenHelper.close();
            mOpenHelper = null;
            // Cleared because closing the helper also closes the database it handed out.
            mDatabase = null;
        }
    }

    public SQLiteOpenHelper getDBHelper() {
        if (mOpenHelper == null) {
            mOpenHelper = new WcdbOpenHelper(mContext, mDBName,
                    getDbPassword(mContext), getDaoManager());
        }

        return mOpenHelper;
    }

    public DaoManager getDaoManager() {
        if (mDaoManager == null) {
            mDaoManager = new DaoManager();
        }
        return mDaoManager;
    }

    public SQLiteDatabase getReadDatabase() {
        // Returns any cached handle, even one opened writable, and does not increment
        // mOpenCounter.
        if (mDatabase == null) {
            if (mOpenHelper == null) {
                mOpenHelper = getDBHelper();
            }
            mDatabase = mOpenHelper.getReadableDatabase();
        }
        return mDatabase;
    }

    public SQLiteDatabase getWriteDatabase() {
        if (mDatabase == null) {
            if (mOpenHelper == null) {
                mOpenHelper = getDBHelper();
            }
            mDatabase = mOpenHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    private String getDbPassword(Context context) {
        return "";
    }

}
