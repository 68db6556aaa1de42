/*
 * Dealer car entry read from camelCase, pre-formatted keys (licenseDateFormat, priceFormat,
 * firstPayFormat, roadHaulFormat), plus car type, a talk1v1Url link, title, status, image and clue
 * id.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * IM 消息页车源实体
 */
public class ImDealerCarModel {

    // 车源状态 在售
    public static final int STATUS_ON_SALE = 0;

    @JSONField(name = "licenseDateFormat")
    public String mLicenseDate;

    @JSONField(name = "carType")
    public String mCarType;

    @JSONField(name = "talk1v1Url")
    public String mTalkUrl;

    @JSONField(name = "title")
    public String mCarName;

    /**
     * A missing status key leaves 0, which matches STATUS_ON_SALE.
     */
    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "priceFormat")
    public String mCarPrice;

    @JSONField(name = "thumbImg")
    public String mCarImg;

    @JSONField(name = "firstPayFormat")
    public String mCarFirstPrice;

    @JSONField(name = "roadHaulFormat")
    public String mRoadHaul;

    @JSONField(name = "clueId")
    public String mClueId;
}
