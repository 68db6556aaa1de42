/*
 * Describes the color filter: a display name, a select type and a list of ColorItem choices, whose
 * built-in defaults fastjson overwrites from the JSON.
 */
package com.oblalor.android.network.model.options;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色字段定义类
 */
public class ColorOptionModel {

    @JSONField(name = "displayName")
    public String mDisplayName;

    @JSONField(name = "selectType")
    public String mSelectType;

    @JSONField(name = "filterValue")
    public List<ColorItem> mColorItemList = new ArrayList<>();

    public static class ColorItem {

        /**
         * 颜色的标识，数值"1"默认为"黑色"
         */
        @JSONField(name = "value")
        public String mColorId = "1";

        /**
         * 颜色名称
         */
        @JSONField(name = "name")
        public String mColorName = "黑色";

        /**
         * 16进制的颜色标识
         */
        @JSONField(name = "color")
        public String mColorTag = "#232323";

        /**
         * 字段未从服务端返回，用来区分不同颜色是否被选中
         */
        public boolean mIsChecked = false;

        // 判断颜色标识是否相同
        public boolean isSameCity(ColorItem color) {
            // Unlike equals, TextUtils.equals also treats two null ids as the same.
            return TextUtils.equals(mColorId, color.mColorId);
        }

        // 重写equals方法，根据颜色标识是否相等判断两个对象相等。
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || ((obj instanceof ColorItem) == false)) {
                return false;
            }
            ColorItem color = (ColorItem) obj;
            // Only the id is compared. Two items with the same id but different names, colors or
            // checked state are equal, and they collapse to one entry in a HashSet or as a HashMap
            // key.
            return this.mColorId.equals(color.mColorId);
        }

        // 重写hashCode()方法，保证hash值也相等
        public int hashCode() {
            return mColorId.hashCode();
        }

        @Override
        public String toString() {
            // For example, id 3 named Red prints as 3_Red.
            return mColorId + "_" + mColorName;
        }

        /**
         * 颜色的图片标识，URL地址
         */
        @JSONField(name = "icon")
        public String mColorIcon;
    }
}
