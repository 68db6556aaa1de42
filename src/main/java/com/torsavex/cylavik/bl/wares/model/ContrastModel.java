/*
 * Data for a contrast entry: corner text, alias, link, count, login flag and icon. Note that the
 * text field is bound from the cornerText key, and ALIAS_COLLECTION holds one alias value.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ContrastModel implements Serializable {

    public static final String ALIAS_COLLECTION = "collection";

    @JSONField(name = "cornerText")
    public String text;

    @JSONField(name = "alias")
    public String alias;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "num")
    public int num;

    @JSONField(name = "needLogin")
    public int needLogin;

    @JSONField(name = "icon")
    public String icon;
}
