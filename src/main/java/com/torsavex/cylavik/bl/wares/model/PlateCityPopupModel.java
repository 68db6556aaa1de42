/*
 * Holds city popup data bound by fastjson: a type, title, subtitle, button text read from the JSON
 * key "text", a needClearCache int, and a nested city name, domain and id.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PlateCityPopupModel {
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "text")
    public String button;
    @JSONField(name = "needClearCache")
    public int needClearCache;

    public PopupCityInfo cityInfo;

    public static class PopupCityInfo implements Serializable {
        public String name;
        public String domain;
        public String cityId;
    }
}
