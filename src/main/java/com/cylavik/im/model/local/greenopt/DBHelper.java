/*
 * Opens the app's greenDAO database through the platform SQLite helper and, when the schema
 * version changes, rebuilds it through MigrationHelper, which is given callbacks that create or
 * drop every DaoMaster table.
 */
package com.cylavik.im.model.local.greenopt;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cylavik.im.model.greendao.DaoMaster;

/**
 * description: 升级数据库
 */
public class DBHelper extends DaoMaster.OpenHelper {

  /**
   * Passes null as the cursor factory, so the default cursor is used.
   */
  public DBHelper(Context context, String name) {
    super(context, name, null);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Runs the parent's upgrade step first; if the version is unchanged, the method then returns
    // before any migration.
    super.onUpgrade(db, oldVersion, newVersion);
    if (oldVersion == newVersion) {
      return;
    }
    MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
      @Override
      public void onCreateAllTables(org.greenrobot.greendao.database.Database db,
                                    boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
      }

      @Override
      public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, ifExists);
      }
    });
    Log.e("onUpgrade", "数据库从版本" + oldVersion + "升级到版本" + newVersion);
  }
}
