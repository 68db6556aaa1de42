/*
 * Fastjson-mapped marketing tag filter. It holds a style string and a list of tag values, and the
 * list starts as an empty ArrayList. Each value can hold child groups (MarketChildTag), and each
 * group holds its own list of MarketChildFilter leaves, so the data nests three levels deep.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class NewMarketingTagModel {

    @JSONField(name = "style")
    public String mStyle;

    @JSONField(name = "filterValue")
    public List<NewMarketingTagValue> mMarketingTagValues = new ArrayList<>();

    /**
     * One selectable tag. displayName, defaultValue and fieldName form its name, value and field;
     * the other keys carry icon, colour and arrow styling, a type and int flags.
     */
    public static class NewMarketingTagValue {
        @JSONField(name = "displayName")
        public String mName;
        @JSONField(name = "defaultValue")
        public String mValue;
        @JSONField(name = "fieldName")
        public String mFieldName;
        /**
         * This field has no JSONField name, unlike the fields around it, and setSelect writes it.
         */
        public boolean mIsSelect;
        @JSONField(name = "childFilter")
        public List<MarketChildTag> marketChildTagList;
        @JSONField(name = "style")
        public String style;
        @JSONField(name = "selected_icon")
        public String selectedIcon;
        @JSONField(name = "unselected_icon")
        public String unSelectedIcon;
        @JSONField(name = "selectedColor")
        public String selectedColor;
        @JSONField(name = "unselectedColor")
        public String unSelectedColor;
        @JSONField(name = "selectUpArrow")
        public String selectUpArrow;
        @JSONField(name = "selectDownArrow")
        public String selectDownArrow;
        @JSONField(name = "normalArrow")
        public String normalArrow;
        /**
         * Both icon sizes are ints, so they stay 0 when the JSON leaves them out.
         */
        @JSONField(name = "iconWidth")
        public int iconWidth;
        @JSONField(name = "iconHeight")
        public int iconHeight;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "showGroupFilter")
        public int showGroupFilter;
        @JSONField(name = "fieldType")
        public String fieldType;
        @JSONField(name = "is_strict_selection_car")
        public int is_strict_selection_car;

        /**
         * Declared explicitly because the three-argument constructor removes Java's implicit
         * default one; an instance made here has every field null, 0 or false.
         */
        public NewMarketingTagValue(){

        }

        public void setFieldName(String fieldName) {
            mFieldName = fieldName;
        }

        public void setSelect(boolean select) {
            mIsSelect = select;
        }

        /**
         * Builds a value in code from name, value and field name only; styling, icons and child
         * filters stay null and the int fields stay 0.
         */
        public NewMarketingTagValue(String name, String value, String fieldName) {
            mName = name;
            mValue = value;
            mFieldName = fieldName;
        }
    }

    /**
     * A child group inside a tag value. Here "type" is read as an int, while NewMarketingTagValue
     * reads the same key as a String.
     */
    public static class MarketChildTag {
        @JSONField(name = "displayName")
        public String title;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "selectType")
        public String selectType;
        @JSONField(name = "childFilter")
        public List<MarketChildFilter> marketingChildFilterList;
    }

    public static class MarketChildFilter {
        /**
         * The keys "subTitle" and "subtitle" fill two separate fields, so a reader may need to
         * check both.
         */
        @JSONField(name = "subTitle")
        public String subTitle;
        @JSONField(name = "subtitle")
        public String subtitle;
        @JSONField(name = "displayName")
        public String mName;
        @JSONField(name = "fieldName")
        public String mFieldName;
        @JSONField(name = "defaultValue")
        public String mValue;
        @JSONField(name= "bubbleUrl")
        public String bubbleUrl;
        @JSONField(name = "selected_icon")
        public String selectedIcon;
        @JSONField(name = "unselected_icon")
        public String unSelectedIcon;
    }
}
