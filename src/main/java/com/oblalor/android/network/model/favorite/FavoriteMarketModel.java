/*
 * Maps one marketing entry with a type, icon, text, subtext and a "duration" value read into
 * downTime.
 */
package com.oblalor.android.network.model.favorite;

import com.alibaba.fastjson.annotation.JSONField;

public class FavoriteMarketModel {
    /**
     * TYPE_COUPON equals the int default, so an entry without a "type" key matches TYPE_COUPON.
     */
    public static final int TYPE_COUPON = 0;
    public static final int TYPE_SEC_KILL = 1;
    public static final int TYPE_SUBSIDY = 2;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "text")
    public String name;

    @JSONField(name = "subText")
    public String desc;

    @JSONField(name = "duration")
    public long downTime;

    public int row;
}
