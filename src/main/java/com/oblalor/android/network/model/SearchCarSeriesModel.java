/*
 * Holds one car series search result: tag, recommendation score and text, sales text, image, and a
 * jump link.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchCarSeriesModel {

    @JSONField(name="tagName")
    public String mTagName;

    @JSONField(name="recommendedScore")
    public String mRecommendedScore;

    @JSONField(name="recommendedScoreDesc")
    public String mRecommendedScoreDesc;

    @JSONField(name="saleDesc")
    public String mSaleDesc;

    @JSONField(name="imgUrl")
    public String mImgUrl;

    @JSONField(name="jumpDesc")
    public String mJumpDesc;

    /**
     * The "jumpUrl" key is read into mLinkUrl.
     */
    @JSONField(name="jumpUrl")
    public String mLinkUrl;

}
