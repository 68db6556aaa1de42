/*
 * Carries the upload_id returned by the multipart create call, beside the inherited message.
 */
package com.torsavex.galaxy.spectre.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.spectre.network.BaseResponse;

public class MultipartCreatModel extends BaseResponse {

    @JSONField(name = "upload_id")
    public String mUploadId;
}
