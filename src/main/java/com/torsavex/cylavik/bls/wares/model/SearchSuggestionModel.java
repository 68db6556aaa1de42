/*
 * Fastjson model for the search suggestion page. It holds the common CarEntity suggestions, a list
 * of hot-tag modules and a second "newList" of modules. Only the "list" modules can be turned into
 * a string with toListJson and read back with fromListJson. Each module groups HotKeyWordTag items
 * under a type and a name.
 */
package com.torsavex.cylavik.bls.wares.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionModel {

    /**
     * A type constant, kept next to the numeric type carried by each module.
     */
    public static final int TYPE_GUESS_YOU_LIKE = 1;
    /**
     * {
     * "common": [
     * {
     * "text": "X6",
     * "value": "",
     * "minor": "宝马SUV",
     * "selectType": "page"
     * }
     * ],
     * "list": [
     * {
     * "type": 1,
     * "name": "热搜",
     * "list": [
     * {
     * ""
     * }
     * ]
     * }
     * ]
     * }
     */

    @JSONField(name = "common")
    public ArrayList<CarEntity> mCommon = new ArrayList<>();
    /**
     * Starts as an empty list. toListJson calls isEmpty on it without a null check.
     */
    @JSONField(name = "list")
    public ArrayList<HotTagModule> mList = new ArrayList<>();
    @JSONField(name = "newList")
    public ArrayList<HotTagModule> mNewList = new ArrayList<>();

    /**
     * Serializes only mList, leaving out mCommon and mNewList. An empty list gives null rather
     * than "[]".
     */
    public String toListJson() {
        if (!mList.isEmpty()) {
            Object object = JSON.toJSON(mList);
            if (object != null) {
                return object.toString();
            }
        }

        return null;
    }

    public static List<HotTagModule> fromListJson(String json) {

        // An empty string gives null. Parse exceptions are not caught here.
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, HotTagModule.class);
    }

    /**
     * One suggestion section: a numeric type, a display name and its keyword tags.
     */
    public static class HotTagModule {

        @JSONField(name = "type")
        public int mType;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "list")
        public List<HotKeyWordTag> mList;
    }

    /**
     * One keyword tag. The filter fields, link and tracking data are stored as raw strings taken
     * straight from the JSON.
     */
    public static class HotKeyWordTag {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "displayName")
        public String mDisplayName;

        @JSONField(name = "anotherDisplayName")
        public String mAnotherDisplayName;

        @JSONField(name = "filterValue")
        public String mFilterValue;

        @JSONField(name = "selectType")
        public String mSelectType;

        @JSONField(name = "fieldName")
        public String mFieldName;

        @JSONField(name = "image")
        public String mImageUrl;

        @JSONField(name = "icon")
        public String mIconUrl;

        @JSONField(name = "linkUrl")
        public String mLinkUrl;

        @JSONField(name = "ge")
        public String mGe;

        @JSONField(name = "type")
        public int mFilterType;

        @JSONField(name = "trackerInfo")
        public String mTrackerInfo;

        @JSONField(name = "intention_options")
        public String mIntentionOptions;
    }
}
