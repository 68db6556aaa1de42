/*
 * Holds the previous and next live sessions parsed from JSON and decides whether either one is
 * usable. An entry counts only when it is non-null and has a non-empty sceneId.
 */
package com.cylavik.liveroom.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * model 用于 上一个 下一个 直播信息
 */

public class LivePreNextModel {

    @JSONField(name = "preLive")
    public SmartLiveDetailModel preDetail;
    @JSONField(name = "nextLive")
    public SmartLiveDetailModel nextDetail;


    /**
     * Returns true when no non-null neighbour has a sceneId. For example, preDetail null with
     * nextDetail.sceneId "" returns true at the second check, but a non-empty nextDetail.sceneId
     * matches no check and returns false.
     */
    public boolean isNoPreNext() {
        // 健壮性计算
        if (preDetail == null && nextDetail == null) {
            return true;
        }
        if (preDetail == null && TextUtils.isEmpty(nextDetail.sceneId)) {
            return true;
        }
        if (nextDetail == null && TextUtils.isEmpty(preDetail.sceneId)) {
            return true;
        }
        if (preDetail != null && nextDetail != null && TextUtils.isEmpty(preDetail.sceneId)
                && TextUtils.isEmpty(nextDetail.sceneId)) {
            return true;
        }
        return false;
    }

    public static class SmartLiveDetailModel {
        // 码流地址
        public String playUrl;
        // 标题
        public String title;
        // 链接地址
        public String linkUrl;
        // gif地址
        public String gifUrl;
        // 封面地址
        public String coverPageUrl;
        // 直播场次 id
        public String sceneId;
        // 群号
        public String groupId;
        // 直播状态
        public int playStatus;
        public String onlineUserCount;
        public String playText;
    }
}
