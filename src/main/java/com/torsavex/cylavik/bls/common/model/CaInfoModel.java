/*
 * Two strings taken from the JSON keys ca_a and ca_b.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CaInfoModel {
    @JSONField(name = "ca_a")
    public String caA;

    @JSONField(name = "ca_b")
    public String caB;

}
