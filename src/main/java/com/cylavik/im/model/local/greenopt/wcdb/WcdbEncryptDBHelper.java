/*
 * Opens an encrypted WCDB database at schema version 18 and connects its lifecycle to greenDAO. A
 * fresh file gets every greenDAO table through a WcdbDatabase wrapper. When the stored version
 * differs from 18, the change is handed to DBUpgradeUtils for table migration. The four-argument
 * constructor also keeps the context and the encrypted file name, so onDelete can remove that file
 * later.
 */
package com.cylavik.im.model.local.greenopt.wcdb;

import android.content.Context;

import com.cylavik.im.model.greendao.DaoMaster;
import com.cylavik.im.model.local.util.DBUpgradeUtils;
import com.tencent.mars.xlog.Log;
import com.tencent.wcdb.DatabaseUtils;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import java.io.File;

public class WcdbEncryptDBHelper extends SQLiteOpenHelper {

    private static final String TAG = WcdbEncryptDBHelper.class.getSimpleName();

    private String mNoEncryptName;
    private String mEncryptName;
    private Context mContext;

    /**
     * Only this constructor sets mContext and mEncryptName, so onDelete works only on helpers
     * built this way.
     */
    public WcdbEncryptDBHelper(Context context, String noEncryptDBName, String encryptDBName,
                                  String password) {
        this(context, encryptDBName, password);
        mEncryptName = encryptDBName;
        mNoEncryptName = noEncryptDBName;
        mContext = context;
    }

    /**
     *
     * @param context
     * @param encryptDBName 加密数据库的名字
     * @param password 数据库密码
     */
    public WcdbEncryptDBHelper(Context context, String encryptDBName, String password) {
        // The password string is turned into bytes with the platform default charset, and a null
        // password throws before the superclass constructor runs.
        super(context, encryptDBName, password.getBytes(), null, 18, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables are created without IF NOT EXISTS, which fits a newly created empty database.
        DaoMaster.createAllTables(new WcdbDatabase(db), false);
    }

    private void move(File oldDBFile, SQLiteDatabase db){
        db.endTransaction();
        db.execSQL(String.format("ATTACH DATABASE %s AS old KEY '';",
                DatabaseUtils.sqlEscapeString(oldDBFile.getPath())));
        db.beginTransaction();

        DatabaseUtils.stringForQuery(db, "SELECT sqlcipher_export('main', 'old');", null);
        db.setTransactionSuccessful();
        db.endTransaction();
        int oldVersion = (int) DatabaseUtils.longForQuery(db, "PRAGMA old.user_version;", null);
        db.execSQL("DETACH DATABASE old;");
        boolean isDeleteSuccess = oldDBFile.delete();
        if (isDeleteSuccess) {
            com.tencent.mars.xlog.Log.e(TAG, "旧数据库文件删除成功");
        }
        db.beginTransaction();
        if(oldVersion > 18){
            onDowngrade(db, oldVersion, 18);
        }else if(oldVersion < 18){
            onUpgrade(db, oldVersion, 18);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        com.tencent.mars.xlog.Log.e(TAG, "----" + oldVersion + "===> "  + newVersion);
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to "
                + newVersion + " by dropping all tables");
        // When both versions are equal, the method returns after the two log lines and before any
        // migration runs.
        if (oldVersion == newVersion) {
            return;
        }
        android.util.Log.e("onUpgrade","数据库从版本"+oldVersion+"升级到版本"+newVersion);
        DBUpgradeUtils.getInstance().onUpgrade(new WcdbDatabase(db));
    }

    /**
     * 删除加密数据库文件
     *
     */
    public boolean onDelete() {
        // Resolves the file name against the app's database directory and deletes it with WCDB's
        // helper, returning whether the deletion succeeded.
        return SQLiteDatabase.deleteDatabase(mContext.getDatabasePath(mEncryptName));
    }
}
