/*
 * Flat record for one car listing parsed from JSON: title, license date, roadHaul, city, price,
 * contract price, identifiers, selling time and image. Every value is kept as the string received.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseCarSourceModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "licenseDate")
    public String licenseDate;

    @JSONField(name = "roadHaul")
    public String roadHaul;

    @JSONField(name = "cityName")
    public String cityName;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "clueId")
    public String clueId;

    @JSONField(name = "puid")
    public String puid;

    @JSONField(name = "sellingTime")
    public String sellingTime;

    @JSONField(name = "imageUrl")
    public String imageUrl;

    @JSONField(name = "contractPrice")
    public String contractPrice;

    /**
     * url is the only field with no JSONField annotation.
     */
    public String url;

}
