package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 新IM入口地址
 * <p>
 * 该Model用于 接收和后台互联
 * <p>
 * 故 <code>String url</code>即为新IM入口Url
 */
public class NewImModel {

    /**
     * The JSON key "imUrl" maps to url.
     */
    @JSONField(name = "imUrl")
    public String url;
}
