/*
 * Carries the description, button text, IM icon URL and response text of a price-analysis layer,
 * all read from price_layer_-prefixed JSON keys.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailPriceAnalysisLayerModel {
    @JSONField(name = "price_layer_desc")
    public String mLayerDescription;

    @JSONField(name = "price_layer_button")
    public String mButtonText;

    @JSONField(name = "price_layer_im_icon")
    public String mImIconUrl;

    @JSONField(name = "price_layer_response")
    public String mResText;
}
