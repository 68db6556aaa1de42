/*
 * Holds a bucket record that fastjson fills from a response, each annotated field taking the JSON
 * key named in its annotation, plus the error message inherited from BaseResponse.
 */
package com.torsavex.awesome.file.upload.spectre.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.file.upload.spectre.network.BaseResponse;

public class BucketModel extends BaseResponse {
    @JSONField(name = "id")
    public String id;              // id

    @JSONField(name = "name")
    public String mName;           // bucket name

    @JSONField(name = "acl")
    public String mAcl;            // ACL

    /**
     * Both timestamps are kept as the raw strings from the response and are not parsed here.
     */
    @JSONField(name = "created_at")
    public String mCreatedAt;      // 创建时间

    @JSONField(name = "updated_at")
    public String mUpdatedAt;      // 更新时间

    @JSONField(name = "meta")
    public String mMeta;           // 元数据
}
