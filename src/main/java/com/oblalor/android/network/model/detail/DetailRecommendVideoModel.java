/*
 * Maps a list of recommended videos. Each entry holds the series title, description, like count
 * text, corner text, cover image, link and video id. The list starts empty, so it is not null when
 * the list key is absent.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class DetailRecommendVideoModel {
    @JSONField(name = "list")
    public List<RecommendVideoItemModel> list = Collections.emptyList();

    public static class RecommendVideoItemModel {
        // 车型
        @JSONField(name = "brand_car_series")
        public String mTitle;
        // 变速箱 ｜ 车身颜色
        @JSONField(name = "desc")
        public String mCarDes;
        // 点赞量
        @JSONField(name = "likes")
        public String mLikeNum;
        // 左上角文案
        @JSONField(name = "corner_marker_text")
        public String mLikeDesc;
        // 图片Url
        @JSONField(name = "cover_image")
        public String mCoverImage;
        // 跳转直播间链接
        @JSONField(name = "link")
        public String mLink;
        // 直播间ID
        @JSONField(name = "video_id")
        public String mVideoId;
    }
}
