/*
 * Parsed list of popups for the tab, each with a key, title and description, a target URL, an
 * image and an int interval.
 */
package com.cylavik.mine.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MyTabPopupModel {

    @JSONField(name = "list")
    public List<SinglePopupModel> popList;

    public static class SinglePopupModel {
        @JSONField(name = "popupKey")
        public String popupKey;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "goToUrl")
        public String goToUrl;
        @JSONField(name = "imageUrl")
        public String imageUrl;
        /**
         * The JSON key popupTimeInterval is stored in popupDuration.
         */
        @JSONField(name = "popupTimeInterval")
        public int popupDuration;
    }

}
