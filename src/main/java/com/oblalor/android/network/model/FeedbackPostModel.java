/*
 * Feedback submission result carrying one status string from the status key.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FeedbackPostModel {
    @JSONField(name = "status")
    public String mStatus;
}
