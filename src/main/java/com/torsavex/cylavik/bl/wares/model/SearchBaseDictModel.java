/*
 * Pairs a URL with a version string, both read from JSON keys of the same names.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 筛选条件基础数据版本model
 */
public class SearchBaseDictModel {
    @JSONField(name = "url")
    public String url;

    @JSONField(name = "version")
    public String version;
}
