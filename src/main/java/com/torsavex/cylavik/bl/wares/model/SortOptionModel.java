/*
 * Sort option block read by fastjson: display name, field name and select type, plus a list of
 * sort entries that starts as an empty ArrayList.
 */
package com.torsavex.cylavik.bl.wares.model;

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
    // desc -> 子标题
    // value -> 排序键/值
    // name -> 标语
    @JSONField(name = "filterValue")
    public List<FilterValue> mSortList = new ArrayList<>();

    /**
     * One sort entry with normal and selected icons, value, name, and a description read from
     * "desc" into the field des.
     */
    public static class FilterValue {
        @JSONField(name = "icon")
        public String mIcon;
        @JSONField(name = "selectIcon")
        public String mSelectIcon;
        @JSONField(name = "value")
        public String mValue;
        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "desc")
        public String des;
    }
}
