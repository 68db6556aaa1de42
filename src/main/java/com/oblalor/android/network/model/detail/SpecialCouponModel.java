/*
 * Coupon block parsed by fastjson: a title and a list of coupons. Each coupon has a price, remark,
 * name, prompt, status code, button text, background image and coupon id.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class SpecialCouponModel {

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "list")
    public List<SpecialCouponItemModel> mList = Collections.emptyList();

    public class SpecialCouponItemModel {
        @JSONField(name = "price")
        public String mPrice;

        @JSONField(name = "remark")
        public String mRemark;

        @JSONField(name = "name")
        public String mTitle;

        /**
         * The JSON key "prompt" lands in mTime, and the key "button" lands in mDrawText.
         */
        @JSONField(name = "prompt")
        public String mTime;

        @JSONField(name = "status")
        public int mStatus;

        @JSONField(name = "button")
        public String mDrawText;

        @JSONField(name = "background")
        public String mBackgroundUrl;

        @JSONField(name = "couponId")
        public String mCouponId;

        public SpecialCouponItemModel() {
        }
    }
}
