/*
 * Stores upload tasks and their multipart records in a Room-backed SQLite database, implementing
 * UploadTaskDao. The constructor builds five adapters. Each pairs one SQL statement with a bind
 * method that copies entity fields into numbered placeholders, and each write method runs one
 * adapter inside a transaction on the shared RoomDatabase. The read methods bind their arguments
 * into a pooled RoomSQLiteQuery and turn each cursor row into a new entity by column name. They
 * close the cursor and release the query whether or not the mapping throws. Upload task rows are
 * addressed by group_id together with task_id, and multipart rows by multiPartTaskId, grouped by
 * upload_id.
 */
package com.torsavex.crm.tech.spectre.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class UploadTaskDao_Impl implements UploadTaskDao {
  /**
   * Every adapter is bound to this database, and every write method opens its transaction on it,
   * so an adapter's statement runs inside the transaction its method started.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUploadTask;

  private final EntityInsertionAdapter __insertionAdapterOfMultiPartTask;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUploadTask;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMultiPartTask;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUploadTask;

  /**
   * Only creates the adapters; no SQL runs here, because each adapter just holds its statement
   * text and binding until a write method calls it.
   */
  public UploadTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a task whose key columns (group_id and task_id, the ones the
    // delete and update statements match on) equal an existing row's replaces that row instead of
    // failing, so saveUploadTask also acts as an upsert.
    this.__insertionAdapterOfUploadTask = new EntityInsertionAdapter<UploadTask>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `uploadtask`(`group_id`,`task_id`,`file_path`,`file_type`,`file_name`,`file_size`,`upload_key`,`upload_state`,`block_size`,`block_length`,`upload_id`,`current_index`,`create_time`,`bucket`,`key`,`acl`,`percent`,`is_video`,`encode`,`notify_url`,`new_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery, so adding or reordering a
      // column means changing both in step. Nullable strings go through bindNull because
      // bindString does not take null, and int fields are widened by bindLong.
      @Override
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
        // Field and column names differ here: totalBlockSize is stored in block_size, and at
        // placeholder 12 currentBlockIndex goes to current_index.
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
      }
    };
    this.__insertionAdapterOfMultiPartTask = new EntityInsertionAdapter<MultiPartTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite generate the id when it is still 0
        return "INSERT OR REPLACE INTO `multipart`(`multiPartTaskId`,`upload_id`,`part_number`,`etag`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiPartTask value) {
        // A non-zero id such as 5 passes through nullif unchanged, so OR REPLACE overwrites any
        // existing row 5 instead of adding a row.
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
    // Matches on both group_id and task_id. If either field is null it is bound as NULL, and since
    // NULL = NULL is not true in SQL, such an entity deletes nothing.
    this.__deletionAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `uploadtask` WHERE `group_id` = ? AND `task_id` = ?";
      }

      @Override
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
    // Only multiPartTaskId is bound, so the other fields of the passed entity are ignored. To
    // delete a stored part, pass an entity carrying the id that getTaskAllMultiPart returned for
    // it.
    this.__deletionAdapterOfMultiPartTask = new EntityDeletionOrUpdateAdapter<MultiPartTask>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `multipart` WHERE `multiPartTaskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiPartTask value) {
        stmt.bindLong(1, value.multiPartTaskId);
      }
    };
    // Finds the row by group_id and task_id (placeholders 22 and 23) and writes those same two
    // values back into the key columns (placeholders 1 and 2). So this update cannot move a task
    // to new keys: an entity with changed keys matches no row. OR REPLACE resolves a constraint
    // conflict raised by the new values by deleting the conflicting row.
    this.__updateAdapterOfUploadTask = new EntityDeletionOrUpdateAdapter<UploadTask>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `uploadtask` SET `group_id` = ?,`task_id` = ?,`file_path` = ?,`file_type` = ?,`file_name` = ?,`file_size` = ?,`upload_key` = ?,`upload_state` = ?,`block_size` = ?,`block_length` = ?,`upload_id` = ?,`current_index` = ?,`create_time` = ?,`bucket` = ?,`key` = ?,`acl` = ?,`percent` = ?,`is_video` = ?,`encode` = ?,`notify_url` = ?,`new_key` = ? WHERE `group_id` = ? AND `task_id` = ?";
      }

      // The first 21 placeholders repeat the insert adapter's binding exactly; the last two feed
      // the WHERE clause.
      @Override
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
        // The WHERE values come from the same fields as placeholders 1 and 2, so a null groupId or
        // taskId updates nothing.
        if (value.groupId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.groupId);
        }
        if (value.taskId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.taskId);
        }
      }
    };
  }

  @Override
  public void saveUploadTask(UploadTask uploadTask) {
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back, leaving the table unchanged while the exception still reaches the caller.
    try {
      __insertionAdapterOfUploadTask.insert(uploadTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns nothing, so a caller that inserted with id 0 never learns the generated id here;
   * getTaskAllMultiPart is where ids can be read.
   */
  @Override
  public void saveMultipartTask(MultiPartTask multipartTask) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMultiPartTask.insert(multipartTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploadTask(UploadTask... uploadTask) {
    __db.beginTransaction();
    try {
      // All given tasks are deleted in one transaction, so a failure on any one undoes the earlier
      // deletes. Tasks with no matching row are passed over without error, and an empty array
      // commits an empty transaction.
      __deletionAdapterOfUploadTask.handleMultiple(uploadTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMultipartTask(MultiPartTask... multipartTask) {
    __db.beginTransaction();
    try {
      // The same all-or-nothing batch for multipart rows, each removed by its id.
      __deletionAdapterOfMultiPartTask.handleMultiple(multipartTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploadTask(UploadTask uploadTask) {
    __db.beginTransaction();
    try {
      // The row count that handle returns is dropped, so a caller cannot tell whether the task
      // existed; a missing row is not treated as an error.
      __updateAdapterOfUploadTask.handle(uploadTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads every upload task, in no defined order because the query has no ORDER BY.
   */
  @Override
  public List<UploadTask> getAllUploadTask() {
    final String _sql = "SELECT * FROM uploadtask";
    // Takes a query object from Room's shared pool, with zero arguments; it must be handed back
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside any transaction, on whatever thread calls this method.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException, and the cursor is still closed in finally.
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
      // The initial capacity is the row count, so the list does not grow while filling. An empty
      // table gives an empty list, never null.
      final List<UploadTask> _result = new ArrayList<UploadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadTask _item;
        // Each row builds a fresh UploadTask by direct field assignment, column for column as in
        // the insert adapter's bind.
        _item = new UploadTask();
        _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.taskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        // file_size and create_time are read as long; every other numeric column is read as int.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on normal return and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTask> getTaskById(final String groupId, final String taskId) {
    // The two arguments are bound in the order of the ? marks, group_id first and task_id second.
    // A null argument is bound as NULL, and since group_id = NULL is never true, the result is
    // then an empty list.
    final String _sql = "SELECT * FROM uploadtask WHERE group_id = ? AND task_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // The mapping below repeats getAllUploadTask, so a column change has to be made in both read
      // methods and in the insert and update adapters.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MultiPartTask> getTaskAllMultiPart(final String uploadId) {
    // Returns every multipart row that shares the given upload_id, in no defined order; a null
    // uploadId matches nothing.
    final String _sql = "SELECT * FROM multipart WHERE upload_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uploadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uploadId);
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
        // Each item carries the id SQLite assigned, which deleteMultipartTask needs to remove that
        // row.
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
