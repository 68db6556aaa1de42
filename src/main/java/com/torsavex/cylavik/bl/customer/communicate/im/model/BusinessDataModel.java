/*
 * Fastjson-mapped business data for IM logging: service, clue, dealer, CPC tag and position ids as
 * strings, plus a voice-entry code that isVoiceOpen turns into a boolean.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 获取IM 业务线日志上传数据
 */
public class BusinessDataModel implements Serializable {

    // 坐席ID
    @JSONField(name = "cus_service_id")
    public String mServiceId;

    // 线索ID
    @JSONField(name = "clue_id")
    public String mClueId;

    // 卖家ID
    @JSONField(name = "dealer_id")
    public String mDealerId;

    // cpc标识
    @JSONField(name = "cpc_tag")
    public String mCpcTag;

    // 坐席定位
    @JSONField(name = "pos")
    public String mPos;

    // IM录音入口展示入口 a表示开放，其他表示权限没到
    @JSONField(name = "im_voice")
    public String mImVoice;

    /**
     * Returns true only for exactly "a". TextUtils.equals gives false for null, so a missing
     * im_voice yields false, and "A" or "b" also yield false.
     */
    public boolean isVoiceOpen() {
        return TextUtils.equals("a", mImVoice);
    }
}
