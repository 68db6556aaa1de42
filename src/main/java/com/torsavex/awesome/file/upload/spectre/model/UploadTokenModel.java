/*
 * Holds an upload credential pair and its expiry as parsed by fastjson; unlike the other models it
 * does not extend BaseResponse, so it has no message field.
 */
package com.torsavex.awesome.file.upload.spectre.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class UploadTokenModel {
    @JSONField(name = "access_key")
    public String mAccessKey;        // 上传凭证 access key

    @JSONField(name = "secret_key")
    public String mSecretKey;        // 上传凭证 secret key

    @JSONField(name = "expired_at")
    public long mExpiredAt;          // 过期时间

    /**
     * Renders the object as JSON under its annotated key names.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
