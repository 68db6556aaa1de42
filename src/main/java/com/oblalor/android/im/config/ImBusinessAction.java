/*
 * Fastjson-mapped action holding display text, an action type string, and the "ext" JSON object
 * read into a BusinessModel.
 */
package com.oblalor.android.im.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ImBusinessAction implements Serializable {
    @JSONField(name = "text")
    public String text;

    @JSONField(name = "actionType")
    public String actionType;

    @JSONField(name = "ext")
    public BusinessModel extra;
}
