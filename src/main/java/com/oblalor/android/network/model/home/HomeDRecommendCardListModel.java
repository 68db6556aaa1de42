/*
 * Describes a paged feed of recommendation cards. The outer model carries paging values (time,
 * prevCount, totalPage) and the card list, which starts as an empty ArrayList so it is not null
 * when the JSON has no "list". Each card extends CarModel and adds display text, tags, ad keys,
 * hot items and an optional list of similar cars. Its equals and hashCode compare cards by a few
 * key values rather than by every field.
 */
package com.oblalor.android.network.model.home;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.CarModel;

import java.util.ArrayList;
import java.util.List;

public class HomeDRecommendCardListModel {

    @JSONField(name = "time")
    public int time;
    @JSONField(name = "prevCount")
    public int prevCount;
    @JSONField(name = "totalPage")
    public int totalPage;
    @JSONField(name = "closeReasons")
    public String closeReasons;
    @JSONField(name = "list")
    public List<HomeRecommendCardItem> list = new ArrayList<>();

    // D卡片；carList用于推荐相似车
    public static class HomeRecommendCardItem extends CarModel {
        @JSONField(name = "ge")
        public String ge;
        @JSONField(name = "desc")
        public String mDesc;
        @JSONField(name = "desc1")
        public String mDesc1;
        @JSONField(name = "desc2")
        public String mDesc2;
        @JSONField(name = "image")
        public String mImage;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "puretags")
        public List<Tag> mPureTags = new ArrayList<>();
        @JSONField(name = "rank_list")
        public List<Tag> mRankList = new ArrayList<>();
        @JSONField(name = "cellType")
        public String cellType;
        @JSONField(name = "bg_image")
        public String mBgImage;
        @JSONField(name = "carList")
        public List<SimpleHomeTabCar> simpleCars;
        @JSONField(name = "ad_key")
        public String ad_key;
        @JSONField(name = "ad_label")
        public String ad_label;
        @JSONField(name = "brand_car_series")
        public String mBrandCarSeries;
        @JSONField(name = "cellTag")
        public String cellTag;
        @JSONField(name = "ad_id")
        public String ad_id;
        @JSONField(name = "isAllowDel")
        public String isAllowDel;
        @JSONField(name = "optKey")
        public String optKey;
        @JSONField(name = "isShow")
        public String isShow;
        @JSONField(name = "tagDesc")
        public String mTagDesc;
        @JSONField(name = "tagBgColor")
        public String mTagBgColor;
        @JSONField(name = "recommend_type")
        public String recommendType;
        @JSONField(name = "hot_items")
        public List<HotRecommend> mHotItems = new ArrayList<>();

        /**
         * Has no JSONField name and starts at 0 for every parsed card.
         */
        public int showIndex = 0;

        /**
         * Hashes by puid when getPuid returns a non-empty string, otherwise falls back to the
         * inherited hashCode; two cards with the same non-empty puid always get the same hash.
         */
        @Override
        public int hashCode() {
            return !TextUtils.isEmpty(getPuid()) ? getPuid().hashCode() : super.hashCode();
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        /**
         * Cards are equal only with the same cellType, compared with TextUtils.equals so two null
         * types match. Then "ad" and "adPersonal" compare getTitle, "car" compares getPuid, and
         * "carSpecPush" compares the puid of the first entry in simpleCars. Any other matching
         * cellType counts as equal: two "video" cards with different titles return true.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof HomeRecommendCardItem)) {
                return false;
            }
            HomeRecommendCardItem compareItem = (HomeRecommendCardItem) obj;
            if (!TextUtils.equals(compareItem.cellType, this.cellType)) {
                return false;
            } else if (TextUtils.equals("ad", compareItem.cellType)) {
                return TextUtils.equals(getTitle(), compareItem.getTitle());
            } else if (TextUtils.equals("adPersonal", compareItem.cellType)) {
                return TextUtils.equals(getTitle(), compareItem.getTitle());
            } else if (TextUtils.equals("car", cellType)) {
                return TextUtils.equals(getPuid(), compareItem.getPuid());
            } else if (TextUtils.equals("carSpecPush", cellType)) {
                // A carSpecPush card whose similar-car list is null or empty on either side never
                // equals another, since there is no first entry to compare.
                if (EmptyUtil.isEmpty(simpleCars) || EmptyUtil.isEmpty(compareItem.simpleCars)) {
                    return false;
                }
                return TextUtils.equals(simpleCars.get(0).getPuid(), compareItem.simpleCars.get(0).getPuid());
            }
            return true;
        }
    }

    /**
     * Entries of "hot_items"; with no JSONField annotations, fastjson fills these fields from keys
     * matching their own names.
     */
    public static class HotRecommend {
        public String icon;
        public String title;
        public String desc;
        public String url;
    }

    /**
     * Entry in a card's "carList", the similar cars; for carSpecPush cards the first entry's puid
     * decides equality above.
     */
    public static class SimpleHomeTabCar extends CarModel {
        @JSONField(name = "desc")
        public String mDesc;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "brand_car_series")
        public String mBrandCarSeries;
        @JSONField(name = "button_icon")
        public String buttonIcon;
        @JSONField(name = "button_text")
        public String buttonText;
    }

}
