/*
 * Maps a search-suggestion JSON response with fastjson: the top-level common array fills mCommon
 * and the list array fills mList, where each HotTagModule carries a type, a name and its own
 * nested list of HotKeyWordTag entries. toJson and fromJson round-trip the whole object, while
 * toListJson and fromListJson round-trip only the module list, so the two pairs produce and expect
 * different JSON shapes.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionModel {

    public static final int TYPE_GUESS_YOU_LIKE = 1;
    public static final int TYPE_HOT_SEARCH = 2;
    public static final int TYPE_EVERY_BODY_WATCHING = 3;

    @JSONField(name = "common")
    public ArrayList<CarEntity> mCommon = new ArrayList<>();

    /**
     * Starts empty, so toListJson can call isEmpty on a freshly built instance.
     */
    @JSONField(name = "list")
    public ArrayList<HotTagModule> mList = new ArrayList<>();

    public static class HotKeyWordTag {
        @JSONField(name = "filterValue")
        public String mFilterValue;

        @JSONField(name = "fieldName")
        public String mFieldName;

        @JSONField(name = "displayName")
        public String mDisplayName;

        @JSONField(name = "selectType")
        public String mSelectType;

        @JSONField(name = "ge")
        public String mGe;

        @JSONField(name = "intention_options")
        public String mIntentionOptions;

        @JSONField(name = "anotherDisplayName")
        public String mAnotherDisplayName;

        // 埋点相关。
        @JSONField(name = "trackerInfo")
        public String mTrackerInfo;

        @Override
        public String toString() {
            return "HotKeyWordTag { " + "mFilterValue='" + mFilterValue + '\''
                    + ", mFieldName='" + mFieldName + '\''
                    + ", mDisplayName='" + mDisplayName + '\''
                    + ", mSelectType='" + mSelectType + '\''
                    + ", mGe='" + mGe + '\''
                    + ", mIntentionOptions='" + mIntentionOptions + '\''
                    + ", mAnotherDisplayName='" + mAnotherDisplayName + '\''
                    + ", mTrackerInfo='" + mTrackerInfo + '\'' + '}';
        }
    }

    public static class HotTagModule {
        @JSONField(name = "type")
        public int mType;

        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "list")
        public List<HotKeyWordTag> mList;
    }

    /**
     * Converts to a fastjson tree first and returns its text, or null when the conversion yields
     * nothing.
     */
    public String toJson() {
        Object jsonObject = JSON.toJSON(this);
        return jsonObject != null ? jsonObject.toString() : null;
    }

    public static SearchSuggestionModel fromJson(String json) {
        // Null or empty input yields null instead of an empty model, so callers must null-check.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return JSON.parseObject(json, SearchSuggestionModel.class);
    }

    public String toListJson() {
        // An empty module list gives null rather than "[]"; fromListJson then also returns null,
        // so an empty list does not round-trip as an empty list.
        if (!mList.isEmpty()) {
            Object jsonObject = JSON.toJSON(mList);
            return jsonObject != null ? jsonObject.toString() : null;
        }

        return null;
    }

    public static List<HotTagModule> fromListJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return JSON.parseArray(json, HotTagModule.class);
    }
}
