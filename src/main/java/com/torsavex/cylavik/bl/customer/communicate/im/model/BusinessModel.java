/*
 * Popup payload: clue id, ID, image, text, link, phone number and two tracking strings. The JSON
 * keys ID and linkUrl map to the fields id and link.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 在线卖家弹窗
 */
public class BusinessModel implements Serializable {

    @JSONField(name = "clueId")
    public String clueId;

    @JSONField(name = "ID")
    public String id;

    @JSONField(name = "imgUrl")
    public String imgUrl;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "linkUrl")
    public String link;

    @JSONField(name = "phoneNum")
    public String phoneNum;

    /**
     * Both tracking fields keep their JSON key names as field names.
     */
    @JSONField(name = "tk_p_mti")
    public String tk_p_mti;

    @JSONField(name = "tk_p_mti_params")
    public String tk_p_mti_params;
}
