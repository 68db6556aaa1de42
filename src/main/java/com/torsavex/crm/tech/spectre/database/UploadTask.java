/*
 * Room row for one file upload, keyed by the pair group_id and task_id, holding file details,
 * progress and block-resume state. Its upload_id links it to the MultiPartTask rows stored for the
 * same upload.
 */
package com.torsavex.crm.tech.spectre.database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.support.annotation.NonNull;

/**
 * The index repeats the primary key columns in the same order.
 */
@Entity(tableName = "uploadtask", primaryKeys = {"group_id", "task_id"}, indices = {@Index({"group_id", "task_id"})})
public class UploadTask {
    @ColumnInfo(name = "group_id")
    @NonNull
    public String groupId;
    @ColumnInfo(name = "task_id")
    @NonNull
    public String taskId;
    @ColumnInfo(name = "encode")
    public int encode;
    @ColumnInfo(name = "is_video")
    public int isVideo;
    // Fields marked @Ignore are not stored, so a task read back through UploadTaskDao has them
    // null or 0.
    @Ignore
    public String mDownloadUrl;
    @ColumnInfo(name = "file_path")
    public String filePath;
    @ColumnInfo(name = "file_size")
    public long fileSize;
    @ColumnInfo(name = "file_name")
    public String fileName;
    @ColumnInfo(name = "file_type")
    public String fileType;
    @Ignore
    public int thumbnailWidth;
    @Ignore
    public int thumbnailHeight;
    @Ignore
    public String thumbnail;
    @Ignore
    public String thumbnailCoverKey;
    // Starts at 0 for a new task; as a stored column, saved progress survives a reload.
    @ColumnInfo(name = "percent")
    public int percent = 0;
    @ColumnInfo(name = "upload_id")
    public String uploadId;             //上传任务的id标识
    // Static, so Room does not map it to a column.
    public static final int type_video = 1;
    @ColumnInfo(name = "block_size")
    public int totalBlockSize;     //所有块的大小
    @ColumnInfo(name = "block_length")
    public int blockLength;        //分块大小
    @ColumnInfo(name = "current_index")
    public int currentBlockIndex;       //续传时，上次传输的块
    public static final int shoud_encode = 1;
    @ColumnInfo(name = "notify_url")
    public String notifyUrl;
    @ColumnInfo(name = "upload_state")
    public int uploadState;
    @ColumnInfo(name = "create_time")
    public long createTime;             //创建时间
    @ColumnInfo(name = "upload_key")
    public String uploadKey;
    @ColumnInfo(name = "key")
    public String key;
    @ColumnInfo(name = "new_key")
    public String newKey;
    @ColumnInfo(name = "bucket")
    public String bucket;
    @ColumnInfo(name = "acl")
    public String acl;
}
