/*
 * Wraps one PriceOptionModel read from the JSON key "priceItem".
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 首付、月供、预算 动态配置
 */
public class PriceDynamicModel implements Serializable {

    @JSONField(name = "priceItem")
    public PriceOptionModel priceOptionModel;
}
