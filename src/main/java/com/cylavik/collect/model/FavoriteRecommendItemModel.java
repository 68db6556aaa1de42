/*
 * One recommended car: title, description, image, clue id, prices, title tag and URL from JSON,
 * plus recommendId and position.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FavoriteRecommendItemModel {
    /**
     * 车源信息
     */
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "carDesc")
    public String carDesc;
    @JSONField(name = "img")
    public String imgUrl;
    @JSONField(name = "clueId")
    public String clueId;
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "firstPay")
    public String firstPrice;
    @JSONField(name = "titleTag")
    public String titleTagText;
    @JSONField(name = "titleTagBackground")
    public String titleTagBg;

    @JSONField(name = "url")
    public String url;

    /**
     * Starts as an empty string, not null. handleRecommendId overwrites it with the block's id,
     * which can be null.
     */
    public String recommendId = "";

    public int position;
}
