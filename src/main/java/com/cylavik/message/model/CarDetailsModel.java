/*
 * Holds car details parsed from JSON by key, with status codes, labels, a strict-sale flag check
 * and a verify rule that requires the identifiers and the report URL.
 */
package com.cylavik.message.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;
import com.cylavik.framework.core.service.BannerService;

public class CarDetailsModel implements Verify {

    public static final int CAR_STATUS_RESERVATION = 1;
    public static final int CAR_STATUS_SALE_OUT = 2;
    public static final int CAR_STATUS_STOP_SELLING = 3;
    public static final int CAR_STATUS_RESERVATION_AUDIT = 5;

    /**
     * Display labels that match the first three status codes by name; status 5 has no label here.
     */
    public static final String TIP_CAR_CAR_STATUS_RESERVATION = "已定";
    public static final String TIP_CAR_CAR_STATUS_SALE_OUT = "已售";
    public static final String TIP_CAR_CAR_STATUS_STOP_SELLING = "已下架";

    public BannerService.AdModel mAdModel;

    @JSONField(name = "thumb_img")
    public String mThumbImg;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "clue_id")
    public String mClueId;

    @JSONField(name = "clue_id_str")
    public String mClueIdStr;

    @JSONField(name = "road_haul")
    public String mRoadHaul;

    @JSONField(name = "license")
    public String mLicense;

    @JSONField(name = "price")
    public String mPrice;

    @JSONField(name = "puid")
    public String mPuid;

    /**
     * A missing city_id leaves this int at 0.
     */
    @JSONField(name = "city_id")
    public int mCityId;

    @JSONField(name = "isBaoMai")
    public String mIsBaoMai;

    @JSONField(name = "service")
    public ServiceModel mService;

    @JSONField(name = "report_url")
    public String mReportUrl;

    public boolean isStrict() {
        // Only the exact string "1" counts: null, empty, "0" and "true" all return false.
        if (TextUtils.isEmpty(mIsBaoMai) || !"1".equals(mIsBaoMai)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean verify() {
        // All four strings must be non-empty; title, price and the other fields may be missing and
        // the model still verifies.
        if (!TextUtils.isEmpty(mPuid)
                && !TextUtils.isEmpty(mClueId)
                && !TextUtils.isEmpty(mClueIdStr)
                && !TextUtils.isEmpty(mReportUrl)
        ) {
            return true;
        }
        return false;
    }
}
