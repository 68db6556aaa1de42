/*
 * Holds the app's single database connection and the greenDAO session built on it, backed either
 * by WCDB through WcdbEncryptDBHelper or by platform SQLite through DBHelper. init must run first
 * to set the context, name and backend. GreenDaoHelper then reads getDaoSession and isDbOpen from
 * here, and close tears the connection down. The fields are volatile so other threads see the
 * latest helper, database and session.
 */
package com.cylavik.im.model.local.greenopt;

import android.content.Context;

import com.cylavik.im.model.greendao.DaoMaster;
import com.cylavik.im.model.greendao.DaoSession;
import com.cylavik.im.model.local.greenopt.wcdb.WcdbDatabase;
import com.cylavik.im.model.local.greenopt.wcdb.WcdbEncryptDBHelper;
import com.tencent.mars.xlog.Log;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * description: 数据库 管理类
 */
public class GreenDaoManager {
  private static final String TAG = "GreenDaoManager";

  private Context mContext;
  private volatile SQLiteOpenHelper mWcdbHelper;
  private volatile SQLiteDatabase mWcdbDatabase;
  private volatile DBHelper mDbHelper;
  private volatile DaoMaster mDaoMaster;
  private volatile DaoSession mDaoSession;
  private volatile boolean mIsClosed;
  /**
   * Set by init and read by getHelper and getDaoMaster; because it is static, every caller shares
   * it.
   */
  public static String DB_NAME;
  /**
   * Chooses the backend. init overwrites this default with its useEncrypt argument, and isDbOpen
   * checks different fields for each choice.
   */
  private volatile boolean mUseWcdb = true;
  private Object mLock = new Object();

  private GreenDaoManager() {
  }

  /**
   * 初始化数据库
   *
   * @param context    上下文
   * @param dbName     数据库的名称
   * @param useEncrypt 是否使用 WCDB
   */
  public void init(Context context, String dbName, boolean useEncrypt) {
    mContext = context;
    mUseWcdb = useEncrypt;
    DB_NAME = dbName;
    if (mUseWcdb) {
      mWcdbHelper = getHelper();
      // WAL is enabled before getWritableDatabase opens the file, so the connection opens in WAL
      // mode; the async checkpoint is then set on the opened database.
      mWcdbHelper.setWriteAheadLoggingEnabled(true);
      mWcdbDatabase = mWcdbHelper.getWritableDatabase();
      mWcdbDatabase.setAsyncCheckpointEnabled(true);
      mDaoMaster = new DaoMaster(new WcdbDatabase(mWcdbDatabase));
      mDaoSession = mDaoMaster.newSession();
    } else {
      mDbHelper = new DBHelper(mContext, dbName);
      org.greenrobot.greendao.database.Database database = mDbHelper.getWritableDb();
      mDaoMaster = new DaoMaster(database);
      mDaoSession = mDaoMaster.newSession();
    }
    // Turns on greenDAO's static QueryBuilder SQL and value logging, which applies to every query
    // builder in the process.
    setDebug(true);
    Log.d(TAG, "greenDao init success");
  }


  public static GreenDaoManager getInstance() {
    return SingleHolder.sInstance;
  }

  private static class SingleHolder {
    private static final GreenDaoManager sInstance = new GreenDaoManager();
  }

  /**
   * Passes DB_NAME both as the file name and as the next argument to WcdbEncryptDBHelper.
   */
  private SQLiteOpenHelper getHelper() {
    return new WcdbEncryptDBHelper(mContext, DB_NAME, DB_NAME, "");
  }

  /**
   * 打印sql语句
   *
   * @param flag 是否打印
   */
  public void setDebug(boolean flag) {
    QueryBuilder.LOG_SQL = flag;
    QueryBuilder.LOG_VALUES = flag;
  }

  /**
   * 获取DaoSession 每次使用完对象后，最好调用Session的clear方法
   *
   * @return DaoSession
   */
  public DaoSession getDaoSession() {
    // Creates a session when none exists, for example after close. close leaves mDaoMaster set, so
    // the new session is built on that existing master and the database is not reopened.
    if (mDaoSession == null) {
      if (mDaoMaster == null) {
        mDaoMaster = getDaoMaster();
      }
      mDaoSession = mDaoMaster.newSession();
    }
    return mDaoSession;
  }

  /**
   * 获取DaoMaster，未初始化时按当前配置创建
   *
   * @return DaoMaster
   */
  private DaoMaster getDaoMaster() {
    // Builds the master for the current backend; unlike init, it neither enables WAL nor sets the
    // async checkpoint.
    if (mDaoMaster == null) {
      if (mUseWcdb) {
        mWcdbHelper = getHelper();
        mWcdbDatabase = mWcdbHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(new WcdbDatabase(mWcdbDatabase));
      } else {
        mDbHelper = new DBHelper(mContext, DB_NAME);
        mDaoMaster = new DaoMaster(mDbHelper.getWritableDb());
      }
    }
    return mDaoMaster;
  }

  /**
   * 清除DaoSession中保存的实体 每次调用后，所有由greenDao产生并且附加的entity都会被清除
   */
  public void clearDbCache() {
    // Requires a live session; after close, mDaoSession is null.
    mDaoSession.clear();
  }

  /**
   * description：删除表缓存，防止错误使用表缓存数据
   */
  public void clearDbCache(Class clazz) {
    mDaoSession.getDao(clazz).detachAll();
  }

  /**
   * 关闭greenDao
   */
  public void close() {
    // Releases the helpers and database before the session is cleared and nulled; afterwards
    // isDbOpen returns false because the helper fields are null.
    closeHelper();
    closeDaoSession();
  }

  /**
   * Returns only the WCDB database; it is null in platform mode or after close.
   */
  public SQLiteDatabase getWriteDatabase() {
    return mWcdbDatabase;
  }

  private void closeHelper() {
    disableDBAsyncCheckpoint();
    if (mWcdbHelper != null) {
      mWcdbHelper.close();
      mWcdbHelper = null;
    }
    if (mDbHelper != null) {
      mDbHelper.close();
      mDbHelper = null;
    }
  }

  private void closeDaoSession() {
    if (mDaoSession != null) {
      mDaoSession.clear();
      mDaoSession = null;
    }
  }

  /**
   * Turns off the async checkpoint and releases this manager's reference before the helper closes;
   * nulling the field makes isDbOpen report closed.
   */
  private void disableDBAsyncCheckpoint() {
    if (mWcdbDatabase != null) {
      mWcdbDatabase.setAsyncCheckpointEnabled(false);
      mWcdbDatabase.releaseReference();
      mWcdbDatabase = null;
    }
  }

  /**
   * description：检查数据库是否已经被 close
   */
  public boolean isDbOpen() {
    // In WCDB mode the helper, session and database must all be set and the database open; in
    // platform mode only the helper and session are checked. After close in WCDB mode, for
    // example, mWcdbHelper is null, so false comes from the first check.
    if (mUseWcdb) {
      if (mWcdbHelper == null) {
        return false;
      }
      if (mDaoSession == null) {
        return false;
      }
      if (mWcdbDatabase == null) {
        return false;
      }
      if (mWcdbDatabase != null) {
        return mWcdbDatabase.isOpen();
      }
    } else {
      if (mDbHelper == null) {
        return false;
      }
      if (mDaoSession == null) {
        return false;
      }
    }
    return true;
  }
}
