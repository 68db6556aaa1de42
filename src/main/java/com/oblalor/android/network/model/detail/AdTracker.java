/*
 * Carries an ad's id and label, mapped from the JSON keys ad_id and ad_label.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class AdTracker {
    @JSONField(name = "ad_id")
    public String adId;

    @JSONField(name = "ad_label")
    public String adLabel;

}
