/*
 * Holds one page of recommended live streams for the feed: totalPage for paging and the items read
 * from "list". Each item carries the ids, cover, replay, link and play URLs, the play status and
 * text, and the counts and weights of one stream.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * [信息流]推荐直播集合
 */

public class HomeRecommendLiveModel {

    @JSONField(name = "totalPage")
    public int totalPage;
    @JSONField(name = "list")
    public List<HomeRecommendLiveItem> liveCollection;

    /**
     * Ids mix types: cityId and shopId are ints while sceneId and groupId are strings, and
     * onlineUserCount is kept as text rather than a number.
     */
    public static class HomeRecommendLiveItem {
        @JSONField(name = "cityId")
        public int cityId;
        @JSONField(name = "sceneId")
        public String sceneId;
        @JSONField(name = "groupId")
        public String groupId;
        @JSONField(name = "shopId")
        public int shopId;
        @JSONField(name = "cellType")
        public String cellType;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "info")
        public String info;
        @JSONField(name = "livePosition")
        public String livePosition;
        @JSONField(name = "liveOwnerName")
        public String liveOwnerName;
        @JSONField(name = "onlineUserCount")
        public String onlineUserCount;
        /**
         * updatedAt is read as a long, while announceStartTime stays a string, so the two need
         * conversion before they can be compared.
         */
        @JSONField(name = "updatedAt")
        public long updatedAt;
        @JSONField(name = "announceStartTime")
        public String announceStartTime;
        @JSONField(name = "coverPageUrl")
        public String coverPageUrl;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "gifUrl")
        public String gifUrl;
        @JSONField(name = "reviewLiveUrl")
        public String reviewLiveUrl;
        @JSONField(name = "linkUrl")
        public String linkUrl;
        @JSONField(name = "playUrl")
        public String playUrl;
        @JSONField(name = "playStatus")// 播放状态
        public int playStatus;
        @JSONField(name = "playText")
        public String playText;
        @JSONField(name = "announcement")
        public String announcement;
        @JSONField(name = "enhanceInfo")// 增强信息
        public String enhanceInfo;
        @JSONField(name = "pageView")
        public int pageView;
        @JSONField(name = "needPreLoad")
        public int needPreLoad;
        @JSONField(name = "orderWeight")
        public int orderWeight;

        /**
         * Has no JSONField name and starts at -1 for every parsed item, below any valid list
         * index.
         */
        public int preloadIndex = -1;
    }

}
