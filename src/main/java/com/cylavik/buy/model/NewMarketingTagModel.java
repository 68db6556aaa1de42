/*
 * Models a navigation tab response on three levels: a style and a filterValue list of
 * NewMarketingTagValue tabs; under each tab, childFilter groups of MarketChildTag; under each
 * group, childFilter entries of MarketChildFilter. Both nested levels use the key childFilter, and
 * the declared field type decides which class fastjson builds.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class NewMarketingTagModel  {

    @JSONField(name = "style")
    public String mStyle;
    /**
     * Empty rather than null when the key is missing, so callers can iterate without a null check.
     */
    @JSONField(name = "filterValue")
    public List<NewMarketingTagValue> mMarketingTagValues = new ArrayList<>();


    public static class NewMarketingTagValue {
        //筛选项名称
        @JSONField(name = "displayName")
        public String mName;
        //筛选项值
        @JSONField(name = "defaultValue")
        public String mValue;
        //筛选项字段名
        @JSONField(name = "fieldName")
        public String mFieldName;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "unselected_icon")
        public String unSelectedIcon;
        @JSONField(name = "selected_icon")
        public String selectedIcon;
        @JSONField(name = "unselectedColor")
        public String unSelectedColor;
        @JSONField(name = "selectedColor")
        public String selectedColor;
        @JSONField(name = "is_strict_selection_car")
        public int is_strict_selection_car;
        /**
         * Has no JSON key; it starts false and changes only through setSelect or direct
         * assignment.
         */
        public boolean mIsSelect;
        @JSONField(name = "childFilter")
        public List<MarketChildTag> marketChildTagList;
        @JSONField(name = "style")
        public String style;

        public NewMarketingTagValue() {
        }

        /**
         * Builds a tab by hand from a name, value and field key, leaving icons, colors, style and
         * children null.
         */
        public NewMarketingTagValue(String name, String value, String key) {
            mName = name;
            mValue = value;
            mFieldName = key;
        }

        public void setSelect(boolean isSelect) {
            mIsSelect = isSelect;
        }

        public void setFieldName(String mFieldName) {
            this.mFieldName = mFieldName;
        }

    }


    /**
     * A group under one tab; its int type uses the same values as the MARKET_CHILD_TYPE_100 and
     * MARKET_CHILD_TYPE_101 constants in ListMarketingOptionsModel.
     */
    public static class MarketChildTag {
        //标题
        @JSONField(name = "displayName")
        public String title;
        //类型，如 100、101
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "childFilter")
        public List<MarketChildFilter> marketingChildFilterList;
    }

    /**
     * A leaf entry of a group, with its own icons, subtitle and bubbleUrl; unlike
     * NewMarketingTagValue, it has no selection flag.
     */
    public static class MarketChildFilter {
        //筛选项名称
        @JSONField(name = "displayName")
        public String mName;
        //筛选项值
        @JSONField(name = "defaultValue")
        public String mValue;
        //筛选项字段名
        @JSONField(name = "fieldName")
        public String mFieldName;
        @JSONField(name = "unselected_icon")
        public String unSelectedIcon;
        @JSONField(name = "selected_icon")
        public String selectedIcon;
        @JSONField(name = "subtitle")
        public String subtitle;
        //弹窗信息
        @JSONField(name = "bubbleUrl")
        public String bubbleUrl;

    }

}
