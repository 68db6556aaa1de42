/*
 * Serializable title and url pair that fastjson reads and writes under those same JSON keys.
 */
package com.torsavex.cylavik.tools.developer.debug.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WebDebugModel implements Serializable{
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "url")
    public String url;
}
