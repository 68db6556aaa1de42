/*
 * Holds a count as a string, which is 0 until parsing sets it.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CountModel {
    @JSONField(name = "count")
    public String mCount = "0";
}
