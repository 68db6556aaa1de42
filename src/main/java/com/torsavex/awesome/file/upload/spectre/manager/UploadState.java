package com.torsavex.awesome.file.upload.spectre.manager;

/**
 * 上传任务状态
 */
public class UploadState {

    //等待
    public final static int UPLOAD_STATUS_WAIT = 1;

    //正在上传
    public final static int UPLOAD_STATUS_UPLOADING = 2;

    //暂停中
    public final static int UPLOAD_STATUS_PAUSE = 3;

    //错误
    public final static int UPLOAD_STATUS_ERROR = 4;

    //完成
    public final static int UPLOAD_STATUS_COMPLETED = 5;
}
