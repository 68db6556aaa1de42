/*
 * Holds one string read by fastjson from the im_url key.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ChatModel {

    // 跳转到IM的Url
    @JSONField(name = "im_url")
    public String mImUrl;

}
