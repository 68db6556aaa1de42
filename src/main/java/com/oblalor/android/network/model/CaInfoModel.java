/*
 * Maps the JSON keys ca_a and ca_b onto two string fields.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * ca证书
 */
public class CaInfoModel {
    @JSONField(name = "ca_a")
    public String caA;
    @JSONField(name = "ca_b")
    public String caB;
}
