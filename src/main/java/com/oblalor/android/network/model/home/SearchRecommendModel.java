/*
 * Model that fastjson fills from one response. It holds a hot-recommend block with a title and a
 * list of HotCarItem, a list of SearchRecommendItemModel cars, an array of tip strings, an isNew
 * flag kept as a string, and title, image, url and tag fields. isNew() turns the string flag into
 * a boolean.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索框下面接口数据
 */
public class SearchRecommendModel {

    @JSONField(name = "hotRecommend")
    public HotCarModel hotCarModel;

    @JSONField(name = "carList")
    public List<SearchRecommendItemModel> carList;

    @JSONField(name = "tips")
    public String[] tips;

    @JSONField(name = "isNew")
    public String isNew;

    /**
     * 热门推荐数据列表
     */
    public static class HotCarModel {
        @JSONField(name = "hotCarList")
        public List<HotCarItem> hotCarItems;

        @JSONField(name = "title")
        public String mTitle;
    }

    public static class HotCarItem {

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "desc")
        public String desc;

        @JSONField(name = "price")
        public String price;

        @JSONField(name = "imageUrl")
        public String imageUrl;

        @JSONField(name = "link")
        public String link;

        /**
         * The JSON key tagType maps to tag_type, and the int is stored as sent with no range
         * check.
         */
        @JSONField(name = "tagType")
        public int tag_type;

        @JSONField(name = "tagTitle")
        public String tag_title;

        @JSONField(name = "clueId")
        public String clueId;

        @JSONField(name = "eventId")
        public String eventId;
    }

    /**
     * Returns true only for the exact string "1"; null, "0" or any other text gives false. A null
     * value causes no exception because equals is called on the literal.
     */
    public boolean isNew() {
        return "1".equals(isNew);
    }

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "image")
    public String mImageUrl;

    @JSONField(name = "url")
    public String mLinkUrl;

    @JSONField(name = "tags")
    public List<String> mTags;
}
