/*
 * Holds the upload_id that fastjson reads from a create-multipart response, plus the inherited
 * message field.
 */
package com.torsavex.crm.tech.spectre.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.crm.tech.spectre.network.BaseResponse;

public class MultipartCreatModel extends BaseResponse{
        @JSONField(name = "upload_id")
        public String mUploadId;
}
