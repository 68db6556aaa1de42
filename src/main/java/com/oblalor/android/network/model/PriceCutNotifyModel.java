/*
 * Maps the server's "hasNewInfo" answer for price cut notices into a String status.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PriceCutNotifyModel {
    @JSONField(name = "hasNewInfo")
    public String status;
}
