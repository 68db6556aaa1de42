/*
 * Plain JSON-mapped car clue with title, description, images, prices, tag and link. It is
 * Serializable, so any field added here must also be serializable or serialization fails.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcTopCarModel implements Serializable {


    @JSONField(name = "clueId")
    public String clueId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "thumbImg")
    public String thumbImg;
    @JSONField(name = "carStatusIcon")
    public String carStatusIcon;
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "firstPay")
    public String firstPay;
    @JSONField(name = "clueTag")
    public String clueTag;
    @JSONField(name = "linkUrl")
    public String linkUrl;
}
