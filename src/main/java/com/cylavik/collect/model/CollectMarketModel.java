/*
 * Describes one marketing tag on a car row; its type is compared with the three TYPE_ codes.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 营销标签
 */
public class CollectMarketModel {
    public static final int TYPE_COUPON = 0;
    public static final int TYPE_SEC_KILL = 1;
    public static final int TYPE_SUBSIDY = 2;

    @JSONField(name = "text")
    public String name;
    @JSONField(name = "subText")
    public String desc;
    @JSONField(name = "icon")
    public String icon;
    /**
     * Read from the JSON key duration as a long.
     */
    @JSONField(name = "duration")
    public long downTime;
    @JSONField(name = "type")
    public int type;
    //内部使用
    public int row;

}
