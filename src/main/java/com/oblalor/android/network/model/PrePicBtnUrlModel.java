/*
 * Wraps a single URL parsed from the "url" key.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PrePicBtnUrlModel implements Serializable {

    @JSONField(name = "url")
    public String url;
}
