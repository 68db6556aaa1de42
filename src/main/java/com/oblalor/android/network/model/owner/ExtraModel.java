package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Extra settings of a page card: its sub-type ("no_order" for the empty order card), the link
 * shown there, the ad position to request and a car series.
 */
public class ExtraModel {
    @JSONField(name = "type")
    public String type;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "pos")
    public String pos;

    @JSONField(name = "carSeries")
    public String carSeries;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "desc")
    public String desc;
}
