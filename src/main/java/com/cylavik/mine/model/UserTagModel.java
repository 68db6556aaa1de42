/*
 * Profile label: JSON labelTitle is stored as content, and iconUrl keeps its name.
 */
package com.cylavik.mine.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 功能描述：个人中心标签
 */
public class UserTagModel {

    @JSONField(name = "labelTitle")
    public String content;

    @JSONField(name = "iconUrl")
    public String iconUrl;
}
