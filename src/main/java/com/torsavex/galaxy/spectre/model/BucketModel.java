/*
 * Holds a bucket record that fastjson fills from the JSON keys named in each JSONField annotation,
 * plus the message field inherited from BaseResponse.
 */
package com.torsavex.galaxy.spectre.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.spectre.network.BaseResponse;

public class BucketModel extends BaseResponse {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "created_at")
    public String mCreatedAt;

    @JSONField(name = "updated_at")
    public String mUpdatedAt;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "meta")
    public String mMeta;

    @JSONField(name = "acl")
    public String mAcl;
}
