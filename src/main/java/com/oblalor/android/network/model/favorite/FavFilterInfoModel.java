/*
 * Groups a filter panel's title with its option groups from "list" and its buttons from "buttons",
 * each mapped by its own model class.
 */
package com.oblalor.android.network.model.favorite;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FavFilterInfoModel {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "list")
    public List<FavFilterOptionModel> optionList;

    @JSONField(name = "buttons")
    public List<FavFilterBtnModel> btnList;
}
