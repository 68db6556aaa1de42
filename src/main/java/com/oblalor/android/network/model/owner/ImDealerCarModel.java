/*
 * Dealer car listing for IM, shaped like ImCarSourceModel but read from camelCase keys. Most are
 * the preformatted variants such as priceFormat and roadHaulFormat, plus carType and talk1v1Url.
 * STATUS_ON_SALE is 0, which is also the default of mStatus when the status key is absent.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * im成交经销商车源实体
 */
public class ImDealerCarModel {
    /**
     * 车源在售状态
     */
    public static final int STATUS_ON_SALE = 0;

    @JSONField(name = "carType")
    public String mCarType;

    @JSONField(name = "talk1v1Url")
    public String mTalkUrl;

    @JSONField(name = "licenseDateFormat")
    public String mLicenseDate;

    @JSONField(name = "roadHaulFormat")
    public String mRoadHaul;

    @JSONField(name = "priceFormat")
    public String mCarPrice;

    @JSONField(name = "thumbImg")
    public String mCarImg;

    @JSONField(name = "title")
    public String mCarName;

    @JSONField(name = "clueId")
    public String mClueId;

    @JSONField(name = "firstPayFormat")
    public String mCarFirstPrice;

    @JSONField(name = "status")
    public int mStatus;
}
