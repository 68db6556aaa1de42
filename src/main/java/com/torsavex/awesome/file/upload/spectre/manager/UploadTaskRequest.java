/*
 * Pairs an upload task with its progress listener and a cancel flag, as the unit the executor
 * queues and UploadRunnable works on.
 */
package com.torsavex.awesome.file.upload.spectre.manager;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;

public class UploadTaskRequest {
    private UploadTask uploadTask;
    private ProgressListener listener;
    /**
     * Volatile so the upload thread sees a change written by another thread.
     */
    private volatile boolean cancelled = false;


    public UploadTaskRequest(UploadTask uploadTask, ProgressListener listener) {
        this.uploadTask = uploadTask;
        this.listener = listener;
    }

    public ProgressListener getListener() {
        return listener;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }


    public UploadTask getUploadTask() {
        return uploadTask;
    }

    public void setUploadTask(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
