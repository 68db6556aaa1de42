/*
 * Deserialization target for a bucket returned by the storage API. fastjson maps each snake_case
 * JSON key onto the field named in its annotation, and BaseResponse supplies message.
 */
package com.torsavex.crm.tech.spectre.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.crm.tech.spectre.network.BaseResponse;

public class BucketModel extends BaseResponse{
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "acl")
    public String mAcl;
    @JSONField(name = "meta")
    public String mMeta;
    @JSONField(name = "created_at")
    public String mCreatedAt;
    @JSONField(name = "updated_at")
    public String mUpdatedAt;
}
