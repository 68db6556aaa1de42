/*
 * Integer upload states stored in UploadTask.uploadState and persisted with the task.
 */
package com.torsavex.crm.tech.spectre.manager;

public class UploadState {
    public static final int UPLOAD_STATUS_WAIT = 1;
    public static final int UPLOAD_STATUS_UPLOADING = 2;
    public static final int UPLOAD_STATUS_PAUSE = 3;
    public static final int UPLOAD_STATUS_ERROR = 4;
    public static final int UPLOAD_STATUS_COMPLETED = 5;
}
