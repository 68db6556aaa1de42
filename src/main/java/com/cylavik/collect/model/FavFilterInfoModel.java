/*
 * Filter panel payload: a title, the filter groups in optionList and the floating buttons in
 * btnList. Both lists are null when their keys are absent.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FavFilterInfoModel {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "list")
    public List<FavFilterOptionModel> optionList;
    /**
     * 悬浮按钮数据
     */
    @JSONField(name = "buttons")
    public List<FavFilterBtnModel> btnList;
}
