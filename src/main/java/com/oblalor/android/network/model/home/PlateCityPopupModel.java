/*
 * Describes a plate city popup: type, title, subtitle, button text read from the JSON key "text",
 * and the city to offer.
 */
package com.oblalor.android.network.model.home;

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
    /**
     * Has no JSONField name; PopupCityInfo is Serializable, so it can be put into a Bundle or
     * Intent as one object.
     */
    public PopupCityInfo cityInfo;

    public static class PopupCityInfo implements Serializable {
        public String domain;
        public String name;
        public String cityId;
    }
}
