/*
 * Holds a coupon list response with a title, a button, a subsidy block and a coupon block, and
 * decides which of the two lists to show.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.utils.Utils;

public class CouponListModel {
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "button")
    public CouponDrawButtonModel mDrawButtonModel;
    @JSONField(name = "subsidy")
    public SpecialPriceModel mSpecialPriceModel;
    @JSONField(name = "coupon")
    public SpecialCouponModel mSpecialCoponModel;

    /**
     * 判断是否显示车价列表
     */
    public boolean showPriceList() {
        // True only when the subsidy block exists and Utils.isListEmpty does not report its list
        // as empty.
        return mSpecialPriceModel != null && !Utils.isListEmpty(mSpecialPriceModel.mList);
    }
    /**
     * 判断是否显示卡券列表
     */
    public boolean showSubsidyList() {
        // Applies the same test to the coupon block.
        return mSpecialCoponModel != null && !Utils.isListEmpty(mSpecialCoponModel.mList);
    }
}
