/*
 * Parsed color filter option holding a display name, a select type and a list of color items. Each
 * item has an id, name, swatch color, icon and checked flag. Items compare equal by color id
 * alone, so hash-based sets and list lookups treat two items with the same id as one regardless of
 * name or checked state.
 */
package com.torsavex.cylavik.bl.wares.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ColorOptionModel {

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "selectType")
    public String mSelectType;

    @JSONField(name = "filterValue")
    public List<ColorItem> mColorItemList = new ArrayList<>();

    public static class ColorItem {
        @JSONField(name = "value")
        public String mColorId = "1";    // 颜色ID

        @JSONField(name = "name")
        public String mColorName = "黑色"; // 颜色名称

        @JSONField(name = "color")
        public String mColorTag = "#232323"; // 颜色标识色

        @JSONField(name = "icon")
        public String mColorIcon;

        public boolean mIsChecked = false;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && obj instanceof ColorItem) {
                ColorItem colorItem = (ColorItem) obj;
                if (mColorId.equals(colorItem.mColorId)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return mColorId.hashCode();
        }

        /**
         * Uses the same id check as equals, but TextUtils.equals also treats two null ids as
         * equal.
         */
        public boolean isSameCity(ColorItem info) {
            return TextUtils.equals(this.mColorId, info.mColorId);
        }

        /**
         * Gives id_name, so the default values produce 1_黑色.
         */
        @Override
        public String toString() {
            return mColorId + "_" + mColorName;
        }
    }
}
