package com.cylavik.im.model.local.database.dbopt;

import android.content.Context;

import com.tencent.mars.xlog.Log;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

public class WcdbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = WcdbOpenHelper.class.getSimpleName();
    private DaoManager mDaoManager;


    public WcdbOpenHelper(Context context, String name, String password, DaoManager daoManager) {
        // Schema version is 5; opening an existing database with a lower stored version triggers
        // onUpgrade.
        super(context, name, password.getBytes(), null, 5, null);
        mDaoManager = daoManager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ifNotExists is true, so tables that already exist are left untouched.
        mDaoManager.createTables(db, true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "----" + oldVersion + "===> " + newVersion);
        // Every version change runs the same full rebuild, whatever oldVersion and newVersion are.
        DbUpgradeHelper.getInstance().onUpgrade(db, mDaoManager);
    }

}
