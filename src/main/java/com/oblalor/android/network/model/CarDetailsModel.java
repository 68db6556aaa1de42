package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;
import com.oblalor.android.network.model.detail.AddressModel;
import com.oblalor.android.network.model.detail.DetailCouponModel;
import com.oblalor.android.network.model.detail.HotParamsModel;
import com.oblalor.android.network.model.detail.ImAbTestModel;
import com.oblalor.android.network.model.detail.RentCarInfoModel;
import com.cylavik.detail.model.IndicatorItem;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarDetailsModel implements Verify {

    /**
     * 已定
     */
    public static final int CAR_STATUS_RESERVATION = 1;

    /**
     * 已售出
     */
    public static final int CAR_STATUS_SALE_OUT = 2;

    /**
     * 已停售
     */
    public static final int CAR_STATUS_STOP_SELLING = 3;

    /**
     * 已定审核中
     */
    public static final int CAR_STATUS_RESERVATION_AUDIT = 5;

    /**
     * 详情页已定兜底
     */
    public static final String TIP_CAR_CAR_STATUS_RESERVATION = "已定";

    /**
     * 详情页已售兜底
     */
    public static final String TIP_CAR_CAR_STATUS_SALE_OUT = "已售";
    public static final String TIP_CAR_CAR_STATUS_STOP_SELLING = "已下架";
    @JSONField(name = "puid")
    public String mPuid;

    @JSONField(name = "thumb_img")
    public String mThumbImg;

    @JSONField(name = "license")
    public String mLicense;

    @JSONField(name = "road_haul")
    public String mRoadHaul;

    @JSONField(name = "city_id")
    public int mCityId;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "price")
    public String mPrice;


    /**
     * 服务信息 key=service
     */
    @JSONField(name = "service")
    public ServiceModel mService;

    @JSONField(name = "isBaoMai")
    public String mIsBaoMai;

    @JSONField(name = "rent_car")
    public RentCarInfoModel mRentCar;

    /**
     * 车源报告url
     */
    @JSONField(name = "report_url")
    public String mReportUrl;

    /**
     * Not mapped from JSON; this starts empty and is filled in elsewhere.
     */
    public List<IndicatorItem> mTags = new ArrayList<>();

    /**
     * 地址 key=bm_address
     */
    @JSONField(name = "bm_address")
    public AddressModel mAddress;

    //不需要json处理
    public BannerService.AdModel mAdModel;

    @JSONField(name = "abtest")
    public ImAbTestModel mAbTest;

    /**
     * 卖家电话
     */
    @JSONField(name = "phone")
    public String mPhone;

    /**
     * 优惠券
     */
    @JSONField(name = "coupon")
    public DetailCouponModel mCouponModel;

    /**
     * 车源ID（字符串）
     */
    @JSONField(name = "clue_id_str")
    public String mClueIdStr;

    /**
     * 车源ID
     */
    @JSONField(name = "clue_id")
    public String mClueId;

    /**
     * 车辆标签
     */
    @JSONField(name = "title_tag")
    public List<HotParamsModel> mTitleTag = Collections.EMPTY_LIST;

    //判断是否包卖车
    public boolean isStrict() {
        // Only the exact string "1" counts as true, and null or empty gives false.
        return !TextUtils.isEmpty(mIsBaoMai) && "1".equals(mIsBaoMai);
    }

    @Override
    public boolean verify() {
        // A model is valid only when all four IDs and the URL are non-empty; the other fields are
        // not checked.
        return !TextUtils.isEmpty(mPuid)
                && !TextUtils.isEmpty(mClueId)
                && !TextUtils.isEmpty(mClueIdStr)
                && !TextUtils.isEmpty(mReportUrl);
    }

}
