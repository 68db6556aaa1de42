package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索车系实体
 */
public class SearchCarSeriesModel {
    // 相对应的车系链接地址
    @JSONField(name = "jumpUrl")
    public String mLinkUrl;
    // 车系描述
    @JSONField(name = "jumpDesc")
    public String mJumpDesc;
    // 车系标记
    @JSONField(name = "tagName")
    public String mTagName;
    // 车系图片
    @JSONField(name = "imgUrl")
    public String mImgUrl;
    // 销售描述
    @JSONField(name = "saleDesc")
    public String mSaleDesc;
    // 推荐描述
    @JSONField(name = "recommendedScoreDesc")
    public String mRecommendedScoreDesc;
    // 推荐分数
    @JSONField(name = "recommendedScore")
    public String mRecommendedScore;
}
