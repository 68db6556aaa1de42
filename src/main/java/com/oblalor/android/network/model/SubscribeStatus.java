/*
 * Maps push subscription settings from JSON: a map of push frequency options plus the chosen
 * frequency and time types and their texts.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

public class SubscribeStatus {
    @JSONField(name = "push_frequency")
    public Map<String, String> mMap = new HashMap<>();

    @JSONField(name = "push_frequency_type")
    public String mPushFrequencyType;

    @JSONField(name = "push_frequency_desc")
    public String mPushFrequencyDesc;

    @JSONField(name = "push_time_type")
    public String mPushTimeType;

    @JSONField(name = "push_time_desc")
    public String mPpushTimeDesc;
}
