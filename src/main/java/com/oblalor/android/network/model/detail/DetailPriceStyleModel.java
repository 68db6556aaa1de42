/*
 * Holds the price display texts: shown price and its content, cost price, and financing price with
 * its content.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailPriceStyleModel {
    @JSONField(name = "show_price_content")
    public String mShowPriceContent;

    @JSONField(name = "show_price")
    public String mShowPrice;

    @JSONField(name = "cost_price")
    public String mCostPrice;

    @JSONField(name = "financial_price")
    public String mFinancialPrice;

    @JSONField(name = "financial_content")
    public String mFinancialContent;
}
