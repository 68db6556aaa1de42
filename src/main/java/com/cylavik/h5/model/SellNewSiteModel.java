/*
 * Holds a single string bound by fastjson to the JSON key url.
 */
package com.cylavik.h5.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SellNewSiteModel {
    @JSONField(name = "url")
    public String mUrl;
}
