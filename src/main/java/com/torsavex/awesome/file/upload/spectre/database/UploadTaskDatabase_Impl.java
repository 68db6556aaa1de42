/*
 * Opens the SQLite store that holds upload tasks and their finished parts in two tables.
 * uploadtask is keyed by group_id plus task_id, and multipart holds one row per part under an
 * autoincrement id, indexed by upload_id. createOpenHelper wraps a RoomOpenHelper delegate whose
 * hooks run at different times: createAllTables on a new file, validateMigration after migrations,
 * onOpen on each open. The same two table names recur in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables, so a change to a table or
 * column has to be made in all of them. uploadTaskDao hands out one DAO built on first use.
 */
package com.torsavex.awesome.file.upload.spectre.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The implementation that Room's processor would write for UploadTaskDatabase: the older
 * android.arch twin in com.torsavex.crm.tech.spectre.database with androidx imports (Room 2.2.5
 * still calls its validateMigration), and the access_key and secret_key columns that this
 * version's UploadTaskDao_Impl writes and reads. The identity hash is chosen. The schema in
 * createAllTables and validateMigration must match exactly, or opening fails.
 */
public class UploadTaskDatabase_Impl extends UploadTaskDatabase {
  /**
   * Null until the first uploadTaskDao call; volatile so the unlocked null check there sees a
   * fully built DAO that another thread has published.
   */
  private volatile UploadTaskDao _uploadTaskDao;

  /**
   * The helper returned here does not open the file itself; the delegate's hooks below run once a
   * readable or writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 (UploadTaskDatabaseManager.DB_VERSION); the hash passed at the end must
    // equal the one written to room_master_table, since Room checks it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(UploadTaskDatabaseManager.DB_VERSION) {
      // Runs only when the database file is new. Every column type and NOT NULL flag here must
      // agree with the TableInfo entries in validateMigration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploadtask` (`group_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `file_path` TEXT, `file_type` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `upload_key` TEXT, `upload_state` INTEGER NOT NULL, `block_size` INTEGER NOT NULL, `block_length` INTEGER NOT NULL, `upload_id` TEXT, `current_index` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `bucket` TEXT, `key` TEXT, `acl` TEXT, `percent` INTEGER NOT NULL, `is_video` INTEGER NOT NULL, `encode` INTEGER NOT NULL, `notify_url` TEXT, `new_key` TEXT, `access_key` TEXT, `secret_key` TEXT, PRIMARY KEY(`group_id`, `task_id`))");
        _db.execSQL("CREATE  INDEX `index_uploadtask_group_id_task_id` ON `uploadtask` (`group_id`, `task_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `multipart` (`multiPartTaskId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upload_id` TEXT, `part_number` INTEGER NOT NULL, `etag` TEXT)");
        _db.execSQL("CREATE  INDEX `index_multipart_upload_id` ON `multipart` (`upload_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 stores the identity hash; INSERT OR REPLACE overwrites any
        // earlier row, so only one hash is ever kept.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"22e2216893deee58fb71c4f6f1282c63\")");
      }

      // Drops only the two entity tables and leaves room_master_table, which createAllTables
      // rewrites afterwards during a destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `uploadtask`");
        _db.execSQL("DROP TABLE IF EXISTS `multipart`");
      }

      // Runs once, after createAllTables on a new file, and forwards to each registered callback
      // in list order; mCallbacks is null when no callback was added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before the invalidation tracker is initialised on this connection, so the
      // callbacks that follow see a database that is ready to observe.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. Any difference throws IllegalStateException and the open fails: a
      // column's name, type or not-null flag, its primary key position, or an index. The last
      // Column argument is the position in the primary key, with 0 meaning not part of it; here
      // group_id is 1 and task_id is 2, which is the composite key's order.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 23 equals the number of columns put below; each new column needs an entry here
        // that matches createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUploadtask = new HashMap<String, TableInfo.Column>(23);
        _columnsUploadtask.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1));
        _columnsUploadtask.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 2));
        _columnsUploadtask.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsUploadtask.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0));
        _columnsUploadtask.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsUploadtask.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsUploadtask.put("upload_key", new TableInfo.Column("upload_key", "TEXT", false, 0));
        _columnsUploadtask.put("upload_state", new TableInfo.Column("upload_state", "INTEGER", true, 0));
        _columnsUploadtask.put("block_size", new TableInfo.Column("block_size", "INTEGER", true, 0));
        _columnsUploadtask.put("block_length", new TableInfo.Column("block_length", "INTEGER", true, 0));
        _columnsUploadtask.put("upload_id", new TableInfo.Column("upload_id", "TEXT", false, 0));
        _columnsUploadtask.put("current_index", new TableInfo.Column("current_index", "INTEGER", true, 0));
        _columnsUploadtask.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsUploadtask.put("bucket", new TableInfo.Column("bucket", "TEXT", false, 0));
        _columnsUploadtask.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsUploadtask.put("acl", new TableInfo.Column("acl", "TEXT", false, 0));
        _columnsUploadtask.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0));
        _columnsUploadtask.put("is_video", new TableInfo.Column("is_video", "INTEGER", true, 0));
        _columnsUploadtask.put("encode", new TableInfo.Column("encode", "INTEGER", true, 0));
        _columnsUploadtask.put("notify_url", new TableInfo.Column("notify_url", "TEXT", false, 0));
        _columnsUploadtask.put("new_key", new TableInfo.Column("new_key", "TEXT", false, 0));
        _columnsUploadtask.put("access_key", new TableInfo.Column("access_key", "TEXT", false, 0));
        _columnsUploadtask.put("secret_key", new TableInfo.Column("secret_key", "TEXT", false, 0));
        // No foreign keys are declared, and the empty set must still equal what is read from the
        // file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadtask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadtask = new HashSet<TableInfo.Index>(1);
        // false marks the index as not unique; the column list must keep the order group_id,
        // task_id.
        _indicesUploadtask.add(new TableInfo.Index("index_uploadtask_group_id_task_id", false, Arrays.asList("group_id","task_id")));
        final TableInfo _infoUploadtask = new TableInfo("uploadtask", _columnsUploadtask, _foreignKeysUploadtask, _indicesUploadtask);
        final TableInfo _existingUploadtask = TableInfo.read(_db, "uploadtask");
        if (! _infoUploadtask.equals(_existingUploadtask)) {
          throw new IllegalStateException("Migration didn't properly handle uploadtask(com.torsavex.awesome.file.upload.spectre.database.UploadTask).\n"
                  + " Expected:\n" + _infoUploadtask + "\n"
                  + " Found:\n" + _existingUploadtask);
        }
        // Capacity 4 matches the four multipart columns; the AUTOINCREMENT keyword is not part of
        // the comparison, only the INTEGER type and primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsMultipart = new HashMap<String, TableInfo.Column>(4);
        _columnsMultipart.put("multiPartTaskId", new TableInfo.Column("multiPartTaskId", "INTEGER", true, 1));
        _columnsMultipart.put("upload_id", new TableInfo.Column("upload_id", "TEXT", false, 0));
        _columnsMultipart.put("part_number", new TableInfo.Column("part_number", "INTEGER", true, 0));
        _columnsMultipart.put("etag", new TableInfo.Column("etag", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMultipart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMultipart = new HashSet<TableInfo.Index>(1);
        _indicesMultipart.add(new TableInfo.Index("index_multipart_upload_id", false, Arrays.asList("upload_id")));
        final TableInfo _infoMultipart = new TableInfo("multipart", _columnsMultipart, _foreignKeysMultipart, _indicesMultipart);
        final TableInfo _existingMultipart = TableInfo.read(_db, "multipart");
        if (! _infoMultipart.equals(_existingMultipart)) {
          throw new IllegalStateException("Migration didn't properly handle multipart(com.torsavex.awesome.file.upload.spectre.database.MultiPartTask).\n"
                  + " Expected:\n" + _infoMultipart + "\n"
                  + " Found:\n" + _existingMultipart);
        }
      }
    }, "22e2216893deee58fb71c4f6f1282c63");
    // Passes the configured name to the helper; under SupportSQLiteOpenHelper a null name means an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation behind the
    // returned helper is chosen there.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of queries on these tables are notified when writes touch them; a table left out
    // here would never trigger a notification.
    return new InvalidationTracker(this, "uploadtask","multipart");
  }

  /**
   * Must not run on the main thread, since assertNotMainThread throws there. Both DELETEs run in
   * one transaction, so either both tables are emptied or neither is.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `uploadtask`");
      _db.execSQL("DELETE FROM `multipart`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The cursor is closed at once because only the FULL checkpoint's side effect of writing the
      // WAL back into the main file is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the fast path reads without a lock, and the second check under
   * synchronized ensures that racing threads create only one UploadTaskDao_Impl.
   */
  @Override
  public UploadTaskDao uploadTaskDao() {
    if (_uploadTaskDao != null) {
      return _uploadTaskDao;
    } else {
      synchronized(this) {
        if(_uploadTaskDao == null) {
          _uploadTaskDao = new UploadTaskDao_Impl(this);
        }
        return _uploadTaskDao;
      }
    }
  }
}
