/*
 * Refusal message; the JSON key message binds to toastMsg.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 拒绝连麦
 *
 */
public class RtcRefuseModel {

    @JSONField(name = "message")
    public String toastMsg;
}
