/*
 * Decodes a car-comparison block: a maximum car count, a header label and a list of tabs. Each tab
 * holds its own name, description, event id, unit and list of cars, so the data nests as tabs to
 * cars and a view picks a tab and then lists its cars.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DetailCarComparisonModel {

    // 最大车源数
    @JSONField(name = "maxNumber")
    public int mMaxSeries;

    // 标签
    @JSONField(name = "tagsDes")
    public String mTitle;

    /**
     * Left null when tagList is absent, unlike the list defaults elsewhere, so readers must check
     * for null.
     */
    @JSONField(name = "tagList")
    public List<TabModel> mTabList;

    public static class TabModel {

        @JSONField(name = "tagName")
        public String mTabName;

        /**
         * The same JSON key des fills mTitle here and mCurrentTag in CarSeriesModel, each at its
         * own nesting level.
         */
        @JSONField(name = "des")
        public String mTitle;

        @JSONField(name = "eventId")
        public String mEventId;

        @JSONField(name = "unit")
        public String mUnit;

        @JSONField(name = "carList")
        public List<CarSeriesModel> mSeriesList;
    }

    /**
     * One car in a tab, with progress, price, first price and car count all kept as strings as
     * sent, plus image, link, corner icon and clue id.
     */
    public static class CarSeriesModel {

        @JSONField(name = "progress")
        public String mProgress;

        @JSONField(name = "picture")
        public String mCarImg;

        @JSONField(name = "title")
        public String mCarName;

        @JSONField(name = "carDes")
        public String mCarDesc;

        @JSONField(name = "price")
        public String mCarPrice;

        @JSONField(name = "firstPrice")
        public String mCarFirstPrice;

        @JSONField(name = "url")
        public String mDetailUrl;

        // 左上角icon
        @JSONField(name = "topPic")
        public String mTopIcon;

        // 左上角icon文字
        @JSONField(name = "topText")
        public String mTopText;

        // 车系数量
        @JSONField(name = "carNumber")
        public String mValue;

        // 车型标签
        @JSONField(name = "carTagName")
        public String mSeriesName;

        // 当前对比标签text
        @JSONField(name = "des")
        public String mCurrentTag;

        @JSONField(name = "clueId")
        public String mClueId;

    }
}
