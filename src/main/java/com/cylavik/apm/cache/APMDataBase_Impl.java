/*
 * Builds the Room open helper for the cache database at schema version 2, which holds one
 * TrackCache table. The delegate creates or drops that table and, after a migration, checks that
 * the table on disk matches the expected columns. On open it stores the database and starts
 * invalidation tracking before running any registered callbacks. The invalidation tracker watches
 * TrackCache, and trackDao hands out one lazily built TrackDao_Impl bound to this database.
 */
package com.cylavik.apm.cache;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 数据库操作
 */
public class APMDataBase_Impl extends APMDataBase {
  /**
   * Volatile so that a DAO published inside the synchronized block of trackDao is seen fully built
   * by threads that read it without the lock.
   */
  private volatile TrackDao _trackDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version, and the identity hash passed after the delegate must equal the
    // one inserted into room_master_table in createAllTables, because RoomOpenHelper checks the
    // stored value when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the TableInfo built in
        // validateMigration, or a database migrated to this shape would fail that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackCache` (`id` TEXT NOT NULL, `type` INTEGER, `data` BLOB, `appStartTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4a93f283f8372da31cbc9d2b12f4b875\")");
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
        // mDatabase is set and the invalidation tracker is initialised before the callbacks run,
        // so a callback that queries finds the database ready.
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
        // Builds the expected TrackCache shape and compares it with what TableInfo.read finds on
        // disk. The id is a non-null TEXT primary key at position 1, type and data are nullable,
        // and appStartTime is a non-null INTEGER, with no foreign keys or indices. Any difference
        // throws IllegalStateException listing both shapes.
        final HashMap<String, TableInfo.Column> _columnsTrackCache = new HashMap<String, TableInfo.Column>(4);
        _columnsTrackCache.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTrackCache.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsTrackCache.put("data", new TableInfo.Column("data", "BLOB", false, 0));
        _columnsTrackCache.put("appStartTime", new TableInfo.Column("appStartTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackCache = new TableInfo("TrackCache", _columnsTrackCache, _foreignKeysTrackCache, _indicesTrackCache);
        final TableInfo _existingTrackCache = TableInfo.read(_db, "TrackCache");
        if (! _infoTrackCache.equals(_existingTrackCache)) {
          throw new IllegalStateException("Migration didn't properly handle TrackCache(com.cylavik.apm.cache.TrackCache).\n"
                  + " Expected:\n" + _infoTrackCache + "\n"
                  + " Found:\n" + _existingTrackCache);
        }
      }
    }, "4a93f283f8372da31cbc9d2b12f4b875");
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
  public TrackDao trackDao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // null test inside the lock keeps two racing threads from building two DAOs.
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }
}
