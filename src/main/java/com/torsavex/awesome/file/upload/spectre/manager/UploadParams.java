package com.torsavex.awesome.file.upload.spectre.manager;

import com.torsavex.awesome.file.upload.spectre.util.Constants;

/**
 * 上传参数
 */
public class UploadParams {

    public String filePath;

    public String fileName;

    public String bucket;

    public Constants.FileAcl acl;

    /**
     * Key prefix (folder) on the server; "" for none.
     */
    public String path = "";

    /**
     * Upload host; "" for the default host.
     */
    public String baseUrl = "";

    public UploadParams(String filePath, String fileName, String bucket, Constants.FileAcl acl) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.bucket = bucket;
        this.acl = acl;
    }
}
