/*
 * Maps a response holding a single URL string taken from the url key.
 */
package com.oblalor.android.network.model.sell;

import com.alibaba.fastjson.annotation.JSONField;

public class SellNewSiteModel {

    @JSONField(name = "url")
    public String mUrl;
}
