/*
 * Room queries for upload tasks, found by their composite key, and for their parts, found by
 * upload_id.
 */
package com.torsavex.crm.tech.spectre.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface UploadTaskDao {
    /**
     * With REPLACE, saving a task whose group_id and task_id already exist overwrites that row.
     */
    @Insert(onConflict = REPLACE)
    void saveUploadTask(UploadTask task);

    /**
     * Returns at most one row because the pair is the primary key; an empty list means no task is
     * saved.
     */
    @Query("SELECT * FROM uploadtask WHERE group_id = :groupId AND task_id = :taskId")
    List<UploadTask> getTaskById(String groupId, String taskId);

    @Insert(onConflict = REPLACE)
    void saveMultipartTask(MultiPartTask multiPartTask);

    @Query("SELECT * FROM multipart WHERE upload_id = :uploadId")
    List<MultiPartTask> getTaskAllMultiPart(String uploadId);

    @Query("SELECT * FROM uploadtask")
    List<UploadTask> getAllUploadTask();

    @Delete
    void deleteMultipartTask(MultiPartTask... multiPartTask);

    @Delete
    void deleteUploadTask(UploadTask... task);

    @Update(onConflict = REPLACE)
    void updateUploadTask(UploadTask task);
}
