/*
 * Car listing for IM, parsed from snake_case JSON keys such as license_date and thumb_img into
 * m-prefixed fields. mStatus is compared with STATUS_ON_SALE, which is 0. A missing status key
 * therefore also reads as on sale, because an int field defaults to 0.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * im车源实体
 */
public class ImCarSourceModel {
    /**
     * 车源在售状态
     */
    public static final int STATUS_ON_SALE = 0;

    @JSONField(name = "city")
    public String mCity;

    @JSONField(name = "license_date")
    public String mLicenseDate;

    @JSONField(name = "road_haul")
    public String mRoadHaul;

    @JSONField(name = "price")
    public String mCarPrice;

    @JSONField(name = "thumb_img")
    public String mCarImg;

    @JSONField(name = "title")
    public String mCarName;

    @JSONField(name = "clue_id")
    public String mClueId;

    @JSONField(name = "first_pay")
    public String mCarFirstPrice;

    @JSONField(name = "puid")
    public String mPuid;

    @JSONField(name = "status")
    public int mStatus;
}
