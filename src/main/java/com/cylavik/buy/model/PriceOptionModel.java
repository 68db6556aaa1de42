/*
 * Price filter settings read by fastjson: a top-level price filter plus nested down-payment and
 * monthly ranges of the same shape, each with its own tag lists. The two getters return a nested
 * range's display name or null, and the toString methods print the fields at each level.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriceOptionModel {
    /**
     * Unit labels are fixed in code rather than bound to a JSON key.
     */
    public transient String mUnit = "万";

    public transient String mYuanUnit = "元";

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "selectType")
    public String mSelectType;

    /**
     * Left at 0 when the JSON omits the key, as is mMinRatio below.
     */
    @JSONField(name = "maxPrice")
    public int mMaxPrice;

    @JSONField(name = "minRatio")
    public int mMinRatio;

    @JSONField(name = "customKey")
    public String mCustomKey;

    /**
     * Resolves to the outer FilterValue, which holds both the priceEnum and priceRange tag lists.
     */
    @JSONField(name = "filterValue")
    public FilterValue mFilterValue;

    @JSONField(name = "initialPriceRange")
    public InitialPriceRange mInitialPriceRange;

    @JSONField(name = "monthlyPriceRange")
    public MonthlyPriceRange mMonthlyPriceRange;

    @JSONField(name = "displayPriceRangeName")
    public String mDisplayPriceRangeName;

    /**
     * Returns the down-payment display name, or null when the range is absent or its name is
     * empty, so an empty string also comes back as null.
     */
    public String getDownPayName() {
        if (mInitialPriceRange != null && !TextUtils.isEmpty(mInitialPriceRange.mDisplayName)) {
            return mInitialPriceRange.mDisplayName;
        }

        return null;
    }

    /**
     * Same rule applied to the monthly range.
     */
    public String getMonthlySupplyName() {
        if (mMonthlyPriceRange != null && !TextUtils.isEmpty(mMonthlyPriceRange.mDisplayName)) {
            return mMonthlyPriceRange.mDisplayName;
        }

        return null;
    }

    @Override
    public String toString() {
        // Prints every field except mYuanUnit and mDisplayPriceRangeName.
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
     * Both lists start empty, so they are non-null when the JSON omits their keys.
     */
    public static class FilterValue {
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

    /**
     * Down-payment range with the same fields as the top level, except the display range name.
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

        /**
         * Inside this class FilterValue names the nested class below, not the outer one, so it
         * reads the initialPriceRange key.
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

        /**
         * The default Collections.emptyList() is immutable, so adding to it without first
         * assigning a new list throws UnsupportedOperationException.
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
     * Monthly range, same shape as InitialPriceRange.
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

        /**
         * Also bound to the nested FilterValue, whose single list comes from the monthlyPriceRange
         * key.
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

        /**
         * Its default list is likewise the immutable empty list.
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
}
