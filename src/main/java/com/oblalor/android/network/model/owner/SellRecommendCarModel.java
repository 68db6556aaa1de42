/*
 * Holds one recommended car bound by fastjson under keys matching the field names, with clueId
 * naming the car source and carUrl its detail page.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 车主推荐车源model
 */
public class SellRecommendCarModel {

    /**
     * 图片
     */
    @JSONField(name = "imageUrl")
    public String imageUrl;

    /**
     * 标签文字
     */
    @JSONField(name = "labelText")
    public String labelText;

    /**
     * 车源id(ClueId)
     */
    @JSONField(name = "clueId")
    public String clueId;

    /**
     * 车标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 车价格
     */
    @JSONField(name = "price")
    public String price;

    /**
     * 车标签
     */
    @JSONField(name = "tag")
    public String tag;

    /**
     * 车详情页
     */
    @JSONField(name = "carUrl")
    public String carUrl;

    /**
     * Kept under its key name ge, the same key that other models in this package bind to an event
     * id.
     */
    @JSONField(name = "ge")
    public String ge;

    public String getTag() {
        return tag;
    }
}
