/*
 * Holds a recommendation popup's tag, text, icon and target URL, mapped from recoTag, showContent,
 * icon and skipUrl.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ListRecommendPopModel {
    @JSONField(name = "recoTag")
    public String mTagName;
    @JSONField(name = "showContent")
    public String mTitle;
    @JSONField(name = "icon")
    public String mImage;
    @JSONField(name = "skipUrl")
    public String mUrl;
}
