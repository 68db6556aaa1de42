/*
 * Describes one sort option parsed from JSON: its label, field name, select type and the list of
 * choices, each choice holding a name, a value, a normal icon and a selected icon.
 */
package com.oblalor.android.network.model.options;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SortOptionModel {

    @JSONField(name = "displayName")
    public String mDisplayName;
    @JSONField(name = "fieldName")
    public String mFieldName;
    @JSONField(name = "selectType")
    public String mSelectType;
    /**
     * The JSON key filterValue fills mSortList, which getFilterList and setFilterList expose. It
     * starts as an empty ArrayList, and the setter stores whatever list it is given.
     */
    @JSONField(name = "filterValue")
    public List<FilterValue> mSortList = new ArrayList<>();

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public String getFieldName() {
        return mFieldName;
    }

    public void setFieldName(String mFieldName) {
        this.mFieldName = mFieldName;
    }

    public List<FilterValue> getFilterList() {
        return mSortList;
    }

    public void setFilterList(List<FilterValue> mSortList) {
        this.mSortList = mSortList;
    }

    /**
     * One sort choice. All four fields are strings taken straight from the JSON.
     */
    public static class FilterValue {
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "value")
        public String mValue;
        @JSONField(name = "icon")
        public String mIcon;
        @JSONField(name = "selectIcon")
        public String mSelectIcon;
    }

}
