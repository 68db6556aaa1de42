/*
 * Fastjson model for a recommended filter tag and its selectable filter values, with static
 * helpers around it. fromJson reads a JSON array and keeps only its first element.
 * toFilterValuesJson and fromFilterValuesJson turn a FilterValue list into a string for storage
 * and back again. getFilterValueItem finds a stored value by name and value.
 * getMergedIntentionOptions merges two JSON-object strings, and the second one's keys win.
 */
package com.torsavex.cylavik.bls.wares.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.utils.DLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecommendTagModel {

    /**
     * {
     * "value": "domestic",
     * "selectType": "domestic",
     * "displayName": "国产车",
     * "fieldName": "countryId"
     * }
     */
    // 推荐标签显示的数量
    public static final int RECOMMEND_TAG_SIZE = 4;

    /**
     * Same text as the JSON key mapped to FilterValue.mIntentionOptions.
     */
    public static final String INTENT_OPTIONS = "intention_options";

    private static final String TAG = RecommendTagModel.class.getSimpleName();

    @JSONField(name = "selectType")
    public String mSelectType;

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "position")
    public int mPosition;

    @JSONField(name = "style")
    public String mStyle;

    /**
     * Starts as an empty immutable list, so adding to it directly would fail. Callers still check
     * for null, because a parsed JSON value can replace it.
     */
    @JSONField(name = "filterValue")
    public List<FilterValue> mFilterValues = Collections.emptyList();

    /**
     * One selectable value of the tag. equals, hashCode and toString all use the same three
     * fields.
     */
    public static class FilterValue {
        @JSONField(name = "value")
        public String mValue;

        @JSONField(name = "intention_options")
        public String mIntentionOptions;

        @JSONField(name = "name")
        public String mShowName;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FilterValue)) {
                return false;
            }

            FilterValue mFilterValue2 = (FilterValue) o;
            if (!TextUtils.equals(mShowName, mFilterValue2.mShowName)) {
                return false;
            }
            if (!TextUtils.equals(mValue, mFilterValue2.mValue)) {
                return false;
            }
            return TextUtils.equals(mIntentionOptions, mFilterValue2.mIntentionOptions);
        }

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
                    "}";
        }
    }

    /**
     * 推荐内容的feild多于四个
     */
    public boolean isFilterValueMorethanFour() {
        // Returns false when the list is null, and true from four entries upward.
        return mFilterValues != null && mFilterValues.size() >= RECOMMEND_TAG_SIZE;
    }

    /**
     * 检查localFilterValues是否存在此FilterValue，如果存在则返回
     *
     * @param name   filter value 中的name
     * @param value  filter value 中的value
     * @param localFilterValues 本地的FilterValue
     * @return FilterValue model
     */
    public static FilterValue getFilterValueItem(String name, String value,
                                                 List<FilterValue> localFilterValues) {
        // Returns null for an empty name or value, or for a null or empty list, before any search.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value) || localFilterValues == null
                || localFilterValues.isEmpty()) {
            return null;
        }
        FilterValue result = null;
        // Null entries are skipped. The first entry whose name and value both match is returned,
        // and its intention options are ignored.
        for (FilterValue item : localFilterValues) {
            if (item == null) {
                continue;
            }

            if (name.equals(item.mShowName) && value.equals(item.mValue)) {
                result = item;
                if (DLog.DEBUG) {
                    DLog.a(TAG, "Exist the name : " + name + ", value : " + value
                            + " in localFilterValues.");
                }
                break;
            }
        }
        return result;
    }

    /**
     * Example: json1 {"a":1,"b":2} and json2 {"b":3,"c":4} give {"a":1,"b":3,"c":4}. If json1 is
     * empty, json2 is returned unparsed, or null when json2 is empty too. If json2 is empty, json1
     * is returned unparsed.
     */
    public static String getMergedIntentionOptions(String json1, String json2) {
        if (TextUtils.isEmpty(json1)) {
            return TextUtils.isEmpty(json2) ? null : json2;
        }
        if (TextUtils.isEmpty(json2)) {
            return json1;
        }
        try {
            JSONObject json1Obj = JSONObject.parseObject(json1);
            JSONObject json2Obj = JSONObject.parseObject(json2);
            // If either string parses to null, the method falls through and returns null, not the
            // non-empty input.
            if (json1Obj != null && json2Obj != null) {
                // Writing json2's entries into json1's object makes json2 win on duplicate keys.
                for (Map.Entry<String, Object> entry : json2Obj.entrySet()) {
                    json1Obj.put(entry.getKey(), entry.getValue());
                }
                return json1Obj.toJSONString();
            }
        } catch (JSONException e) {
            if (DLog.DEBUG) {
                DLog.d(TAG, "parseObject exception : " + e.getMessage());
            }
        } catch (Exception e) {
            if (DLog.DEBUG) {
                DLog.d(TAG, "exception : " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * serialization FilterValue for sp.
     */
    public static String toFilterValuesJson(List<FilterValue> filterValues) {
        // A null or empty list gives null rather than "[]".
        if (filterValues != null && !filterValues.isEmpty()) {
            Object object = JSON.toJSON(filterValues);
            if (object != null) {
                return object.toString();
            }
        }
        return null;
    }

    /**
     * deserialization FilterValue for sp.
     */
    public static List<FilterValue> fromFilterValuesJson(String json) {
        // An empty string gives null. Malformed JSON is not caught here, so parse exceptions reach
        // the caller.
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, FilterValue.class);
    }

    /**
     * initialization FilterValue from json.
     */
    public static RecommendTagModel fromJson(String json) {
        // The input must be a JSON array. Only its first element is used, and an empty array gives
        // null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<RecommendTagModel> list = JSON.parseArray(json, RecommendTagModel.class);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }
}
