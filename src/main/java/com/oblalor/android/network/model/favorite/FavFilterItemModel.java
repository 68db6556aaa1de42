/*
 * Maps one selectable filter value and its display name. selected is local state with no JSON key.
 */
package com.oblalor.android.network.model.favorite;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class FavFilterItemModel {

    @JSONField(name = "displayName")
    public String btnName;

    //当前的item是否被选中
    public boolean selected;

    @JSONField(name = "filterValue")
    public String filterValue;

    @JSONField(name = "selectType")
    public String selectType;

    public static final String SELECT_TYPE_MULTI = "multi";

    //是否为多选
    public boolean isMultiSelect() {
        // A null or empty selectType gives false. The match is exact and case-sensitive, so
        // "Multi" also gives false.
        return !TextUtils.isEmpty(selectType) && selectType.equals(SELECT_TYPE_MULTI);
    }
}
