package com.torsavex.galaxy.spectre.manager;

/**
 * 上传任务的状态
 */

public class UploadState {
    /**
     * 在队列中等待
     */
    public static final int UPLOAD_STATUS_WAIT = 1;
    /**
     * 上传中
     */
    public static final int UPLOAD_STATUS_UPLOADING = 2;
    /**
     * 暂停
     */
    public static final int UPLOAD_STATUS_PAUSE = 3;
    /**
     * 上传失败
     */
    public static final int UPLOAD_STATUS_ERROR = 4;
    /**
     * 上传成功
     */
    public static final int UPLOAD_STATUS_COMPLETED = 5;
}
