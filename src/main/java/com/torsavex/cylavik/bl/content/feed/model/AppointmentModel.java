/*
 * A serializable holder that fastjson fills from the JSON keys status, jumpUrl, msg and
 * reserverId; it has no behaviour of its own.
 */
package com.torsavex.cylavik.bl.content.feed.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AppointmentModel implements Serializable {

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "jumpUrl")
    public String jumpUrl;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "reserverId")
    public String reserverId;
}
