/*
 * One filter group: its title from moduleName, the field it filters on and its selectable items.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FavFilterOptionModel {
    /**
     * 标题
     */
    @JSONField(name = "moduleName")
    public String title;

    @JSONField(name = "fieldName")
    public String fieldName;

    /**
     * 筛选项列表
     */
    @JSONField(name = "dataModelList")
    public List<FavFilterItemModel> list;
}
