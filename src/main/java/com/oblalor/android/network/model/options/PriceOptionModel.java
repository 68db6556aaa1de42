/*
 * Holds the price filter option parsed from JSON through fastjson field annotations: a top-level
 * set of price tags plus optional down-payment and monthly-payment sub-options, each with its own
 * nested tag list. The two name getters return a sub-option's display name, or null when the
 * sub-option or its name is absent, so callers test one null instead of two conditions. Whether
 * the finance ranges are offered at all comes from an A/B test flag read through a static call,
 * separate from any parsed instance.
 */
package com.oblalor.android.network.model.options;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.service.AbTestServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The top level and both sub-range classes use the same JSON keys (displayName, fieldName,
 * selectType, maxPrice, minRatio, customKey, filterValue). Only the type behind filterValue
 * differs, so each level reads its own tag list.
 */
public class PriceOptionModel {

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
    @JSONField(name = "filterValue")
    public FilterValue mFilterValue;

    @JSONField(name = "initialPriceRange")
    public InitialPriceRange mInitialPriceRange;
    @JSONField(name = "monthlyPriceRange")
    public MonthlyPriceRange mMonthlyPriceRange;
    /**
     * These two fields are declared transient, carry no JSON key and start with these unit strings
     * on every instance. toString prints mUnit but not mYuanUnit.
     */
    public transient String mUnit = "万";
    public transient String mYuanUnit = "元";
    @JSONField(name = "displayPriceRangeName")
    public String mDisplayPriceRangeName;

    /**
     * Returns null both when the down-payment option is missing and when its display name is null
     * or empty. An empty string from the server therefore never reaches the caller as a name.
     */
    public String getDownPayName() {
        if (mInitialPriceRange == null || TextUtils.isEmpty(mInitialPriceRange.mDisplayName)) {
            return null;
        }
        return mInitialPriceRange.mDisplayName;
    }

    /**
     * Same null rule as getDownPayName, applied to the monthly-payment option.
     */
    public String getMonthlySupplyName() {
        if (mMonthlyPriceRange == null || TextUtils.isEmpty(mMonthlyPriceRange.mDisplayName)) {
            return null;
        }
        return mMonthlyPriceRange.mDisplayName;
    }

    /**
     * Static, so it can be checked before any model is parsed. The answer is fetched from the
     * AbTestServiceImpl singleton on each call, not from fields of this class.
     */
    public static boolean isSupportFinancePriceRange() {
        return AbTestServiceImpl.getInstance().isFinancePriceRangeEnabled();
    }

    /**
     * Both lists start as new empty ArrayLists, so if parsing leaves a key unset the field is an
     * empty list that can be added to, not null.
     */
    public static class FilterValue {

        @JSONField(name = "priceEnum")
        public List<Tag> mPriceEnumList = new ArrayList<>();
        @JSONField(name = "priceRange")
        public List<Tag> mPriceRangeList = new ArrayList<>();

        @Override
        public String toString() {
            return "FilterValue{"
                    + "mPriceEnumList=" + mPriceEnumList
                    + ", mPriceRangeList=" + mPriceRangeList
                    + '}';
        }
    }

    /**
     * 首付
     */
    public static class InitialPriceRange {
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

        /**
         * Defaults to Collections.emptyList(), which is immutable. Code that adds to this list
         * without first replacing it throws UnsupportedOperationException.
         */
        public static class FilterValue {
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
     * 月供
     */
    public static class MonthlyPriceRange {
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

        /**
         * Same immutable empty-list default as the down-payment FilterValue.
         */
        public static class FilterValue {
            @JSONField(name = "monthlyPriceRange")
            public List<Tag> mMonthlyPriceRange = Collections.emptyList();

            @Override
            public String toString() {
                return "FilterValue{" +
                        "mMonthlyPriceRange=" + mMonthlyPriceRange +
                        '}';
            }
        }

    }


    /**
     * Nested objects print through their own toString. mYuanUnit and mDisplayPriceRangeName are
     * left out of the text.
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
}
