/*
 * Holds one title and content pair, used as an item of SimilarModel.headList.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

public class SellRecommendHeadModel {
    /**
     * 推荐车举荐标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 文案
     */
    @JSONField(name = "content")
    public String content;
}
