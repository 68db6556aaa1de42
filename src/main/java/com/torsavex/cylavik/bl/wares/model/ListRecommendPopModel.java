/*
 * Maps a recommendation popup from JSON: the jump link, icon image, tag name and shown text, each
 * taken from a JSON key with a different name.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ListRecommendPopModel {

    @JSONField(name = "skipUrl")
    public String mUrl;

    @JSONField(name = "icon")
    public String mImage;

    @JSONField(name = "recoTag")
    public String mTagName;

    @JSONField(name = "showContent")
    public String mTitle;
}
