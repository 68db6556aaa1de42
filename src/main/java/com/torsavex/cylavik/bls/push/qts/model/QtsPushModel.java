/*
 * Wraps the launch push payload found under the JSON key "app_launch_push".
 */
package com.torsavex.cylavik.bls.push.qts.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class QtsPushModel implements Serializable {
    @JSONField(name = "app_launch_push")
    public LauchPushModel lauchPush;
}
