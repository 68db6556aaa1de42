/*
 * Describes one recommended filter tag and its selectable values, with static helpers for them.
 * FilterValue entries are compared by name, value and intention options. getFilterValueItem looks
 * up a value by name and value only. getMergedIntentionOptions merges two JSON objects, with the
 * newer keys winning. toFilterValuesJson and fromFilterValuesJson turn value lists into JSON text
 * and back, and fromJson takes the first tag from a JSON array. The helpers return null instead of
 * throwing for empty input.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.utils.DLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecommendTagModel {
    private static final String TAG = RecommendTagModel.class.getSimpleName();

    /**
     * Matches the JSON key that FilterValue reads into mIntentionOptions.
     */
    public static final String INTENT_OPTIONS = "intention_options";

    /**
     * The threshold used by isFilterValueMorethanFour.
     */
    public static final int RECOMMEND_TAG_SIZE = 4;

    @JSONField(name="fieldName")
    public String mFieldName;

    @JSONField(name="displayName")
    public String mDisplayName;

    @JSONField(name="selectType")
    public String mSelectType;

    @JSONField(name="style")
    public String mStyle;

    @JSONField(name="position")
    public int mPosition;

    /**
     * Defaults to the immutable empty list, so it cannot be appended to in place.
     */
    @JSONField(name="filterValue")
    public List<FilterValue> mFilterValues = Collections.emptyList();

    public static class FilterValue{
        @JSONField(name="value")
        public String mValue;

        @JSONField(name="name")
        public String mShowName;

        @JSONField(name="intention_options")
        public String mIntentionOptions;

        /**
         * TextUtils.equals treats two nulls as equal. A value with null options therefore equals
         * another with null options, but not one with options "".
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FilterValue)) {
                return false;
            }

            FilterValue filterValue = (FilterValue) o;
            return TextUtils.equals(mShowName, filterValue.mShowName) &&
                    TextUtils.equals(mValue, filterValue.mValue) &&
                    TextUtils.equals(mIntentionOptions, filterValue.mIntentionOptions);
        }

        /**
         * Uses the same three fields as equals, so equal values hash alike and work as HashSet or
         * HashMap keys. Null fields add 0.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + (mShowName != null ? mShowName.hashCode() : 0);
            result = 31 * result + (mValue != null ? mValue.hashCode() : 0);
            result = 31 * result + (mIntentionOptions != null ? mIntentionOptions.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "FilterValue = {" +
                    "mShowName = '" + mShowName + '\'' +
                    ", mValue = '" + mValue + '\'' +
                    ", mIntentionOptions = '" + mIntentionOptions + '\'' +
                    '}';
        }
    }

    /**
     * Returns the first non-null entry whose name and value both match, or null. mIntentionOptions
     * is ignored here, so the result may differ from the probe under equals.
     */
    public static FilterValue getFilterValueItem(final String name, final String value,
                                                 final List<FilterValue> localFilterValues) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value) ||
                (localFilterValues == null || localFilterValues.isEmpty())) {
            return null;
        }

        for (FilterValue filterValue : localFilterValues) {
            if (filterValue == null) {
                continue;
            }

            if (name.equals(filterValue.mShowName) &&
                    value.equals(filterValue.mValue)) {
                if (DLog.DEBUG) {
                    DLog.a(TAG, "Exist the name : " + name +
                            ", value : " + value + " in localFilterValues.");
                }
                return filterValue;
            }
        }

        // localFilterValues不存在同名同值的数据相关联
        return null;
    }

    /**
     * Merges two JSON object strings, with keys from the new one overwriting the local one. For
     * local {"a":1,"b":2} and new {"b":3,"c":4}, the result holds a=1, b=3, c=4. If one side is
     * empty, the other is returned unchanged. Both empty gives null.
     */
    public static String getMergedIntentionOptions(final String localIntentionOptions,
                                                   final String newIntentionOptions) {
        if (TextUtils.isEmpty(localIntentionOptions)) {
            return TextUtils.isEmpty(newIntentionOptions) ? null : newIntentionOptions;
        }
        if (TextUtils.isEmpty(newIntentionOptions)) {
            return localIntentionOptions;
        }

        try {
            final JSONObject oldJsonObj = JSONObject.parseObject(localIntentionOptions);
            final JSONObject newJsonObj = JSONObject.parseObject(newIntentionOptions);

            // parseObject gives null for text such as "null". The merge is then abandoned and null
            // is returned, not either input.
            if (oldJsonObj == null || newJsonObj == null) {
                return null;
            }

            // 合并
            for (Map.Entry<String, Object> entry : newJsonObj.entrySet()) {
                oldJsonObj.put(entry.getKey(), entry.getValue());
            }

            // 返回合并过后的数据
            return oldJsonObj.toJSONString();
        } catch (JSONException e) {
            if (DLog.DEBUG) {
                DLog.d(TAG, "parseObject exception : " + e.getMessage());
            }
        } catch (Exception e) {
            if (DLog.DEBUG) {
                DLog.d(TAG, "exception : " + e.getMessage());
            }
        }

        // Reached only after a parse or merge failure. The caller then gets null even though both
        // inputs were non-empty.
        return null;
    }

    /**
     * JSON.toJSON turns the list into a JSON array whose toString is the JSON text. An empty list
     * gives null, not "[]".
     */
    public static String toFilterValuesJson(final List<FilterValue> filterValues) {
        if (filterValues == null || filterValues.isEmpty()) {
            return null;
        }

        final Object filterValueObj = JSON.toJSON(filterValues);
        return filterValueObj != null ? filterValueObj.toString() : null;
    }

    /**
     * The inverse of toFilterValuesJson. Empty text gives null.
     */
    public static List<FilterValue> fromFilterValuesJson(final String filterValuesJson) {
        if (TextUtils.isEmpty(filterValuesJson)) {
            return null;
        }

        return JSON.parseArray(filterValuesJson, FilterValue.class);
    }

    /**
     * True at four or more values, so exactly 4 counts as "more than four".
     */
    public boolean isFilterValueMorethanFour() {
        return mFilterValues != null && mFilterValues.size() >= RECOMMEND_TAG_SIZE;
    }


    /**
     * Expects a JSON array of tags and keeps only the first element. An empty array gives null.
     */
    public static RecommendTagModel fromJson(final String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        List<RecommendTagModel> localTags = JSON.parseArray(jsonStr, RecommendTagModel.class);
        return localTags != null && !localTags.isEmpty() ? localTags.get(0) : null;
    }

}
