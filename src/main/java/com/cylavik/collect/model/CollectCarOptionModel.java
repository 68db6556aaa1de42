/*
 * Describes one action button on a car row: its text, colors, frame, icon, target URL and type
 * code, all read from JSON.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 操作按钮
 */
public class CollectCarOptionModel {
    // 内文
    @JSONField(name = "text")
    public String text;
    // 边框色
    @JSONField(name = "frameColor")
    public String frameColor;
    // 边框
    @JSONField(name = "frame")
    public int frame;
    // 文本色
    @JSONField(name = "textColor")
    public String textColor;
    // 类型
    @JSONField(name = "type")
    public int type;
    // icon
    @JSONField(name = "icon")
    public String icon;
    // 链接
    @JSONField(name = "url")
    public String url;
    public int trackPos;
}
