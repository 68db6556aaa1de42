/*
 * Runs the TrackDao operations against the Room database through adapters and a shared statement
 * built once in the constructor. Writes open a transaction, mark it successful only after the
 * statement runs, and end it in finally, so an exception rolls the write back. Reads acquire a
 * pooled RoomSQLiteQuery and map each cursor row into a TrackCache or a Long. They close the
 * cursor and release the query in finally.
 */
package com.cylavik.apm.cache;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TrackDao_Impl implements TrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTrackCache;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackCache;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTracks;

  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackCache = new EntityInsertionAdapter<TrackCache>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate id fail with a constraint error, an SQLiteException subclass,
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `TrackCache`(`id`,`type`,`data`,`appStartTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackCache value) {
        // Parameters are bound by position 1 to 4 in the column order of the INSERT. The type goes
        // through the ordinal converter, so a null type throws NullPointerException.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, Converters.decodeEventId(value.type));
        if (value.data == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.data);
        }
        stmt.bindLong(4, value.appStartTime);
      }
    };
    this.__deletionAdapterOfTrackCache = new EntityDeletionOrUpdateAdapter<TrackCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TrackCache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackCache value) {
        // Only the primary key is bound, so deletion matches rows by id alone, whatever the other
        // fields hold.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Compiled once and reused across deleteTracks calls; each acquire must be paired with a
    // release so that the statement can be handed out again.
    this.__preparedStmtOfDeleteTracks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackCache WHERE appStartTime = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(TrackCache track) {
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row.
      long _result = __insertionAdapterOfTrackCache.insertAndReturnId(track);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<TrackCache> list) {
    __db.beginTransaction();
    try {
      // Runs the id-bound DELETE once for each list element inside one transaction, so a failure
      // on any element rolls back all of them.
      __deletionAdapterOfTrackCache.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTracks(long appStartTime) {
    // Acquired before the transaction and released last in finally, after endTransaction, so the
    // statement goes back on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTracks.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, appStartTime);
      // The count of deleted rows, which is 0 when no row has that start time.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTracks.release(_stmt);
    }
  }

  @Override
  public List<TrackCache> getAll() {
    final String _sql = "SELECT * FROM TrackCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfAppStartTime = _cursor.getColumnIndexOrThrow("appStartTime");
      final List<TrackCache> _result = new ArrayList<TrackCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackCache _item;
        _item = new TrackCache();
        _item.id = _cursor.getString(_cursorIndexOfId);
        // The stored integer is turned back into an EventID by ordinal, and a value outside the
        // enum range throws ArrayIndexOutOfBoundsException.
        _item.type = Converters.encodeEventId(_cursor.getInt(_cursorIndexOfType));
        _item.data = _cursor.getBlob(_cursorIndexOfData);
        _item.appStartTime = _cursor.getLong(_cursorIndexOfAppStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAppStartTime() {
    final String _sql = "SELECT DISTINCT appStartTime FROM TrackCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // DISTINCT collapses repeats; for example, rows with start times 100, 100 and 200 give [100,
      // 200]. The null check maps a null cell to a null Long.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrackCache> getTracks(long appStartTime) {
    final String _sql = "SELECT * FROM TrackCache WHERE appStartTime = ?";
    // The second argument declares one bind slot, which is filled at index 1 with the requested
    // start time before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appStartTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfAppStartTime = _cursor.getColumnIndexOrThrow("appStartTime");
      final List<TrackCache> _result = new ArrayList<TrackCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackCache _item;
        _item = new TrackCache();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.type = Converters.encodeEventId(_cursor.getInt(_cursorIndexOfType));
        _item.data = _cursor.getBlob(_cursorIndexOfData);
        _item.appStartTime = _cursor.getLong(_cursorIndexOfAppStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
