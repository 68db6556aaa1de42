/*
 * Holds two strings bound by fastjson to the JSON keys ca_a and ca_b.
 */
package com.cylavik.h5.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CaInfoModel {
    @JSONField(name = "ca_a")
    public String caA;

    @JSONField(name = "ca_b")
    public String caB;
}
