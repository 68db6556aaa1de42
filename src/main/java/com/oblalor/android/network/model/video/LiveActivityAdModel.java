package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Live-room activity ads; the list defaults to empty so a missing "list" key parses to no ads
 * instead of null.
 */
public class LiveActivityAdModel {


    /**
     * 活动相关参数
     */
    @JSONField(name = "list")
    public List<LiveActUnit> liveActivityAds = Collections.emptyList();


    /**
     * A static nested class, so instances hold no reference to an enclosing
     * LiveActivityAdModel.
     */
    public static class LiveActUnit implements Serializable {

        /**
         * 图片url
         */
        public String imgUrl;

        /**
         * 按权重排列列表
         */
        public int weight;

        /**
         * 活动链接
         */
        public String linkUrl;

        /**
         * 活动id
         */
        public String activityId;

        /**
         * 活动标题
         */
        public String activityTitle;
    }


}
