/*
 * One feedback category with an id and name from JSON, plus an unannotated mIsClick flag that
 * defaults to false for selection state.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FeedbackTypeModel {
    @JSONField(name = "id")
    public String mId;
    @JSONField(name = "name")
    public String mName;
    public boolean mIsClick; // 是否是点击状态
}
