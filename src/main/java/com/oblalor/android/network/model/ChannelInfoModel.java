/*
 * Holds two strings read by fastjson from the ca_s and ca_n keys, kept as sent.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ChannelInfoModel {

    // 灌新时间，例如：
    // 2017-05-26 11:12:13
    @JSONField(name = "ca_s")
    public String mCaS;

    // 渠道号
    @JSONField(name = "ca_n")
    public String mCaN;

}
