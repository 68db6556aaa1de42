/*
 * Storage contract for upload tasks and their multipart parts; tasks can be fetched by two string
 * arguments or all together, and parts are grouped by uploadId.
 */
package com.torsavex.awesome.file.upload.spectre.database;

import java.util.List;

/***
 * desc 上传任务的数据库接口
 */
public interface UploadTaskDao {

    List<UploadTask> getTaskById(String accid, String path);

    void saveUploadTask(UploadTask task);

    void updateUploadTask(UploadTask task);

    List<UploadTask> getAllUploadTask();

    /**
     * Varargs lets one call delete several tasks.
     */
    void deleteUploadTask(UploadTask... uploadTask);


    List<MultiPartTask> getTaskAllMultiPart(String uploadId);

    void saveMultipartTask(MultiPartTask task);

    void deleteMultipartTask(MultiPartTask... task);
}
