/*
 * Fastjson-mapped price filter config with its own field, select type, max price, ratio and custom
 * key, plus an overall FilterValue. It optionally nests InitialPriceRange and MonthlyPriceRange
 * blocks of the same shape. Each of the three blocks has its own FilterValue class, so inside a
 * nested block the plain name FilterValue means that block's member class, not the outer one.
 * getDownPayName and getMonthlySupplyName read the display names of the nested ranges. Every class
 * is Serializable so the whole tree can be serialized with the outer model.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首付、月供、预算筛选model
 */
public class PriceOptionModel implements Serializable {
    /**
     * 万、元单位，不参与序列化
     */
    public transient String mUnit = "万";
    /**
     * Being transient, both unit strings come back null after Java deserialization, because their
     * initializers do not run then.
     */
    public transient String mYuanUnit = "元";

    @JSONField(name = "displayName")
    public String mDisplayName;
    @JSONField(name = "fieldName")
    public String mFieldName;
    @JSONField(name = "selectType")
    public String mSelectType;
    /**
     * maxPrice and minRatio are ints, so they read 0 when the JSON omits them.
     */
    @JSONField(name = "maxPrice")
    public int mMaxPrice;
    @JSONField(name = "minRatio")
    public int mMinRatio;
    @JSONField(name = "customKey")
    public String mCustomKey;
    @JSONField(name = "filterValue")
    public FilterValue mFilterValue;
    @JSONField(name = "initialPriceRange")
    public InitialPriceRange mInitialPriceRange;
    @JSONField(name = "monthlyPriceRange")
    public MonthlyPriceRange mMonthlyPriceRange;
    @JSONField(name = "displayPriceRangeName")
    public String mDisplayPriceRangeName;
    @JSONField(name = "displayPriceTabInfo")
    public List<PriceTabInfo> priceTabInfo;

    /**
     * Leaves out mYuanUnit, mDisplayPriceRangeName and priceTabInfo.
     */
    @Override
    public String toString() {
        return "PriceOptionModel{" +
                "mUnit='" + mUnit + '\'' +
                ", mDisplayName='" + mDisplayName + '\'' +
                ", mFieldName='" + mFieldName + '\'' +
                ", mSelectType='" + mSelectType + '\'' +
                ", mMaxPrice=" + mMaxPrice +
                ", mMinRatio=" + mMinRatio +
                ", mCustomKey='" + mCustomKey + '\'' +
                ", mFilterValue=" + mFilterValue +
                ", mInitialPriceRange=" + mInitialPriceRange +
                ", mMonthlyPriceRange=" + mMonthlyPriceRange +
                '}';
    }

    /**
     * Returns null, never an empty string, when the initial range is missing or has no display
     * name.
     */
    public String getDownPayName() {
        if (mInitialPriceRange != null && !TextUtils.isEmpty(mInitialPriceRange.mDisplayName)) {
            return mInitialPriceRange.mDisplayName;
        }
        return null;
    }

    /**
     * Returns null when the monthly range is missing or its display name is empty.
     */
    public String getMonthlySupplyName() {
        if (mMonthlyPriceRange != null && !TextUtils.isEmpty(mMonthlyPriceRange.mDisplayName)) {
            return mMonthlyPriceRange.mDisplayName;
        }
        return null;
    }

    /**
     * One price tab entry: a type string and the name shown for the option.
     */
    public static class PriceTabInfo implements Serializable {
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "name")
        public String name;// 筛选项展示的名字
    }

    /**
     * Serializable, as it is held by a Serializable model.
     */
    public static class MonthlyPriceRange implements Serializable {/* 月供选择 */
        @JSONField(name = "displayName")
        public String mDisplayName;
        @JSONField(name = "fieldName")
        public String mFieldName;
        @JSONField(name = "selectType")
        public String mSelectType;
        @JSONField(name = "maxPrice")
        public int mMaxPrice;
        @JSONField(name = "minRatio")
        public int mMinRatio;
        @JSONField(name = "customKey")
        public String mCustomKey;
        /**
         * Resolves to MonthlyPriceRange.FilterValue, the nested class below, not
         * PriceOptionModel.FilterValue.
         */
        @JSONField(name = "filterValue")
        public FilterValue mFilterValue;

        @Override
        public String toString() {
            return "MonthlyPriceRange{" +
                    "mDisplayName='" + mDisplayName + '\'' +
                    ", mFieldName='" + mFieldName + '\'' +
                    ", mSelectType='" + mSelectType + '\'' +
                    ", mMaxPrice=" + mMaxPrice +
                    ", mMinRatio=" + mMinRatio +
                    ", mCustomKey='" + mCustomKey + '\'' +
                    ", mFilterValue=" + mFilterValue +
                    '}';
        }

        public static class FilterValue implements Serializable {
            @JSONField(name = "priceEnum")
            public List<Tag> mPriceEnumList = new ArrayList<>();
            @JSONField(name = "monthlyPriceRange")
            public List<Tag> mMonthlyPriceRange = Collections.emptyList();

            /**
             * Prints only the monthly list, not mPriceEnumList.
             */
            @Override
            public String toString() {
                return "FilterValue{" +
                        "mMonthlyPriceRange=" + mMonthlyPriceRange +
                        '}';
            }
        }
    }

    /**
     * Serializable as well, as it is held by a Serializable model.
     */
    public static class InitialPriceRange implements Serializable {/* 首付价格区间 */
        @JSONField(name = "displayName")
        public String mDisplayName;
        @JSONField(name = "fieldName")
        public String mFieldName;
        @JSONField(name = "selectType")
        public String mSelectType;
        @JSONField(name = "maxPrice")
        public int mMaxPrice;
        @JSONField(name = "minRatio")
        public int mMinRatio;
        @JSONField(name = "customKey")
        public String mCustomKey;
        /**
         * Resolves to InitialPriceRange.FilterValue, the nested class below.
         */
        @JSONField(name = "filterValue")
        public FilterValue mFilterValue;

        @Override
        public String toString() {
            return "InitialPriceRange{" +
                    "mDisplayName='" + mDisplayName + '\'' +
                    ", mFieldName='" + mFieldName + '\'' +
                    ", mSelectType='" + mSelectType + '\'' +
                    ", mMaxPrice=" + mMaxPrice +
                    ", mMinRatio=" + mMinRatio +
                    ", mCustomKey='" + mCustomKey + '\'' +
                    ", mFilterValue=" + mFilterValue +
                    '}';
        }

        public static class FilterValue implements Serializable {
            @JSONField(name = "priceEnum")
            public List<Tag> mPriceEnumList = new ArrayList<>();
            @JSONField(name = "initialPriceRange")
            public List<Tag> mInitialPriceRangeList = Collections.emptyList();

            @Override
            public String toString() {
                return "FilterValue{" +
                        "mInitialPriceRangeList=" + mInitialPriceRangeList +
                        '}';
            }
        }
    }

    /**
     * The top-level value lists: the enum options and the price ranges, both starting as empty
     * mutable lists.
     */
    public static class FilterValue implements Serializable {
        @JSONField(name = "priceEnum")
        public List<Tag> mPriceEnumList = new ArrayList<>();
        @JSONField(name = "priceRange")
        public List<Tag> mPriceRangeList = new ArrayList<>();

        @Override
        public String toString() {
            return "FilterValue{" +
                    "mPriceEnumList=" + mPriceEnumList +
                    ", mPriceRangeList=" + mPriceRangeList +
                    '}';
        }
    }

}
