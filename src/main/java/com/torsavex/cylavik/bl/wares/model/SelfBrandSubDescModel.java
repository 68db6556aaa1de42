/*
 * One icon-and-text item; the JSON key "text" fills the field desc.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 直营店品牌心智子描述（图标+文字）
 */
public class SelfBrandSubDescModel {
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "text")
    public String desc;
}
