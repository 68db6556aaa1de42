/*
 * Caller's name and IM id; the JSON key name binds to callName.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RtcCallerInfoModel {

    @JSONField(name = "name")
    public String callName;

    @JSONField(name = "imUid")
    public String imUid;
}
