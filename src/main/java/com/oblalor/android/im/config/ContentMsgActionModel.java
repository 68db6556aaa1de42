/*
 * Fastjson-mapped pair of a string "type" key and a nested "payload" object read as
 * ContentMsgPlayLoadModel.
 */
package com.oblalor.android.im.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ContentMsgActionModel implements Serializable {
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "payload")
    public ContentMsgPlayLoadModel payload;
}
