/*
 * Holds the newer price header texts. price_introduce fills mPriceAnalysis, and
 * price_analysis_text fills mPriceAnalysisText.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class NewDetailPriceStyleModel {
    @JSONField(name = "price_title")
    public String mPriceTitle;

    @JSONField(name = "price_des")
    public String mPriceDes;

    @JSONField(name = "price_introduce")
    public String mPriceAnalysis;

    @JSONField(name = "price_analysis_text")
    public String mPriceAnalysisText;
}
