/*
 * Builds the SQLite layer behind APMDataBase, which holds a single TrackCache table at schema
 * version 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens the table, then passes that callback to the configured open-helper factory. The open
 * callback stores the live database and starts the invalidation tracker, which watches TrackCache.
 * getTrackDao creates one TrackDao_Impl on first use and hands the same one to later callers.
 * clearAllTables empties the table off the main thread and then compacts the file.
 */
package com.torsavex.awesome.apm.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class APMDataBase_Impl extends APMDataBase {
  /**
   * Volatile so that a DAO assigned under the lock in getTrackDao is visible to threads that read
   * it without the lock.
   */
  private volatile TrackDao _trackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version, and the first hash string passed after the delegate is the same
    // one createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // appStartTime is NOT NULL to match the primitive long field, while type and data may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackCache` (`id` TEXT NOT NULL, `type` INTEGER, `data` BLOB, `appStartTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash so that later opens can compare it with the hash given
        // to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4ee08b604583553d347b3c8ea1c29161\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TrackCache`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and before any user callback
        // runs, so all of them see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTrackCache = new HashMap<String, TableInfo.Column>(4);
        // The last argument is the primary-key position: id is key column 1, and 0 marks a column
        // outside the key.
        _columnsTrackCache.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTrackCache.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsTrackCache.put("data", new TableInfo.Column("data", "BLOB", false, 0));
        _columnsTrackCache.put("appStartTime", new TableInfo.Column("appStartTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackCache = new TableInfo("TrackCache", _columnsTrackCache, _foreignKeysTrackCache, _indicesTrackCache);
        final TableInfo _existingTrackCache = TableInfo.read(_db, "TrackCache");
        // Any difference in columns, types, nullability, keys or indices fails the open, and the
        // exception text lists both the expected and the found table.
        if (! _infoTrackCache.equals(_existingTrackCache)) {
          throw new IllegalStateException("Migration didn't properly handle TrackCache(com.torsavex.awesome.apm.cache.TrackCache).\n"
                  + " Expected:\n" + _infoTrackCache + "\n"
                  + " Found:\n" + _existingTrackCache);
        }
      }
    }, "4ee08b604583553d347b3c8ea1c29161", "4a93f283f8372da31cbc9d2b12f4b875");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "TrackCache");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TrackCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the WAL so the deletions reach the main file. VACUUM cannot run inside a
      // transaction, so it is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TrackDao getTrackDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      // Second null check under the lock, so two threads racing past the first check still build
      // only one DAO.
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }
}
