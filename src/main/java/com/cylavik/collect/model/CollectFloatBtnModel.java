/*
 * Pairs the text and the target URL of one floating button.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 悬浮框
 */
public class CollectFloatBtnModel {
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "text")
    public String text;
}
