/*
 * Marketing tag with the same keys and TYPE_ codes as CollectMarketModel; its type is compared
 * with those codes.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FavoriteMarketModel {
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
