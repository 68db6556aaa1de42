/*
 * Carries cars recommended from user behavior. Each car has price, picture, title, link, a list of
 * bottom description groups and an ad tracker holding the user and recommend types.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeUserBehaviorModel {

    public static class BehaviorRecommendCar {
        @JSONField(name = "price")
        public String price;
        @JSONField(name = "picture")
        public String picture;
        @JSONField(name = "pushTitle")
        public String pushTitle;
        @JSONField(name = "bottoms")
        public List<BottomDescGroup> mBottomDescs;
        @JSONField(name = "adTracker")
        public AdTracker adTracker;
        @JSONField(name = "url")
        public String link;
        /**
         * Unlike the other fields, clueId has no JSONField name, so fastjson fills it from a key
         * named "clueId".
         */
        public String clueId;
    }

    public static class AdTracker {
        @JSONField(name = "userType")
        public String userType;
        @JSONField(name = "recomendType")
        public String recomendType;
    }

    public static class BottomDescGroup {
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "text")
        public String text;
        /**
         * The index comes from the JSON; the groups are kept in the order received and are not
         * sorted here.
         */
        @JSONField(name = "index")
        public int index;
    }


    @JSONField(name = "carList")
    public List<BehaviorRecommendCar> mCarList;
}
