/*
 * Carries the wait-screen settings read from JSON, each field filled from its JSONField key;
 * RtcWaitFragmentBindingImpl reads it to fill the wait views and pick their visibility.
 */
package com.torsavex.cylavik.bl.content.rtc.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtcWaitConfigModel implements Serializable {

    @JSONField(name = "waitTime")
    public int waitTime;

    @JSONField(name = "dealerIcon")
    public String dealerIcon;

    @JSONField(name = "answerNotice")
    public String answerNotice;

    @JSONField(name = "couponNotice")
    public String couponNotice;

    @JSONField(name = "couponIcon")
    public String couponIcon;

    @JSONField(name = "noAnswer")
    public String noAnswer;

}
