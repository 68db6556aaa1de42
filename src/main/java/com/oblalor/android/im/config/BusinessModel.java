/*
 * Serializable data holder that fastjson fills from a JSON object, mapping keys such as "ID",
 * "linkUrl" and "tk_p_mti" onto public string fields for link, image, text, phone, clue and
 * tracking values.
 */
package com.oblalor.android.im.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BusinessModel implements Serializable {
    @JSONField(name = "ID")
    public String id;

    @JSONField(name = "linkUrl")
    public String link;

    @JSONField(name = "imgUrl")
    public String imgUrl;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "phoneNum")
    public String phoneNum;

    @JSONField(name = "clueId")
    public String clueId;

    //track相关参数
    @JSONField(name = "tk_p_mti")
    public String tk_p_mti;

    @JSONField(name = "tk_p_mti_params")
    public String tk_p_mti_params;
}
