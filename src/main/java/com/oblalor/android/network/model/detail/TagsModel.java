package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The tag of a recommended car: its type (2 similar car, 3 trapezoid label) and title.
 */
public class TagsModel {
    @JSONField(name = "type")
    public int mType;

    @JSONField(name = "title")
    public String mTitle;
}
