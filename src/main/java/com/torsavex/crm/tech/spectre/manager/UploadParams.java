/*
 * Mutable holder for one upload request passed to UploadManager.addUploadTask, which fills in
 * missing ids and ACL and adds a slash to keyPrefix before copying the fields into a task record.
 */
package com.torsavex.crm.tech.spectre.manager;

import com.torsavex.crm.tech.spectre.util.Constants;

/**
 * data
 */

public class UploadParams {

    public String filePath;//file path

    public String fileName;//file name

    public String taskId;//task id unique

    public String groupId;//group id

    public String bucket;//bucket

    public String keyPrefix;//key prefix

    public Constants.FileAcl fileAcl;

    public String mUploadBaseUrl;

    public boolean isVideo;//是否是视频

    public boolean isEnCode;//是否需要转码

    public String notifyUrl;

    public String newKey;

    /**
     * taskId and groupId are left null, so addUploadTask uses filePath for both. keyPrefix and the
     * base URL start as empty strings, which makes addUploadTask skip the slash and use the
     * default host.
     */
    public UploadParams(String filePath, String fileName,
                        String bucket, Constants.FileAcl fileAcl) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.bucket = bucket;
        this.fileAcl = fileAcl;
        this.keyPrefix = "";
        this.mUploadBaseUrl = "";

    }
}
