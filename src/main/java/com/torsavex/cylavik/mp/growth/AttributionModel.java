package com.torsavex.cylavik.mp.growth;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Field names map to the JSON keys ca_s and ca_n; the two values form channel and sub channel.
 */
public class AttributionModel {
    @JSONField(name = "ca_s")
    public String mCaS;

    @JSONField(name = "ca_n")
    public String mCaN;

    public AttributionModel() {
    }

    public AttributionModel(String caS, String caN) {
        mCaS = caS;
        mCaN = caN;
    }
}
