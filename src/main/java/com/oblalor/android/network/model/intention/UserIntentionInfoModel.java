/*
 * Wraps the buy and see preference payloads in one JSON object. Either field stays null when its
 * key is absent.
 */
package com.oblalor.android.network.model.intention;

import com.alibaba.fastjson.annotation.JSONField;

public class UserIntentionInfoModel {
    @JSONField(name = "preferToBuyInfo")
    public IntentionCarsModel mIntentionCarsModel;
    @JSONField(name = "preferToSeeInfo")
    public IntentionContentModel mIntentionContentModel;
}
