/*
 * One selectable filter value, with its display name, the filterValue that gets submitted, its
 * selection mode and a selected flag.
 */
package com.cylavik.collect.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class FavFilterItemModel {
    public static final String SELECT_TYPE_MULTI = "multi";

    /**
     * 筛选项
     */
    @JSONField(name = "displayName")
    public String btnName;
    // 提交用这个字段
    @JSONField(name = "filterValue")
    public String filterValue;
    @JSONField(name = "selectType")
    public String selectType;

    // 是否是多选
    public boolean isMultiSelect() {
        // The emptiness check keeps equals from running on null. Null, empty or "Multi" all give
        // false; only an exact "multi" gives true.
        return !TextUtils.isEmpty(selectType) && selectType.equals(SELECT_TYPE_MULTI);
    }

    // 是否选中
    public boolean selected;
}
