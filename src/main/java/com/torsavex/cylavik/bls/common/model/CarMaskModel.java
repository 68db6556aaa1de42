/*
 * Reads the JSON key "gif" into gifUrl and has no other fields.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CarMaskModel {

    @JSONField(name = "gif")
    public String gifUrl;
}
