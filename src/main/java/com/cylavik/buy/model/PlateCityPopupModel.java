/*
 * Fields are filled by fastjson from the JSON keys named in each annotation; cityInfo has no
 * annotation and binds by its field name.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 城市运行未切换提示实体
 */
public class PlateCityPopupModel {

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subTitle")
    public String subTitle;

    /**
     * The JSON key "text" fills the field named button.
     */
    @JSONField(name = "text")
    public String button;

    @JSONField(name = "needClearCache")
    public int needClearCache;

    public PopupCityInfo cityInfo;

    public static class PopupCityInfo implements Serializable {
        public String cityId;

        public String domain;

        public String name;
    }


}
