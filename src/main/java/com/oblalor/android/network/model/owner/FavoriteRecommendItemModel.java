/*
 * A recommended car card parsed from JSON, plus two fields with no JSONField annotation: position,
 * and recommendId, which FavoriteRecommendInfoModel.handleRecommendId copies in from the page.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * DESC: 二手车车源VO
 */
public class FavoriteRecommendItemModel {

    public int position;  // item的位置信息

    /**
     * Stays an empty string until handleRecommendId overwrites it with the page's value, which may
     * be null.
     */
    public String recommendId = "";

    @JSONField(name = "title")
    public String title;                    // 标题

    @JSONField(name = "subTitle")
    public String subTitle;                 // 子标题

    @JSONField(name = "titleTag")
    public String titleTagText;            // 标题是否带有标记，可展示的文字

    @JSONField(name = "titleTagBackground")
    public String titleTagBg;               // 标题标签的背景颜色

    @JSONField(name = "firstPay")
    public String firstPrice;               // 首付

    @JSONField(name = "carDesc")            // 车辆行驶里程、上牌日期、城市
    public String carDesc;

    @JSONField(name = "price")
    public String price;                    // 车源价格

    @JSONField(name = "img")
    public String imgUrl;                   // 车辆图片URL

    @JSONField(name = "clueId")
    public String clueId;                   // 车源ID

    @JSONField(name = "url")
    public String url;                      // 车源 Scheme
}
