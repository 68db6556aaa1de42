/*
 * Fastjson data model for one search suggestion entry. Its annotated fields map the listed JSON
 * keys onto public fields. Two recommendation fields carry no annotation and are filled afterwards
 * by SearchCarSuggestionModel.handleRecommedInfo. Equality, hashing and toString all use the same
 * nine string fields, so entries that differ only in URLs, score, tags or recommendation data
 * count as equal.
 */
package com.torsavex.cylavik.bls.wares.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CarEntity {

    /**
     * {
     * "text": "X6",
     * "pinyin": "",
     * "type": -1,
     * "value": "",
     * "minor": "宝马SUV",
     * "selectType": "page"
     * }
     */

    @JSONField(name = "text")
    public String mText;
    @JSONField(name = "pinyin")
    public String mPinyin;
    /**
     * Declared as a String, although the sample JSON above shows a numeric type value.
     */
    @JSONField(name = "type")
    public String mType;
    @JSONField(name = "value")
    public String mValue;
    @JSONField(name = "minor")
    public String mMinor;
    @JSONField(name = "tag_url")
    public String tagUrl;
    /**
     * url是跳转链接
     */
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "selectType")
    public String mSelectType;
    @JSONField(name = "key_word")
    public String mKeyWord;
    @JSONField(name = "intention_options")
    public String mIntentionOptions;

    @JSONField(name = "search_tag_types")
    public String mSearchTagTypes;

    /**
     * Stays 0.0 when the key is absent from the JSON.
     */
    @JSONField(name = "base_score")
    public double base_score;

    @JSONField(name = "minor_url")
    public String minorUrl;
    
    /**
     * Has no JSONField annotation, so any JSON key it matches comes from the field name itself.
     */
    public String mLightText;

    @JSONField(name = "tags")
    public List<SuggestionTagModel> suggestionTagList;

    /**
     * Stays 0 when the key is absent.
     */
    @JSONField(name = "suggestionType")
    public int suggestionType;
    
    /**
     * Copied from the enclosing response's recommendId rather than parsed per entry.
     */
    public String recommendId;
    
    /**
     * Copied from the enclosing response's "recommend" value.
     */
    public String recommendExper;


    /**
     * Prints only the nine fields that equals and hashCode use. The last three values lack an
     * opening quote but still end with one.
     */
    @Override
    public String toString() {
        return "CarEntity = {" +
                "mText = '" + mText + '\'' +
                ", mPinyin = '" + mPinyin + '\'' +
                ", mType = '" + mType + '\'' +
                ", mValue = '" + mValue + '\'' +
                ", mMinor = '" + mMinor + '\'' +
                ", mSelectType = '" + mSelectType + '\'' +
                ", mKeyWord = " + mKeyWord + '\'' +
                ", mIntentionOptions = " + mIntentionOptions + '\'' +
                ", mSearchTagTypes = " + mSearchTagTypes + '\'' +
                " } ";
    }

    /**
     * TextUtils.equals treats two nulls as equal, so two entries with the same fields null on both
     * sides compare as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarEntity)) {
            return false;
        }
        CarEntity that = (CarEntity) o;
        if (!TextUtils.equals(mText, that.mText)) {
            return false;
        }
        if (!TextUtils.equals(mPinyin, that.mPinyin)) {
            return false;
        }
        if (!TextUtils.equals(mType, that.mType)) {
            return false;
        }
        if (!TextUtils.equals(mValue, that.mValue)) {
            return false;
        }
        if (!TextUtils.equals(mMinor, that.mMinor)) {
            return false;
        }
        if (!TextUtils.equals(mSelectType, that.mSelectType)) {
            return false;
        }
        if (!TextUtils.equals(mKeyWord, that.mKeyWord)) {
            return false;
        }
        if (!TextUtils.equals(mIntentionOptions, that.mIntentionOptions)) {
            return false;
        }
        return TextUtils.equals(mSearchTagTypes, that.mSearchTagTypes);
    }

    /**
     * Follows equals in field order. A null field adds 0, which keeps the hash consistent with
     * equals treating null as equal to null.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + (mPinyin != null ? mPinyin.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mValue != null ? mValue.hashCode() : 0);
        result = 31 * result + (mMinor != null ? mMinor.hashCode() : 0);
        result = 31 * result + (mSelectType != null ? mSelectType.hashCode() : 0);
        result = 31 * result + (mKeyWord != null ? mKeyWord.hashCode() : 0);
        result = 31 * result + (mIntentionOptions != null ? mIntentionOptions.hashCode() : 0);
        result = 31 * result + (mSearchTagTypes != null ? mSearchTagTypes.hashCode() : 0);
        return result;
    }
}
