/*
 * Car source entry read from snake_case JSON keys: licence date, title, city, status, price,
 * image, first payment, mileage, clue id and puid. STATUS_ON_SALE gives the status value for a car
 * on sale.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * IM 消息页车源实体
 */
public class ImCarSourceModel {

    // 车源状态 在售
    public static final int STATUS_ON_SALE = 0;

    @JSONField(name = "license_date")
    public String mLicenseDate;

    @JSONField(name = "title")
    public String mCarName;

    @JSONField(name = "city")
    public String mCity;

    /**
     * An int defaults to 0, which equals STATUS_ON_SALE, so a payload without status reads as on
     * sale.
     */
    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "price")
    public String mCarPrice;

    @JSONField(name = "thumb_img")
    public String mCarImg;

    @JSONField(name = "first_pay")
    public String mCarFirstPrice;

    @JSONField(name = "road_haul")
    public String mRoadHaul;

    @JSONField(name = "clue_id")
    public String mClueId;

    @JSONField(name = "puid")
    public String mPuid;
}
