/*
 * Carries the version string and download URL of a search dictionary, as read from JSON.
 */
package com.oblalor.android.network.model.search;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchBaseDictModel {


    /**
     * 版本
     */
    @JSONField(name = "version")
    public String version;

    /**
     * 下载链接
     */
    @JSONField(name = "url")
    public String url;

}
