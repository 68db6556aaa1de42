/*
 * Holds one color filter option parsed by fastjson: a display name, a select type and a list of
 * ColorItem entries under filterValue. A ColorItem's identity rests on mColorId alone, so equals,
 * hashCode and isSameCity agree, and hashed collections treat items as duplicates when their ids
 * match, whatever their names or checked state.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ColorOptionModel {

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "selectType")
    public String mSelectType;

    /**
     * Starts empty, so callers can iterate without a null check; a filterValue key in the JSON
     * replaces it.
     */
    @JSONField(name = "filterValue")
    public List<ColorItem> mColorItemList = new ArrayList<>();

    /**
     * 颜色标签
     *
     */
    public static class ColorItem {
        @JSONField(name = "value")
        public String mColorId = "1";

        @JSONField(name = "name")
        public String mColorName = "黑色";

        @JSONField(name = "color")
        public String mColorTag = "#232323";

        @JSONField(name = "icon")
        public String mColorIcon;

        /**
         * Has no JSON key, so parsing leaves it false; equals and hashCode ignore it.
         */
        public boolean mIsChecked = false;

        public boolean isSameCity(ColorItem city) {
            return TextUtils.equals(mColorId, city.mColorId);
        }

        @Override
        public int hashCode() {
            return mColorId.hashCode();
        }

        @Override
        public String toString() {
            // With the default fields this gives 1_黑色.
            return mColorId + "_" + mColorName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || !(obj instanceof ColorItem)) {
                return false;
            }

            ColorItem color = (ColorItem) obj;
            if (mColorId.equals(color.mColorId)) {
                return true;
            }

            return false;
        }
    }

}
