/*
 * Holds one middle ad banner as read by fastjson. It carries display text, an image and a link, a
 * type that steers click handling, and a list of name/value/type conditions mapped from the JSON
 * key name.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 中间广告位，都会走该model
 */
public class BannerInfo {
    @JSONField(name = "title")
    public String mTitle; // title名称，用于页头

    @JSONField(name = "linkUrl")
    public String mLinkUrl; // 点击后跳转的H5地址

    @JSONField(name = "imgUrl")
    public String mImgUrl; // 图片地址，点击后跳转页面

    /**
     * Starts as an empty list rather than null, so it stays usable when the JSON omits the key.
     */
    @JSONField(name = "name")
    public List<BannerCondition> mList = new ArrayList<BannerCondition>();

    @JSONField(name = "type")
    public String mType; // 内容类型，主要用于控制点击事件

    @JSONField(name = "ge")
    public String mGe; // 跳转至优选车私信

    // 中间广告位，点击后详情页面使用的字段
    public final class BannerCondition {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "value")
        public String mValue;

        @JSONField(name = "type")
        public String mType;
    }
}
