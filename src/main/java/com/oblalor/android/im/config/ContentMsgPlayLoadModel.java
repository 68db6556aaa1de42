/*
 * Fastjson-mapped payload object where the JSON key "skillId" is stored in the int field id, while
 * type, dialogName, dialogParams and content keep their key names.
 */
package com.oblalor.android.im.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ContentMsgPlayLoadModel implements Serializable {
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "skillId")
    public int id;
    @JSONField(name = "dialogName")
    public String dialogName;
    @JSONField(name = "dialogParams")
    public String dialogParams;
    @JSONField(name = "content")
    public String content;
}
