/*
 * Version string and URL, read by fastjson from same-named JSON keys.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchBaseDictModel {
    @JSONField(name = "version")
    public String version;

    @JSONField(name = "url")
    public String url;
}
