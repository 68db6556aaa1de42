/*
 * Response wrapping a single phone number string read from the phone key.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GetPhoneModel {
    @JSONField(name = "phone")
    public String mPhone;
}
