/*
 * Serializable wrapper for a single URL read from the JSON key url.
 */
package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PrePicBtnUrlModel implements Serializable {
    @JSONField(name = "url")
    public String url;
}
