/*
 * Holds the recommended-offer block of the detail response: a title, three content modules and a
 * draw button, each bound to a JSON key by JSONField. The has methods let callers check a module
 * before rendering it.
 */
package com.cylavik.detail.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.detail.CouponDrawButtonModel;
import com.oblalor.android.network.model.detail.SalesPromotionModel;
import com.oblalor.android.network.model.detail.SpecialCouponModel;
import com.oblalor.android.network.model.detail.SpecialPriceModel;
import com.cylavik.framework.core.utils.Utils;

/**
 * 对应详情页返回的推荐优惠信息
 */
public class CouponListModel {
    // 标题
    @JSONField(name = "title")
    public String   title;
    // 优惠模块
    @JSONField(name = "subsidy")
    public SpecialPriceModel subsidy;
    // 卖点模块
    @JSONField(name = "sales_promotion")
    public SalesPromotionModel salesPromotion;
    // 红包模块
    @JSONField(name = "coupon")
    public SpecialCouponModel      coupon;
    // 领取按钮
    @JSONField(name = "button")
    public CouponDrawButtonModel button;


    // 是否有优惠
    public boolean hasSubsidy() {
        // False when the subsidy module is missing or Utils.isListEmpty reports its mList empty;
        // the null check runs first, so mList is never read on a null module.
        return null != subsidy && !Utils.isListEmpty(subsidy.mList);
    }

    // 是否有卖点
    public boolean hasSalesPromotion() {
        // Same rule as hasSubsidy, applied to salesPromotion.
        return null != salesPromotion && !Utils.isListEmpty(salesPromotion.mList);
    }

    // 是否有红包
    public boolean hasCoupon() {
        return null != coupon && !Utils.isListEmpty(coupon.mList);
    }
}
