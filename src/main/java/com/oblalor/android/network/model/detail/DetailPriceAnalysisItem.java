/*
 * Holds one price-analysis row: a key, its value and a description, each read as text.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailPriceAnalysisItem {
    @JSONField(name = "key")
    public String mKey;
    @JSONField(name = "value")
    public String mValue;
    @JSONField(name = "des")
    public String mDes;
}
