/*
 * Describes a coupon button: its label, event id (JSON key ge), an action code, a background style
 * and a warning text. The ACTION constants name the three codes mActionType can take.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class CouponDrawButtonModel {
    public static final int ACTION_DISMISS = 0; // 跳拨号
    public static final int ACTION_DRAW = 1; // 领取优惠条
    public static final int ACTION_TOAST = 2; // 弹出tips

    // option-coupon-get 优惠领取
    @JSONField(name = "ge")
    public String mEventId;

    // 按钮文案
    @JSONField(name = "name")
    public String mBtnText;

    // 0:跳转拨号，1:领取优惠，2:弹出tips
    @JSONField(name = "action")
    public int mActionType;

    // 0:默认，1:提示背景
    @JSONField(name = "styleType")
    public int mBackgroundType;

    // 提示文案
    @JSONField(name = "message")
    public String mWarningText;
}
