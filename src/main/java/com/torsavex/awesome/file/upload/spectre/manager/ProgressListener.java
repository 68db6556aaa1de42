package com.torsavex.awesome.file.upload.spectre.manager;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;

/**
 * 上传进度回调; called on the main thread.
 */
public interface ProgressListener {

    /**
     * The task is stored and queued.
     */
    void onTaskAdded(UploadTask task);

    /**
     * The task began uploading.
     */
    void onTaskStarted(UploadTask task);

    void onProgress(UploadTask task, int percent, long speedKBPerSecond);

    /**
     * The upload finished and the task was removed from the queue and the database.
     */
    void onTaskRemoved(UploadTask task);

    void onUploadError(UploadTask task, String msg, int errorCode);
}
