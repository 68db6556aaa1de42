/*
 * Sort settings: a select type, field name and display name, plus a list of entries each carrying
 * a name, value, two icons and a description.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SortOptionModel {

    @JSONField(name = "selectType")
    public String mSelectType;

    @JSONField(name = "fieldName")
    public String mFieldName;

    @JSONField(name = "displayName")
    public String mDisplayName;

    /**
     * Starts as an empty list, so it is non-null when the JSON lacks filterValue.
     */
    @JSONField(name = "filterValue")
    public List<FilterValue> mSortList = new ArrayList<>();

    public static class FilterValue {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "value")
        public String mValue;

        @JSONField(name = "selectIcon")
        public String mSelectIcon;

        @JSONField(name = "icon")
        public String mIcon;

        /**
         * The JSON key desc fills the field des.
         */
        @JSONField(name = "desc")
        public String des;
    }
}
