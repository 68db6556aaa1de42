/*
 * Decodes one coupon: id, texts, an integer status and three optional countdown blocks for not
 * started, started and received, each carrying countdown, title and prompt strings.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailCouponModel {

    @JSONField(name = "id")
    public int mCouponId;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "desc")
    public String mDesc;

    @JSONField(name = "subdesc")
    public String mSubdesc;

    @JSONField(name = "status")
    public int mStatus;

    /**
     * Each countdown block is null when its key is missing from the response.
     */
    @JSONField(name = "not_started")
    public CountDownModel mNotStarted;

    @JSONField(name = "started")
    public CountDownModel mStarted;

    @JSONField(name = "received")
    public CountDownModel mReceived;

    public static class CountDownModel {
        @JSONField(name = "countdown")
        public String mCountdown;

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "prompt")
        public String mPrompt;
    }
}
