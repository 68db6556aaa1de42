/*
 * Response model that fastjson fills with a time value and a list of RecommendCar items. Each item
 * adds name, description and series text to the inherited car fields. Two items count as equal
 * when their puid strings match.
 */
package com.oblalor.android.network.model.home;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.CarModel;

import java.util.List;

/**
 * 推荐列表
 */
public class RecommendListModel {
    @JSONField(name = "time")
    public int time;
    @JSONField(name = "list")
    public List<RecommendCar> list;

    public static class RecommendCar extends CarModel {
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "desc")
        public String mDesc;
        @JSONField(name = "brand_car_series")
        public String mBrandCarSeries;

        @Override
        public int hashCode() {
            // Hashes by puid when it is non-empty, and otherwise falls back to the inherited hash.
            return !TextUtils.isEmpty(getPuid()) ? getPuid().hashCode() : super.hashCode();

        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof RecommendCar)) {
                return false;
            }
            RecommendCar car = (RecommendCar) o;
            return TextUtils.equals(getPuid(), car.getPuid());
        }

        /**
         * A null mTags, or any type other than 2 or 3, yields an empty string rather than null.
         */
        public String getTag() {
            // 仅类型 2、3 的标签返回标题
            if (mTags != null && (mTags.mType == 2 || mTags.mType == 3)) {
                return mTags.mTitle;
            }

            return "";
        }
    }
}
