/*
 * Holds a single URL read from the JSON key url, and can be serialized whole.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WorkWxModel implements Serializable {

    @JSONField(name = "url")
    public String url;
}
