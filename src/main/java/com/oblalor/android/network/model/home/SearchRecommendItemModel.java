/*
 * One entry of the carList in SearchRecommendModel, filled by fastjson from the matching JSON
 * keys. Every value stays a string, price included, so no number parsing happens here.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchRecommendItemModel {

    @JSONField(name = "clueId")
    public String clueId;

    @JSONField(name = "puid")
    public String puid;

    @JSONField(name = "detailPageUrl")
    public String detailPageUrl;

    @JSONField(name = "tagText")
    public String tagText;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "imageUrl")
    public String imageUrl;

    /**
     * This field has no JSONField annotation, and it starts true for each new item.
     */
    public boolean isShowDivider = true;

}
