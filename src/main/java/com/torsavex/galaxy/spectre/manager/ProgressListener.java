package com.torsavex.galaxy.spectre.manager;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;

/**
 * 上传进度监听器
 */

public interface ProgressListener {


    /**
     * 1. @param uploadTask
     * 2 进度 0-100
     * 3 上传容量
     */
    void onProgress(UploadTask uploadTask, int progress, long uploadSize);


    /**
     * 1. @param uploadTask
     *
     */
    void onCreat(UploadTask uploadTask);

    /**
     * 1. @param uploadTask
     *
     */
    void onStart(UploadTask uploadTask);


    /**
     * @param uploadTask
     * @param msg   原因
     * @param errCode  失败类型
     */
    void onUploadFail(UploadTask uploadTask, String msg, int errCode);

    /**
     * @param uploadTask
     */
    void onUploadSuccess(UploadTask uploadTask);
}
