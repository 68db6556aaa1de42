/*
 * Holds one count read from the count key, kept as a String that defaults to "0".
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CountModel {
    @JSONField(name = "count")
    public String mCount = "0";
}
