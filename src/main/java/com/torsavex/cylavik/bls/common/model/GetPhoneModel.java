/*
 * Wraps the single phone string that fastjson reads from the phone key, and it is null when that
 * key is missing.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GetPhoneModel {
    @JSONField(name = "phone")
    public String mPhone;
}
