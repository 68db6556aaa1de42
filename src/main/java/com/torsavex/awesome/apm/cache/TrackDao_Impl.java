/*
 * Runs TrackDao's SQL against the given RoomDatabase. The constructor prepares three reusable
 * pieces: insertion and deletion adapters that bind a TrackCache's fields to statement slots, and
 * a shared statement for deleting by start time. Each write runs inside beginTransaction,
 * setTransactionSuccessful and endTransaction, so a failure rolls it back. Each read acquires a
 * RoomSQLiteQuery and maps every cursor row back to a TrackCache through Converters. The cursor is
 * closed and the query released in a finally block.
 */
package com.torsavex.awesome.apm.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TrackDao_Impl implements TrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTrackCache;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTrackCache;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAppStartTime;

  public TrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackCache = new EntityInsertionAdapter<TrackCache>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert with an existing id fail with a constraint error instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `TrackCache`(`id`,`type`,`data`,`appStartTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackCache value) {
        // A null id is bound as NULL, and because the column is NOT NULL such an insert fails.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // The type is stored as its enum ordinal, so the third EventID constant is written as 2.
        stmt.bindLong(2, Converters.toOrdinal(value.type));
        if (value.data == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.data);
        }
        // Slots 1 to 4 follow the column order in the INSERT text, so changing one requires
        // changing the other.
        stmt.bindLong(4, value.appStartTime);
      }
    };
    this.__deletionAdapterOfTrackCache = new EntityDeletionOrUpdateAdapter<TrackCache>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the passed object's other fields do not affect which
        // row is deleted.
        return "DELETE FROM `TrackCache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackCache value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Holds the DELETE text so that repeated calls can reuse one compiled statement instead of
    // preparing it each time.
    this.__preparedStmtOfDeleteByAppStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackCache WHERE appStartTime = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(TrackCache cache) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields SQLite's rowid for the new row, not the text id.
      long _result = __insertionAdapterOfTrackCache.insertAndReturnId(cache);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction without marking it successful rolls it back, so an exception from
      // the insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultiple(List<TrackCache> caches) {
    __db.beginTransaction();
    try {
      // Every id in the list is deleted in one transaction, so either all of the deletes apply or
      // none do. An empty list deletes nothing.
      __deletionAdapterOfTrackCache.handleMultiple(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByAppStartTime(long appStartTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAppStartTime.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, appStartTime);
      // Returns the number of rows removed, so three rows with start time 5 give 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing the statement after the transaction returns it for the next call to reuse.
      __preparedStmtOfDeleteByAppStartTime.release(_stmt);
    }
  }

  @Override
  public List<TrackCache> getAll() {
    final String _sql = "SELECT * FROM TrackCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name, so the row loop does not depend on the column
      // order of SELECT *.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfAppStartTime = _cursor.getColumnIndexOrThrow("appStartTime");
      // The list is sized to the row count, and an empty table yields an empty list, never null.
      final List<TrackCache> _result = new ArrayList<TrackCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackCache _item;
        _item = new TrackCache();
        _item.id = _cursor.getString(_cursorIndexOfId);
        // Turns the stored ordinal back into an EventID, and a value outside EventID's range
        // throws.
        _item.type = Converters.toEventId(_cursor.getInt(_cursorIndexOfType));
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
  public List<Long> getDistinctAppStartTimes() {
    // With no ORDER BY the order is unspecified, so rows with start times 5, 5 and 7 give 5 and 7
    // in any order.
    final String _sql = "SELECT DISTINCT appStartTime FROM TrackCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // The single selected column is read at index 0, and a NULL in it becomes a null Long.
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
  public List<TrackCache> getByAppStartTime(long appStartTime) {
    final String _sql = "SELECT * FROM TrackCache WHERE appStartTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the start time into the only placeholder before the query runs.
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
        _item.type = Converters.toEventId(_cursor.getInt(_cursorIndexOfType));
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
