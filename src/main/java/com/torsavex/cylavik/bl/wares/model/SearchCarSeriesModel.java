/*
 * Car series card read by fastjson: tag name, image, sale and jump texts, link, and a
 * recommendation score with its description.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 车系卡片
 */
public class SearchCarSeriesModel {
    // title
    @JSONField(name = "tagName")
    public String mTagName;
    // 卡片图片
    @JSONField(name = "imgUrl")
    public String mImgUrl;
    @JSONField(name = "saleDesc")
    public String mSaleDesc;
    @JSONField(name = "jumpDesc")
    public String mJumpDesc;
    // 跳转链接
    @JSONField(name = "jumpUrl")
    public String mLinkUrl;
    // 推荐度分值
    @JSONField(name = "recommendedScore")
    public String mRecommendedScore;
    // 推荐度描述
    @JSONField(name = "recommendedScoreDesc")
    public String mRecommendedScoreDesc;
}
