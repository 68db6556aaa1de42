/*
 * Holds the intention banner's background image URL from bgImage.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class IntentionBannerModel {
    @JSONField(name = "bgImage")
    public String bgUrl;
}
