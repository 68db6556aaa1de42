/*
 * Serializable bean for a city page entry. JSON keys imgUrl, title, link, other and ge map onto
 * differently named fields, and a nested block carries the login need and a right icon.
 */
package com.torsavex.cylavik.bl.customer.city.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CityImModel implements Serializable {

    @JSONField(name = "imgUrl")
    public String leftIcon;

    @JSONField(name = "title")
    public String text;

    @JSONField(name = "link")
    public String action;

    @JSONField(name = "other")
    public OtherModel other;

    @JSONField(name = "ge")
    public String trackInfo;

    /**
     * Returns 0 when no other block was parsed, otherwise the parsed needLogin value.
     */
    public int getNeedLogin() {
        if (other == null) {
            return 0;
        }
        return other.needLogin;
    }

    /**
     * Falls back to an empty string only when other is absent; a present block without rightIcon
     * yields null.
     */
    public String getRightIcon() {
        if (other == null) {
            return "";
        }
        return other.rightIcon;
    }

    public static class OtherModel implements Serializable {

        @JSONField(name = "needLogin")
        public int needLogin;

        @JSONField(name = "rightIcon")
        public String rightIcon;
    }

}
