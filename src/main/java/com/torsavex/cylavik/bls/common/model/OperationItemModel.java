/*
 * Single operation entry (text, alias, url, icon, login flag) parsed from JSON; the two constants
 * are alias values callers can compare alias against.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class OperationItemModel implements Serializable {
    public static final String ALIAS_SIMILAR = "similar";
    public static final String ALIAS_COMPARE = "compare";

    @JSONField(name = "text")
    public String text;

    @JSONField(name = "alias")
    public String alias;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "icon")
    public String icon;

    /**
     * Kept as an int rather than a boolean; it is 0 when the JSON key is absent.
     */
    @JSONField(name = "needLogin")
    public int needLogin;
}
