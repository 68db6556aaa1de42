/*
 * Describes marketing filter tags. A navigation_tab block parses into the whole model with its
 * list of values, while a promotion block parses into a single NewMarketingTagValue, as
 * ListMarketingOptionsModel routes them.
 */
package com.oblalor.android.network.model.options;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class NewMarketingTagModel {

    @JSONField(name = "style")
    public String mStyle;

    @JSONField(name = "filterValue")
    public List<NewMarketingTagValue> mMarketingTagValues = new ArrayList<>();

    public static class NewMarketingTagValue {
        /**
         * Filled from the JSON key defaultValue, not value.
         */
        @JSONField(name = "defaultValue")
        public String mValue;

        @JSONField(name = "displayName")
        public String mName;

        @JSONField(name = "fieldName")
        public String mFieldName;

        /**
         * 判断当前是否为选中状态
         */
        public boolean mIsSelect;

        @JSONField(name = "style")
        public String style;

        /**
         * 选中状态的图标
         */
        @JSONField(name = "selected_icon")
        public String selectedIcon;

        /**
         * 非选中状态的图标
         */
        @JSONField(name = "unselected_icon")
        public String unSelectedIcon;


        /**
         * 选中状态下的颜色
         */
        @JSONField(name = "selectedColor")
        public String selectedColor;

        /**
         * 非选中状态下的颜色
         */
        @JSONField(name = "unselectedColor")
        public String unSelectedColor;

        /**
         * 是否全国优选车源
         */
        @JSONField(name = "is_strict_selection_car")
        public int is_strict_selection_car;

        /**
         * Declared because the three-argument constructor removes the implicit no-argument one.
         */
        public NewMarketingTagValue() {
        }

        /**
         * Builds a tag in code with only name, value and field name set; style, icons and colors
         * stay null, is_strict_selection_car stays 0 and mIsSelect stays false.
         */
        public NewMarketingTagValue(String name, String value, String fieldName) {
            mValue = value;
            mName = name;
            mFieldName = fieldName;

        }

        public void setSelect(boolean select) {
            mIsSelect = select;
        }

        public void setFieldName(String fieldName) {
            mFieldName = fieldName;
        }

    }
}
