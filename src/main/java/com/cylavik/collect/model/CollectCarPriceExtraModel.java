/*
 * Carries only the icon shown beside a car's price.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 价格附加信息
 */
public class CollectCarPriceExtraModel {

    @JSONField(name = "icon")
    public String icon;
}
