package com.oblalor.android.network.model.list;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 列表页推荐标签
 */
public class ListRecommendPopModel {
    /**
     * 标签图片地址
     */
    @JSONField(name = "icon")
    public String mImage;

    /**
     * 标签提示标题
     */
    @JSONField(name = "showContent")
    public String mTitle;

    /**
     * 标签名称
     */
    @JSONField(name = "recoTag")
    public String mTagName;

    /**
     * 标签指向地址
     */
    @JSONField(name = "skipUrl")
    public String mUrl;
}
