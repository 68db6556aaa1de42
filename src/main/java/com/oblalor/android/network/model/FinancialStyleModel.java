/*
 * Maps a finance text, a title and a loan link from JSON for display.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * description: 金融样式
 */

public class FinancialStyleModel {

    @JSONField(name = "text")
    public String mFinanceText;

    @JSONField(name = "title")
    public String mFinanceTitle;

    @JSONField(name = "loan_url")
    public String mLinkUrl;
}
