/*
 * Serializable option entry read from JSON, where several keys land in differently named fields:
 * desc fills subTitle, url fills link, ge fills eventId.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OptionModel implements Serializable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "desc")
    public String subTitle;

    @JSONField(name = "alias")
    public String alias;

    @JSONField(name = "url")
    public String link;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "ge")
    public String eventId;

    @JSONField(name = "imageUrl")
    public String imageUrl;

    @JSONField(name = "imPos")
    public String imPos;

    /**
     * Kept as an int flag rather than a boolean.
     */
    @JSONField(name = "needLogin")
    public int needLogin;
}
