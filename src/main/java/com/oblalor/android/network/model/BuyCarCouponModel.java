/*
 * Holds a subsidy page response read by fastjson: a description, countdown, popup, status and
 * subsidised price, each mapped from a differently named key. The popup holds a title, discount
 * text, body text and a button whose label is its only field.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.detail.DetailCouponModel;

public class BuyCarCouponModel {
    //更新页面描述
    @JSONField(name = "subsidy_desc")
    public String mUpdateDesc;

    //更新页面倒计时
    @JSONField(name = "countdown")
    public DetailCouponModel mUpdateCountDown;

    //订金弹框
    @JSONField(name = "subsidy_popup")
    public PopupValue mPopupValue;

    //补贴状态
    @JSONField(name = "status")
    public int mStatus;

    //实付补贴价格
    @JSONField(name = "subsidized_price")
    public String mSubsidyPrice;

    /**
     * 弹框对象
     */
    public static class PopupValue {

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "discount_desc")
        public String mDiscountDesc;

        /**
         * Filled from the text key, not content.
         */
        @JSONField(name = "text")
        public String mContent;

        @JSONField(name = "button")
        public CouponBtn mCounponBtn;

    }

    public static class CouponBtn {
        @JSONField(name = "title")
        public String mBtnDes;
    }

}
