/*
 * Serializable menu entry bound from JSON by fastjson. Each @JSONField names its JSON key, so the
 * url key fills the field link while the other keys match their field names. needLogin arrives as
 * an int flag, not a boolean.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MineItemModel implements Serializable {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "alias")
    public String alias;
    @JSONField(name = "imageUrl")
    public String imageUrl;
    @JSONField(name = "url")
    public String link;
    @JSONField(name = "needLogin")
    public int needLogin;
    @JSONField(name = "bubbleText")
    public String bubbleText;

}
