/*
 * Subsidy data with an int status code and several price strings, each mapped from its snake_case
 * key.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

//补贴数据实体类
public class SubsidyModel {

    /**
     * 状态码
     */
    @JSONField(name = "status")
    public int mStatus;

    /**
     * The key "subsidized_price" gives a price description as a string, not a number.
     */
    @JSONField(name = "subsidized_price")
    public String mSubsidyPriceDesc;

    /**
     * 领补贴后补贴详情
     */
    @JSONField(name = "subsidy_desc")
    public String mDrawedDesc;

    /**
     * 金融和详情页公用
     */
    @JSONField(name = "price")
    public String mPrice;

    /**
     * 金融补贴
     */
    @JSONField(name = "price_desc")
    public String mFinacePrice;
}
