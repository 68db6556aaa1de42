/*
 * Holds one search suggestion entity from JSON and defines value equality over eight string
 * fields. hashCode is built from the same fields, so equal entities hash alike. tags, recommendId
 * and recommendExper take no part in equality or hashing.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.list.SuggestionTagModel;

import java.util.List;

public class CarEntity {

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

    /**
     * Neither compared by equals nor hashed, so two entities that differ only in tags are equal.
     */
    @JSONField(name = "tags")
    public List<SuggestionTagModel> suggestionTagList;

    /**
     * Has no JSON name and, like recommendExper, is left out of equals, hashCode and toString.
     */
    public String recommendId;

    public String recommendExper;

    @Override
    public String toString() {
        // Prints the eight compared fields, with null values shown as "null".
        return "CarEntity = {"
                + "mText = '"
                + mText + '\''
                + ", mPinyin = '"
                + mPinyin + '\''
                + ", mType = '"
                + mType + '\''
                + ", mValue = '"
                + mValue + '\''
                + ", mMinor = '"
                + mMinor + '\''
                + ", mSelectType = '"
                + mSelectType + '\''
                + ", mKeyWord = " + mKeyWord + "\'"
                + ", mIntentionOptions = " + mIntentionOptions + "\'"
                + " } ";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null and admits subclasses.
        if (!(obj instanceof CarEntity)) {
            return false;
        }
        CarEntity car = (CarEntity) obj;
        // TextUtils.equals treats two nulls as equal, so a field missing on both sides still
        // matches. The negated OR is true only when no field differs.
        return !(!TextUtils.equals(mText, car.mText)
                || !TextUtils.equals(mPinyin, car.mPinyin)
                || !TextUtils.equals(mType, car.mType)
                || !TextUtils.equals(mValue, car.mValue)
                || !TextUtils.equals(mMinor, car.mMinor)
                || !TextUtils.equals(mSelectType, car.mSelectType)
                || !TextUtils.equals(mKeyWord, car.mKeyWord)
                || !TextUtils.equals(mIntentionOptions, car.mIntentionOptions));
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 accumulation, and a null field adds 0. With only mText = "a" (hash 97)
        // set, the running value is 17*31+97 = 624. Each later null field multiplies it by 31, and
        // int overflow wraps silently.
        int result = 17;
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + (mPinyin != null ? mPinyin.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mValue != null ? mValue.hashCode() : 0);
        result = 31 * result + (mMinor != null ? mMinor.hashCode() : 0);
        result = 31 * result + (mSelectType != null ? mSelectType.hashCode() : 0);
        result = 31 * result + (mKeyWord != null ? mKeyWord.hashCode() : 0);
        result = 31 * result + (mIntentionOptions != null ? mIntentionOptions.hashCode() : 0);
        return result;
    }
}
