/*
 * Carries one coupon parsed from JSON by fastjson, plus client-side view state that data binding
 * can observe. Serializable, so a whole coupon can be passed between screens.
 */
package com.oblalor.android.network.model;

import androidx.databinding.ObservableBoolean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MyCouponInfoModel implements Serializable {

    @JSONField(name = "cdkey")
    public String mCdkey;// 优惠码

    @JSONField(name = "description")
    public String mDescription;// 优惠码名

    @JSONField(name = "endTime")
    public String mEndTime;// 截止时间

    @JSONField(name = "id")
    public String mId;

    @JSONField(name = "name")
    public String mName;// 优惠码名  免费鉴定一次

    /**
     * The JSON key is "prize", not "price". Renaming the annotation would leave mPrice unset.
     */
    @JSONField(name = "prize")
    public String mPrice;// ￥0

    @JSONField(name = "status")
    public String mStatus;// 未使用

    @JSONField(name = "usage")
    public String mUsage;// 适用车辆描述

    public boolean mIsSpread = false;
    public ObservableBoolean isValid = new ObservableBoolean(true);
    public ObservableBoolean isShowCopyView = new ObservableBoolean(true);//控制默认卡片状态
    public ObservableBoolean isExpend = new ObservableBoolean(false);//卡片是否展开
}
