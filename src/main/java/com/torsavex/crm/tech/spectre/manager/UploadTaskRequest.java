/*
 * Pairs an UploadTask with its ProgressListener and a pause flag that UploadRunnable checks before
 * each block and when a block or completion call fails.
 */
package com.torsavex.crm.tech.spectre.manager;

import android.support.annotation.NonNull;

import com.torsavex.crm.tech.spectre.database.UploadTask;

public class UploadTaskRequest {

    private UploadTask mUploadTask;
    /**
     * Volatile so a pause set on another thread is seen by the upload worker without locking.
     */
    private volatile boolean mIsPause = false;
    private ProgressListener mProgressListener;

    public UploadTaskRequest(@NonNull UploadTask uploadTask, ProgressListener progressListener) {
        mUploadTask = uploadTask;
        mProgressListener = progressListener;
    }

    public ProgressListener getProgressListener() {
        return mProgressListener;
    }

    public UploadTask getUploadTask() {
        return mUploadTask;
    }

    public boolean isPause() {
        return mIsPause;
    }

    public void setPause(boolean pause) {
        mIsPause = pause;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.mProgressListener = progressListener;
    }

    /**
     * Used by UploadThreadExecutor.addToWaitingRequest to refresh a queued request with newer task
     * data instead of queuing a duplicate.
     */
    public void setUploadTask(UploadTask uploadTask) {
        this.mUploadTask = uploadTask;
    }

}
