/*
 * Tip shown on a car row; title and content are read from the keys htmlText and htmlStrongText.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 提示
 */
public class CollectTipModel {
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "htmlText")
    public String title;
    @JSONField(name = "htmlStrongText")
    public String content;
}
