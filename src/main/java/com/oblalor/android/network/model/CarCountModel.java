/*
 * Holds a count as a string, which stays "0" when the JSON omits the key.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CarCountModel {
    @JSONField(name = "count")
    public String mCount = "0";
}
