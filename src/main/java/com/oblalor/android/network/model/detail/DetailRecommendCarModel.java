/*
 * Maps the recommended-car section: a list of car items from data, plus comparison data from
 * hotCars. RecommendCarItem is a non-static inner class, so each item instance belongs to an
 * enclosing DetailRecommendCarModel. Its getTag reduces the tags object to a single label.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

// 推荐车实体model
public class DetailRecommendCarModel {
    // 推荐车
    @JSONField(name = "data")
    public List<RecommendCarItem> list;

    // 对比结果数据
    @JSONField(name = "hotCars")
    public DetailCarComparisonModel mCarComparisonData;

    public class RecommendCarItem {
        // 标题
        @JSONField(name = "title")
        public String mTitle;
        // 标题简述
        @JSONField(name = "titleDesc")
        public String mTitleDesc;
        // 跳转链接 RouterUrl
        @JSONField(name = "url")
        public String mDetailUrl;
        // 品牌
        @JSONField(name = "titleBrand")
        public String mTitleBrand;
        // 首付
        @JSONField(name = "firstPay")
        public String mFirstPay;
        // 价格
        @JSONField(name = "price")
        public String mPrice;
        // 关注注数量描述
        @JSONField(name = "followNum")
        public String mFollowDesc;
        // 图片URL
        @JSONField(name = "imageUrl")
        public String mThumbImg;
        // 标签
        @JSONField(name = "tags")
        public TagsModel mTags;

        @JSONField(name = "saleType")
        public String mSaleType;

        @JSONField(name = "puid")
        public String mPuid;

        @JSONField(name = "clueId")
        public String mClueId;

        /**
         * Returns mTags.mTitle only when mTags exists and its mType is 2 or 3. For example, type 1
         * or a missing tags object yields "", so the result is null only if that title itself is
         * null.
         */
        public String getTag() {
            String tag = "";
            if (mTags != null && (mTags.mType == 2 || mTags.mType == 3)) {
                tag = mTags.mTitle;
            }
            return tag;
        }
    }
}
