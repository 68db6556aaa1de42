/*
 * Defines the search service contract and the fastjson-mapped models its data travels in. A car
 * suggestion response parses into SearchCarSuggestionModel. handleRecommendInfo then pushes its
 * recommendId and recommendExper down to each CarEntity and SuggestionTagModel, and CarEntity
 * objects go to onCarSuggestionShow and onCarSuggestionClick. Hot keyword groups parse through
 * SearchSuggestionModel.fromListJson, rankings through SearchRankModel, and recommended filter
 * tags through RecommendTagModel. RecommendTagModel's static helpers turn FilterValue lists into
 * JSON text and back, find an item, and merge intention-option JSON objects. The interface also
 * exposes a feature flag, page-opening calls and shared string constants.
 */
package com.torsavex.cylavik.bls.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface SearchService extends Service {

    String SEARCH_HISTORY = "search_history";
    String EXTRA_SEARCH_TEXT = "extra_search_text";
    String EXTRA_SEARCH_MODEL = "extra_search_model";
    String EXTRA_SEARCH_DESC = "extra_search_desc";
    String EXTRA_SEARCH_URL = "extra_search_url";
    String EXTRA_FROM = "extra_from";
    String FROM_CAR_LIST = "from_car_list";
    String FROM_BUY = "from_buy";
    String FROM_INDEX = "index";

    String SOURCE_FROM = "sourceFrom";
    String SEARCH_TEXT = "searchText";
    String EXTRA_FLUTTER_SOURCE = "flutterSource";
    int MAX_HISTORY_SIZE_FIVE = 25;

    String COPY_LIST = "copy_list";

    String FLUTTER_SEARCH_HISTORY = "storage_SearchHistoryCache";

    boolean isSearchEnabled();

    void openSearchPage(Context context, Bundle bundle);

    /**
     * Top-level car suggestion response. fastjson fills each field from the key named in its
     * JSONField, so recommendExper reads "recommend" and mCommon reads "common".
     */
    class SearchCarSuggestionModel implements Serializable {
        @JSONField(name = "recommend")
        public String recommendExper;
        @JSONField(name = "recommendId")
        public String recommendId;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        @JSONField(name = "common")
        public List<CarEntity> mCommon;
        @JSONField(name = "watchword")
        public WatchwordModel watchword;

        /**
         * Starts mCommon as an empty, mutable ArrayList, so it stays non-null when the parsed JSON
         * has no "common" key, and callers can iterate or add to it at once.
         */
        public SearchCarSuggestionModel() {
            mCommon = new ArrayList<>();
        }

        /**
         * Copies this response's recommendId and recommendExper into every non-null CarEntity in
         * mCommon and into every non-null tag of each entity, so an item handed on by itself still
         * carries them. Values are copied as they stand at call time: run it after parsing and
         * after any change to those two fields, and entities added to mCommon later get nothing.
         */
        public void handleRecommendInfo() {
            if (EmptyUtil.b(mCommon)) {
                return;
            }
            for (CarEntity entity : mCommon) {
                // A null entry is skipped rather than stopping the pass, so one bad element
                // doesn't leave the rest without recommend data.
                if (entity == null) {
                    continue;
                }
                entity.recommendId = recommendId;
                entity.recommendExper = recommendExper;
                List<SuggestionTagModel> list = entity.suggestionTagList;
                // The entity's own two fields are already set before this check, so an entity with
                // no tags still gets them; only the inner tag loop is skipped.
                if (EmptyUtil.b(list)) {
                    continue;
                }
                for (SuggestionTagModel model : list) {
                    if (model == null) {
                        continue;
                    }
                    model.recommendId = recommendId;
                    model.recommendExper = recommendExper;
                }

            }
        }
    }

    /**
     * Holds two lists of hot-tag groups, read from the "newList" and "list" keys. Both start empty
     * in the constructor, which keeps them non-null when the JSON omits those keys.
     */
    class SearchSuggestionModel implements Serializable {
        public static final int TYPE_GUESS_YOU_LIKE = 1;
        @JSONField(name = "newList")
        public ArrayList<HotTagModule> mNewList;

        @JSONField(name = "list")
        public ArrayList<HotTagModule> mList;

        public SearchSuggestionModel() {
            mNewList = new ArrayList<>();
            mList = new ArrayList<>();
        }

        /**
         * Parses a JSON array text into HotTagModule objects. Null or empty input gives null, not
         * an empty list, so callers must null-check the result; malformed text is not caught here,
         * and fastjson's exception reaches the caller.
         */
        public static List<HotTagModule> fromListJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseArray(json, HotTagModule.class);
        }

        /**
         * One group of hot keyword tags. mSubTitle and mSubLink read the "tip" and "tipUrl" keys,
         * and mList holds the group's HotKeyWordTag items.
         */
        public static class HotTagModule implements Serializable {
            @JSONField(name = "type")
            public int mType;
            @JSONField(name = "name")
            public String mName;
            @JSONField(name = "tip")
            public String mSubTitle;
            @JSONField(name = "tipUrl")
            public String mSubLink;
            @JSONField(name = "list")
            public List<HotKeyWordTag> mList;
        }

        /**
         * One keyword tag. mFilterType is read from "type" and mImageUrl from "image".
         * mIntentionOptions and mTrackerInfo are kept as plain Strings, not parsed objects.
         */
        public static class HotKeyWordTag implements Serializable {
            @JSONField(name = "title")
            public String mTitle;
            @JSONField(name = "linkUrl")
            public String mLinkUrl;
            @JSONField(name = "type")
            public int mFilterType;
            @JSONField(name = "filterValue")
            public String mFilterValue;
            @JSONField(name = "image")
            public String mImageUrl;
            @JSONField(name = "icon")
            public String mIconUrl;
            @JSONField(name = "intention_options")
            public String mIntentionOptions;
            @JSONField(name = "fieldName")
            public String mFieldName;
            @JSONField(name = "displayName")
            public String mDisplayName;
            @JSONField(name = "selectType")
            public String mSelectType;
            //标签跟踪信息，搜索关键字点击埋点
            @JSONField(name = "trackerInfo")
            public String mTrackerInfo;
            @JSONField(name = "rightIcon")
            public String rightIcon;
            @JSONField(name = "skitUrl")
            public String skitUrl;
            @JSONField(name = "thirdId")
            public int thirdId;
        }
    }

    /**
     * A recommended filter tag with its selectable FilterValue items. Its static helpers convert
     * those items to and from JSON text, find one by name and value, and merge intention-option
     * JSON objects.
     */
    class RecommendTagModel implements Serializable {
        public static final String INTENT_OPTIONS = "intention_options";
        private static final String TAG = "RecommendTagModel";

        @JSONField(name = "fieldName")
        public String mFieldName;
        @JSONField(name = "displayName")
        public String mDisplayName;
        @JSONField(name = "position")
        public int mPosition;
        @JSONField(name = "style")
        public String mStyle;
        @JSONField(name = "selectType")
        public String mSelectType;
        @JSONField(name = "filterValue")
        public List<FilterValue> mFilterValues;

        public RecommendTagModel() {
            // Collections.emptyList() is immutable, so add() on mFilterValues throws
            // UnsupportedOperationException until fastjson or a caller assigns a real list;
            // reading and iterating work.
            mFilterValues = Collections.emptyList();
        }

        /**
         * Same contract as fromListJson: null for null or empty text, and parse errors propagate
         * to the caller.
         */
        public static List<FilterValue> fromFilterValuesJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseArray(json, FilterValue.class);
        }

        /**
         * A null or empty list gives null rather than "[]". Otherwise fastjson turns the list into
         * its JSON tree and toString renders it as JSON text, using the JSONField keys "name",
         * "value" and "intention_options".
         */
        public static String toFilterValuesJson(List<FilterValue> values) {
            if (values == null || values.isEmpty()) {
                return null;
            }
            Object ret = JSON.toJSON(values);
            return ret != null ? ret.toString() : null;
        }

        /**
         * Linear scan returning the first non-null item whose mShowName equals value and whose
         * mValue equals name, both compared case-sensitively. It returns null when either string
         * is empty, the list is null or empty, or nothing matches; mIntentionOptions plays no part
         * in the match.
         */
        public static FilterValue getFilterValueItem(String value, String name, List<FilterValue> filterValues) {
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(name)) {
                return null;
            }
            if (filterValues == null || filterValues.isEmpty()) {
                return null;
            }
            for (FilterValue item : filterValues) {
                if (item == null) {
                    continue;
                }
                if (value.equals(item.mShowName) && name.equals(item.mValue)) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Merges two JSON object strings. If one side is empty, the other is returned as is (null
         * when both are empty) without being parsed. Otherwise every top-level key of newOptions
         * is put into the parsed old object, and a nested object is replaced whole, not merged.
         * Example: old {"a":1,"b":2} with new {"b":3,"c":4} gives an object holding a=1, b=3, c=4.
         */
        public static String getMergedIntentionOptions(String oldOptions, String newOptions) {
            if (TextUtils.isEmpty(oldOptions)) {
                if (TextUtils.isEmpty(newOptions)) {
                    return null;
                } else {
                    return newOptions;
                }
            }
            if (TextUtils.isEmpty(newOptions)) {
                return oldOptions;
            }

            try {
                // 新的键值对覆盖已有的键值对
                JSONObject jsonObjectOld = JSON.parseObject(oldOptions);
                JSONObject jsonObjectNew = JSON.parseObject(newOptions);
                // If either string parses to null, or parsing throws into the catch below, the
                // method returns null; it does not fall back to the side that did parse.
                if (jsonObjectOld == null || jsonObjectNew == null) {
                    return null;
                }
                for (Map.Entry<String, Object> item : jsonObjectNew.entrySet()) {
                    jsonObjectOld.put(item.getKey(), item.getValue());
                }
                return jsonObjectOld.toJSONString();
            } catch (Exception ignored) {
            }
            return null;
        }

        /**
         * One selectable value of a tag, read from the "name", "value" and "intention_options"
         * keys. equals and hashCode use exactly these three fields, so equal values hash alike in
         * sets and maps.
         */
        public static class FilterValue implements Serializable {
            @JSONField(name = "name")
            public String mShowName;

            @JSONField(name = "value")
            public String mValue;

            @JSONField(name = "intention_options")
            public String mIntentionOptions;

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof FilterValue)) {
                    return false;
                }
                FilterValue other = (FilterValue) o;
                // Like hashCode, null fields are handled, so a missing mShowName, mValue or
                // mIntentionOptions compares without throwing.
                return TextUtils.equals(this.mShowName, other.mShowName)
                        && TextUtils.equals(this.mValue, other.mValue)
                        && TextUtils.equals(this.mIntentionOptions, other.mIntentionOptions);
            }

            @Override
            public int hashCode() {
                // Uses the 17/31 scheme with a null field counted as 0, matching equals, which
                // treats two nulls as equal. Example: with all three fields null, 17*31=527,
                // 527*31=16337, and 16337*31=506447.
                int ret = 17;
                ret = 31 * ret + (this.mShowName == null ? 0 : this.mShowName.hashCode());
                ret = 31 * ret + (this.mValue == null ? 0 : this.mValue.hashCode());
                ret = 31 * ret + (this.mIntentionOptions == null ? 0 : this.mIntentionOptions.hashCode());
                return ret;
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
    }

    /**
     * Ranking data read from the "list" key. Each RankInfo carries a title block, optional top
     * entries, and ranked car entries.
     */
    class SearchRankModel implements Serializable {

        @JSONField(name = "list")
        public List<RankInfo> rankInfoList;

        public static class RankInfo implements Serializable {
            @JSONField(name = "rankTitle")
            public String rankTitle;
            @JSONField(name = "rankSubTitle")
            public String rankSubTitle;
            @JSONField(name = "rankLink")
            public String rankLink;
            @JSONField(name = "icon")
            public String rankIcon;
            @JSONField(name = "topList")
            public List<TopListModel> topList;
            /**
             * Read from the "rankList" key, not from a key named after the field.
             */
            @JSONField(name = "rankList")
            public List<CarRankModel> carRankModels;
        }

        public static class CarRankModel implements Serializable {

            @JSONField(name = "type")
            public int type;
            @JSONField(name = "filterValue")
            public String filterValue;
            @JSONField(name = "fieldName")
            public String fieldName;
            @JSONField(name = "displayName")
            public String displayName;
            @JSONField(name = "selectType")
            public String selectType;
            @JSONField(name = "intention_options")
            public String intentionOptions;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "iconHeight")
            public int iconHeight;
            @JSONField(name = "iconWidth")
            public int iconWidth;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "link")
            public String link;
            @JSONField(name = "changeType")
            public String changeType;
            @JSONField(name = "rankValue")
            public String rankValue;
            @JSONField(name = "clueId")
            public String clueId;

            /**
             * Case-sensitive: only the exact text "down" counts. A null changeType gives false
             * without throwing.
             */
            public boolean isDown() {
                return changeType != null && changeType.equals("down");
            }

            /**
             * Case-insensitive and null-safe, because the literal is the receiver. Example:
             * changeType "DOWN" makes this true while isDown stays false; "flat" or null makes
             * both false.
             */
            public boolean isShowType() {
                return "up".equalsIgnoreCase(changeType) || "down".equalsIgnoreCase(changeType);
            }
        }

        /**
         * Has no JSONField annotations, so fastjson binds these public fields by their own names,
         * such as "trackAction".
         */
        public static class TopListModel implements Serializable {
            public String icon;
            public int iconWidth;
            public int iconHeight;
            public String desc;
            public String link;
            public String trackAction;
        }

    }

    /**
     * 搜索框 搜索列表 item entity
     */
    class CarEntity implements Serializable {

        public static int NewEnergyCardType = 2;

        @JSONField(name = "text")
        public String mText;
        @JSONField(name = "pinyin")
        public String mPinyin;
        @JSONField(name = "type")
        public String mType;
        @JSONField(name = "value")
        public String mValue;
        @JSONField(name = "minor")
        public String mMinor;
        @JSONField(name = "selectType")
        public String mSelectType;
        @JSONField(name = "key_word")
        public String mKeyWord;
        @JSONField(name = "intention_options")
        public String mIntentionOptions;
        @JSONField(name = "search_tag_types")
        public String mSearchTagTypes;
        public String mLightText;
        @JSONField(name = "tabType")
        public int tabType;
        @JSONField(name = "suggestionType")
        public int suggestionType;
        @JSONField(name = "imageUrl")
        public String imageUrl;
        @JSONField(name = "buttonText")
        public String buttonText;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "tag_url")
        public String tagUrl;
        @JSONField(name = "minor_url")
        public String minorUrl;
        @JSONField(name = "buttonBorderColor")
        public String buttonBorderColor;

        /**
         * Read from the "tags" key; handleRecommendInfo walks this list to stamp the recommend
         * fields on each tag.
         */
        @JSONField(name = "tags")
        public List<SuggestionTagModel> suggestionTagList;

        public String recommendExper;        //推荐场景，位置在SearchCarSuggestionModel，通过handleRecommendInfo方法传到此处备用
        public String recommendId;           //推荐id，位置在SearchCarSuggestionModel，通过handleRecommendInfo方法传到此处备用

        /**
         * Compares only the nine text fields from mText through mSearchTagTypes. url, imageUrl,
         * tabType, the tag list and the recommend fields are ignored, so two suggestions with the
         * same text data but different links count as equal. TextUtils.equals treats two nulls as
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CarEntity)) return false;
            CarEntity carEntity = (CarEntity) o;
            return TextUtils.equals(mText, carEntity.mText) &&
                    TextUtils.equals(mPinyin, carEntity.mPinyin) &&
                    TextUtils.equals(mType, carEntity.mType) &&
                    TextUtils.equals(mValue, carEntity.mValue) &&
                    TextUtils.equals(mMinor, carEntity.mMinor) &&
                    TextUtils.equals(mSelectType, carEntity.mSelectType) &&
                    TextUtils.equals(mKeyWord, carEntity.mKeyWord) &&
                    TextUtils.equals(mIntentionOptions, carEntity.mIntentionOptions) &&
                    TextUtils.equals(mSearchTagTypes, carEntity.mSearchTagTypes);
        }

        @Override
        public int hashCode() {
            // Mixes the same nine fields as equals, using 17 and 31 with null as 0, so equal
            // entities always share a hash code.
            int result = 17;
            result = 31 * result + (mText == null ? 0 : mText.hashCode());
            result = 31 * result + (mPinyin == null ? 0 : mPinyin.hashCode());
            result = 31 * result + (mType == null ? 0 : mType.hashCode());
            result = 31 * result + (mValue == null ? 0 : mValue.hashCode());
            result = 31 * result + (mMinor == null ? 0 : mMinor.hashCode());
            result = 31 * result + (mSelectType == null ? 0 : mSelectType.hashCode());
            result = 31 * result + (mKeyWord == null ? 0 : mKeyWord.hashCode());
            result = 31 * result + (mIntentionOptions == null ? 0 : mIntentionOptions.hashCode());
            result = 31 * result + (mSearchTagTypes == null ? 0 : mSearchTagTypes.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "CarEntity" + " = {" + "mText = '" + mText + '\'' + ", mPinyin = '" + mPinyin + '\'' + ", mType = '" + mType + '\'' +
                    ", mValue = '" + mValue + '\'' + ", mMinor = '" + mMinor + '\'' + ", mSelectType = '" + mSelectType + '\'' + ", mKeyWord = "
                    + mKeyWord + '\'' + ", mIntentionOptions = " + mIntentionOptions + '\'' + ", mSearchTagTypes = " + mSearchTagTypes + '\'' + " } ";
        }
    }

    class SuggestionTagModel implements Serializable {
        /**
         * 提示文本
         */
        @JSONField(name = "text")
        public String mText;

        /**
         * 跳转类型
         */
        @JSONField(name = "suggestionType")
        public int suggestionType;

        /**
         * 跳转链接
         */
        @JSONField(name = "url")
        public String url;

        public String recommendExper;        //推荐场景，位置在SearchCarSuggestionModel，通过handleRecommendInfo方法传到此处备用
        public String recommendId;           //推荐id，位置在SearchCarSuggestionModel，通过handleRecommendInfo方法传到此处备用
    }


    /**
     * Holds only the "url" key and is reached through SearchCarSuggestionModel.watchword.
     */
    class WatchwordModel implements Serializable {
        @JSONField(name = "url")
        public String url;
    }


    void startSearchActivity(boolean showKeyboard, Context context, String from, String desc, String url, String searchText, Class<?> intent);

    /**
     * Once handleRecommendInfo has run on the response, the CarEntity passed here and to
     * onCarSuggestionClick already carries recommendId and recommendExper.
     */
    void onCarSuggestionShow(CarEntity carEntity, String from);

    void onCarSuggestionClick(CarEntity carEntity, String from);

    /**
     * Has no JSONField annotations, and intention_options keeps the snake-case name of the JSON
     * key.
     */
    class FlutterSearchResultModel implements Serializable {
        public String intention_options;
        public String displayName;
    }

}
