/*
 * Maps UploadTask and MultiPartTask objects to rows of the uploadtask and multipart tables through
 * SQLite statements. The constructor builds five reusable statement adapters. Each one pairs a SQL
 * string with a bind method that writes entity fields into numbered placeholders, and the write
 * methods run these adapters inside a database transaction. The read methods bind their arguments
 * into a query, copy each cursor row into a new entity object, and close the cursor and release
 * the query in a finally block. An uploadtask row is addressed by its group_id and task_id pair, a
 * multipart row by multiPartTaskId, and parts are tied to an upload through upload_id.
 */
package com.torsavex.awesome.file.upload.spectre.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UploadTaskDao against the RoomDatabase passed to the constructor. All adapters and
 * queries share that one database, so a transaction begun by a method here covers only the adapter
 * calls made inside it.
 */
@SuppressWarnings("unchecked")
public final class UploadTaskDao_Impl implements UploadTaskDao {
  /**
   * Database every adapter and query runs against; its beginTransaction and endTransaction pair
   * wraps each write method below.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full uploadtask row, replacing any row it collides with on a unique constraint.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUploadTask;

  /**
   * Writes one multipart row; a zero id is turned into NULL in the SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMultiPartTask;

  /**
   * Deletes uploadtask rows matching a task's group_id and task_id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUploadTask;

  /**
   * Deletes a multipart row by multiPartTaskId alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMultiPartTask;

  /**
   * Rewrites every column of the uploadtask row matched by group_id and task_id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUploadTask;

  public UploadTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadTask = new EntityInsertionAdapter<UploadTask>(__db) {
      public String createQuery() {
        // The 23 column names here and the index numbers in bind must stay in the same order,
        // because placeholder n receives the value bound at index n; inserting a column in the
        // middle shifts every later index. OR REPLACE deletes a row that clashes on a unique
        // constraint and writes this one, so saving an existing task overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `uploadtask`(`group_id`,`task_id`,`file_path`,`file_type`,`file_name`,`file_size`,`upload_key`,`upload_state`,`block_size`,`block_length`,`upload_id`,`current_index`,`create_time`,`bucket`,`key`,`acl`,`percent`,`is_video`,`encode`,`notify_url`,`new_key`,`access_key`,`secret_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each String field is bound either as text or as SQL NULL, since a null cannot be passed to
      // bindString; numeric fields go straight through bindLong.
      public void bind(SupportSQLiteStatement stmt, UploadTask value) {
        if (value.groupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.groupId);
        }
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        if (value.fileType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fileType);
        }
        if (value.fileName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fileName);
        }
        stmt.bindLong(6, value.fileSize);
        if (value.uploadKey == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.uploadKey);
        }
        stmt.bindLong(8, value.uploadState);
        // totalBlockSize is stored in the block_size column, not a column named after the field,
        // and the read methods map block_size back to totalBlockSize, so a rename must change both
        // sides.
        stmt.bindLong(9, value.totalBlockSize);
        stmt.bindLong(10, value.blockLength);
        if (value.uploadId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uploadId);
        }
        // currentBlockIndex is stored as current_index and is paired the same way in the read
        // methods.
        stmt.bindLong(12, value.currentBlockIndex);
        stmt.bindLong(13, value.createTime);
        if (value.bucket == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bucket);
        }
        if (value.key == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.key);
        }
        if (value.acl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.acl);
        }
        stmt.bindLong(17, value.percent);
        // isVideo and encode are stored as plain integers and read back with getInt, so any value
        // that fits in an int round-trips unchanged.
        stmt.bindLong(18, value.isVideo);
        stmt.bindLong(19, value.encode);
        if (value.notifyUrl == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.notifyUrl);
        }
        if (value.newKey == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.newKey);
        }
        if (value.accessKey == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.accessKey);
        }
        if (value.secretKey == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.secretKey);
        }
      }
    };
    this.__insertionAdapterOfMultiPartTask = new EntityInsertionAdapter<MultiPartTask>(__db) {
      public String createQuery() {
        // nullif turns a multiPartTaskId of 0 into NULL, so a new part whose id is still 0 is
        // inserted with a NULL key, and for an integer primary key SQLite then picks the id. A
        // nonzero id is written as given and, with OR REPLACE, replaces any row it collides with.
        return "INSERT OR REPLACE INTO `multipart`(`multiPartTaskId`,`upload_id`,`part_number`,`etag`) VALUES (nullif(?, 0),?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, MultiPartTask value) {
        // The id is bound as it is; the 0-to-NULL step happens in the SQL, not here.
        stmt.bindLong(1, value.multiPartTaskId);
        if (value.uploadId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uploadId);
        }
        stmt.bindLong(3, value.partNumber);
        if (value.etag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.etag);
        }
      }
    };
    this.__deletionAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      public String createQuery() {
        // Only the two identity columns are bound, so the other fields of the passed task play no
        // part. A task with a null groupId or taskId binds NULL, and because = NULL is never true
        // in SQL, nothing is deleted.
        return "DELETE FROM `uploadtask` WHERE `group_id` = ? AND `task_id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, UploadTask value) {
        if (value.groupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.groupId);
        }
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
      }
    };
    this.__deletionAdapterOfMultiPartTask = new EntityDeletionOrUpdateAdapter<MultiPartTask>(__db) {
      public String createQuery() {
        // Parts fetched by getTaskAllMultiPart carry their stored id, so they can be passed
        // straight to deleteMultipartTask.
        return "DELETE FROM `multipart` WHERE `multiPartTaskId` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, MultiPartTask value) {
        stmt.bindLong(1, value.multiPartTaskId);
      }
    };
    this.__updateAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      public String createQuery() {
        // Every column is set, including the two key columns, and the WHERE clause matches on the
        // task's own groupId and taskId. Because the same values feed both, an update cannot move
        // a row to a new key. If no row matches, nothing is written. OR REPLACE means that if the
        // new values clash with another row's unique constraint, that other row is deleted rather
        // than the update failing.
        return "UPDATE OR REPLACE `uploadtask` SET `group_id` = ?,`task_id` = ?,`file_path` = ?,`file_type` = ?,`file_name` = ?,`file_size` = ?,`upload_key` = ?,`upload_state` = ?,`block_size` = ?,`block_length` = ?,`upload_id` = ?,`current_index` = ?,`create_time` = ?,`bucket` = ?,`key` = ?,`acl` = ?,`percent` = ?,`is_video` = ?,`encode` = ?,`notify_url` = ?,`new_key` = ?,`access_key` = ?,`secret_key` = ? WHERE `group_id` = ? AND `task_id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, UploadTask value) {
        if (value.groupId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.groupId);
        }
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
        if (value.filePath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filePath);
        }
        if (value.fileType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fileType);
        }
        if (value.fileName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fileName);
        }
        stmt.bindLong(6, value.fileSize);
        if (value.uploadKey == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.uploadKey);
        }
        stmt.bindLong(8, value.uploadState);
        stmt.bindLong(9, value.totalBlockSize);
        stmt.bindLong(10, value.blockLength);
        if (value.uploadId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uploadId);
        }
        stmt.bindLong(12, value.currentBlockIndex);
        stmt.bindLong(13, value.createTime);
        if (value.bucket == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bucket);
        }
        if (value.key == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.key);
        }
        if (value.acl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.acl);
        }
        stmt.bindLong(17, value.percent);
        stmt.bindLong(18, value.isVideo);
        stmt.bindLong(19, value.encode);
        if (value.notifyUrl == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.notifyUrl);
        }
        if (value.newKey == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.newKey);
        }
        if (value.accessKey == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.accessKey);
        }
        if (value.secretKey == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.secretKey);
        }
        // Placeholders 24 and 25 belong to the WHERE clause and reuse groupId and taskId; with a
        // null in either, the comparison is never true, so no row is touched.
        if (value.groupId == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.groupId);
        }
        if (value.taskId == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.taskId);
        }
      }
    };
  }

  /**
   * Inserts or overwrites one task.
   */
  @Override
  public void saveUploadTask(final UploadTask uploadtask) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back. endTransaction sits in finally so the transaction is always closed on this thread,
    // whether the write succeeds or fails.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadTask.insert(uploadtask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores one part; a part whose id is 0 receives a key chosen by the database.
   */
  @Override
  public void saveMultipartTask(final MultiPartTask multipart) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMultiPartTask.insert(multipart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploadTask(final UploadTask... uploadtask) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each task in the array. All of the deletions
      // commit together at the end or none do, and an empty array deletes nothing.
      __deletionAdapterOfUploadTask.handleMultiple(uploadtask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultipartTask(final MultiPartTask... multipart) {
    __db.beginTransaction();
    try {
      // Parts are deleted with the same all-or-nothing rule; their uploadtask row is left
      // untouched.
      __deletionAdapterOfMultiPartTask.handleMultiple(multipart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploadTask(final UploadTask uploadtask) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is dropped here, so an update
      // for a task that was never saved changes nothing and reports nothing; saveUploadTask is the
      // path that creates a row.
      __updateAdapterOfUploadTask.handle(uploadtask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UploadTask> getAllUploadTask() {
    // Reads every task with no filter and no ORDER BY, so the list order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM uploadtask";
    // acquire takes a pooled query object sized for zero arguments; release in the finally block
    // hands it back after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table lacking any of these 23 columns fails here rather than
      // producing half-filled tasks.
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("task_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfUploadKey = _cursor.getColumnIndexOrThrow("upload_key");
      final int _cursorIndexOfUploadState = _cursor.getColumnIndexOrThrow("upload_state");
      final int _cursorIndexOfTotalBlockSize = _cursor.getColumnIndexOrThrow("block_size");
      final int _cursorIndexOfBlockLength = _cursor.getColumnIndexOrThrow("block_length");
      final int _cursorIndexOfUploadId = _cursor.getColumnIndexOrThrow("upload_id");
      final int _cursorIndexOfCurrentBlockIndex = _cursor.getColumnIndexOrThrow("current_index");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfAcl = _cursor.getColumnIndexOrThrow("acl");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("percent");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfEncode = _cursor.getColumnIndexOrThrow("encode");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("notify_url");
      final int _cursorIndexOfNewKey = _cursor.getColumnIndexOrThrow("new_key");
      final int _cursorIndexOfAccessKey = _cursor.getColumnIndexOrThrow("access_key");
      final int _cursorIndexOfSecretKey = _cursor.getColumnIndexOrThrow("secret_key");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item;
        // Each row gets a fresh UploadTask built with the no-argument constructor, and every
        // mapped field is then assigned from the row.
        _item = new UploadTask();
        _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.taskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.uploadKey = _cursor.getString(_cursorIndexOfUploadKey);
        _item.uploadState = _cursor.getInt(_cursorIndexOfUploadState);
        // Values written with bindLong are read back here with getInt, so totalBlockSize,
        // blockLength, currentBlockIndex and percent round-trip only while they fit in an int.
        _item.totalBlockSize = _cursor.getInt(_cursorIndexOfTotalBlockSize);
        _item.blockLength = _cursor.getInt(_cursorIndexOfBlockLength);
        _item.uploadId = _cursor.getString(_cursorIndexOfUploadId);
        _item.currentBlockIndex = _cursor.getInt(_cursorIndexOfCurrentBlockIndex);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.bucket = _cursor.getString(_cursorIndexOfBucket);
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _item.acl = _cursor.getString(_cursorIndexOfAcl);
        _item.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item.isVideo = _cursor.getInt(_cursorIndexOfIsVideo);
        _item.encode = _cursor.getInt(_cursorIndexOfEncode);
        _item.notifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.newKey = _cursor.getString(_cursorIndexOfNewKey);
        _item.accessKey = _cursor.getString(_cursorIndexOfAccessKey);
        _item.secretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before release, because release returns the query object to a shared
      // pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> getTaskById(String groupId, String taskId) {
    // A null groupId or taskId binds NULL, and group_id = NULL never matches, so the result is
    // then an empty list, not the rows whose column holds NULL.
    final String _sql = "SELECT * FROM uploadtask WHERE group_id = ? AND task_id = ?";
    // The argument count 2 must equal the number of placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupId);
    }
    if (taskId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, taskId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same column-to-field mapping as getAllUploadTask; a new column has to be added to both
      // readers and to the three write statements.
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("task_id");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfUploadKey = _cursor.getColumnIndexOrThrow("upload_key");
      final int _cursorIndexOfUploadState = _cursor.getColumnIndexOrThrow("upload_state");
      final int _cursorIndexOfTotalBlockSize = _cursor.getColumnIndexOrThrow("block_size");
      final int _cursorIndexOfBlockLength = _cursor.getColumnIndexOrThrow("block_length");
      final int _cursorIndexOfUploadId = _cursor.getColumnIndexOrThrow("upload_id");
      final int _cursorIndexOfCurrentBlockIndex = _cursor.getColumnIndexOrThrow("current_index");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfAcl = _cursor.getColumnIndexOrThrow("acl");
      final int _cursorIndexOfPercent = _cursor.getColumnIndexOrThrow("percent");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfEncode = _cursor.getColumnIndexOrThrow("encode");
      final int _cursorIndexOfNotifyUrl = _cursor.getColumnIndexOrThrow("notify_url");
      final int _cursorIndexOfNewKey = _cursor.getColumnIndexOrThrow("new_key");
      final int _cursorIndexOfAccessKey = _cursor.getColumnIndexOrThrow("access_key");
      final int _cursorIndexOfSecretKey = _cursor.getColumnIndexOrThrow("secret_key");
      // An unknown group and task pair gives an empty list.
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item;
        _item = new UploadTask();
        _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.taskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.uploadKey = _cursor.getString(_cursorIndexOfUploadKey);
        _item.uploadState = _cursor.getInt(_cursorIndexOfUploadState);
        _item.totalBlockSize = _cursor.getInt(_cursorIndexOfTotalBlockSize);
        _item.blockLength = _cursor.getInt(_cursorIndexOfBlockLength);
        _item.uploadId = _cursor.getString(_cursorIndexOfUploadId);
        _item.currentBlockIndex = _cursor.getInt(_cursorIndexOfCurrentBlockIndex);
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.bucket = _cursor.getString(_cursorIndexOfBucket);
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _item.acl = _cursor.getString(_cursorIndexOfAcl);
        _item.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item.isVideo = _cursor.getInt(_cursorIndexOfIsVideo);
        _item.encode = _cursor.getInt(_cursorIndexOfEncode);
        _item.notifyUrl = _cursor.getString(_cursorIndexOfNotifyUrl);
        _item.newKey = _cursor.getString(_cursorIndexOfNewKey);
        _item.accessKey = _cursor.getString(_cursorIndexOfAccessKey);
        _item.secretKey = _cursor.getString(_cursorIndexOfSecretKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MultiPartTask> getTaskAllMultiPart(String uploadId) {
    // Fetches every stored part of one upload. There is no ORDER BY, so parts come back in table
    // order, not sorted by part_number.
    final String _sql = "SELECT * FROM multipart WHERE upload_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uploadId binds NULL, which matches no row, so the result is an empty list.
    if (uploadId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uploadId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMultiPartTaskId = _cursor.getColumnIndexOrThrow("multiPartTaskId");
      final int _cursorIndexOfUploadId = _cursor.getColumnIndexOrThrow("upload_id");
      final int _cursorIndexOfPartNumber = _cursor.getColumnIndexOrThrow("part_number");
      final int _cursorIndexOfEtag = _cursor.getColumnIndexOrThrow("etag");
      final List<MultiPartTask> _result = new ArrayList<MultiPartTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiPartTask _item;
        _item = new MultiPartTask();
        // The stored id is copied into the object, which lets the returned part be passed to
        // deleteMultipartTask to remove that exact row.
        _item.multiPartTaskId = _cursor.getInt(_cursorIndexOfMultiPartTaskId);
        _item.uploadId = _cursor.getString(_cursorIndexOfUploadId);
        _item.partNumber = _cursor.getInt(_cursorIndexOfPartNumber);
        _item.etag = _cursor.getString(_cursorIndexOfEtag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
