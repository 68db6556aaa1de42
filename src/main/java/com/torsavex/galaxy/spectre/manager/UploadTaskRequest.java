/*
 * Holds one upload task with its listener and a pause flag, shared between the scheduler's queues
 * and the running upload.
 */
package com.torsavex.galaxy.spectre.manager;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;

/**
 * 对任务的一个封装
 */

public class UploadTaskRequest {

    private UploadTask mUploadTask;
    private ProgressListener mProgressListener;
    /**
     * Volatile so that a pause set from another thread is seen by the upload thread at its next
     * check.
     */
    private volatile boolean mIsPause = false;

    public UploadTaskRequest(UploadTask uploadTask, ProgressListener progressListener) {

        mUploadTask = uploadTask;
        mProgressListener = progressListener;

    }

    public ProgressListener getProgressListener() {
        return mProgressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    public UploadTask getUploadTask() {
        return mUploadTask;
    }

    /**
     * The executor replaces this when an equal task is re-added while it is waiting.
     */
    public void setUploadTask(UploadTask uploadTask) {
        mUploadTask = uploadTask;
    }

    public boolean isPause() {
        return mIsPause;
    }

    public void setPause(boolean pause) {
        mIsPause = pause;
    }

}
