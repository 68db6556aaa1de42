/*
 * Share payload: image, URL, title, and maxCount, the cap read from maxClueIdsCount.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享
 */
public class CollectShareModel {
    @JSONField(name = "img")
    public String carImg;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "maxClueIdsCount")
    public int maxCount;
}
