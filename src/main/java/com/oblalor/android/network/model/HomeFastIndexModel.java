/*
 * One quick-filter option: a display name and an icon, with fieldName and type noted as ids
 * uploaded to the server, plus a value.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeFastIndexModel {
    @JSONField(name = "fieldName")
    public String mFieldName; // 类型ID用于上传服务器

    @JSONField(name = "name")
    public String mName; // 类型名称

    @JSONField(name = "value")
    public String mValue;

    @JSONField(name = "icon")
    public String mIcon; // 热门车型时候用 图标

    @JSONField(name = "type")
    public String mType; // 车型ID,用于上传服务器
}
