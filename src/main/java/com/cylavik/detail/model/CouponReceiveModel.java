package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.detail.AuthorityDialogInfo;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;
import com.oblalor.android.network.model.detail.CouponDrawButtonModel;
import com.oblalor.android.network.model.detail.SpecialCouponModel;

import java.io.Serializable;

/**
 * 领取优惠结果
 * 领取成功弹框
 */
public class CouponReceiveModel implements Serializable {

    // 1.领取优惠的按钮样式
    @JSONField(name = "button")
    public CouponDrawButtonModel mDrawButtonModel;
    // 2.领取成功，弹框样式
    @JSONField(name = "popup")
    public BetaDetailDrawedModel mPopModel;
    // 3.领取成功之后的优惠券信息
    @JSONField(name = "coupon")
    public SpecialCouponModel mSpecialCoponModel;
    // 4.引导授权弹窗
    @JSONField(name = "authDialog")
    public AuthorityDialogInfo mAuthorityDialogInfo;
}
