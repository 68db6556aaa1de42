/*
 * Carries the upload id returned when a multipart task is created, read from the upload_id key,
 * plus the inherited error message.
 */
package com.torsavex.awesome.file.upload.spectre.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.file.upload.spectre.network.BaseResponse;

public class MultipartCreatModel extends BaseResponse{
    @JSONField(name = "upload_id")
    public String mUploadId;                    // 该任务的UploadId
}
