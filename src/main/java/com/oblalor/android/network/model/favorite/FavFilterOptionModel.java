/*
 * Maps one filter group: its heading from "moduleName", its items from "dataModelList" and its
 * field name from "fieldName".
 */
package com.oblalor.android.network.model.favorite;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FavFilterOptionModel {

    @JSONField(name = "moduleName")
    public String title;

    @JSONField(name = "dataModelList")
    public List<FavFilterItemModel> list;

    @JSONField(name = "fieldName")
    public String fieldName;
}
