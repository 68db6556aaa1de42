/*
 * Maps the preLive and nextLive session entries and reports whether neither of them names a
 * session. A side counts as absent when its object is null or its sceneId is null or empty.
 */
package com.oblalor.android.network.model.video;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class LivePreNextModel {

    public static class SmartLiveDetailModel {
        public String sceneId;
        public String groupId;
        public String title;
        public String coverPageUrl;
        public String playText;
        public String onlineUserCount;
        public String playUrl;
        public String gifUrl;
        public String linkUrl;
        public int playStatus;
    }
    @JSONField(name = "preLive")
    public SmartLiveDetailModel preDetail;

    @JSONField(name = "nextLive")
    public SmartLiveDetailModel nextDetail;

    // 判断是否有上一场次和下一场次的直播
    public boolean isNoPreNext() {
        // Neither side was sent at all.
        if (preDetail == null && nextDetail == null) {
            return true;
        }
        // The first check already ruled out both being null, so nextDetail is non-null here and
        // its sceneId can be read safely.
        if (preDetail == null && TextUtils.isEmpty(nextDetail.sceneId)) {
            return true;
        }
        // By the same reasoning preDetail is non-null here. Only its sceneId decides the result.
        if (nextDetail == null && TextUtils.isEmpty(preDetail.sceneId)) {
            return true;
        }

        // Both sides are present: the result is true only when both sceneIds are empty. For
        // example, pre sceneId "" with next sceneId "88" returns false.
        return preDetail != null && nextDetail != null
                && TextUtils.isEmpty(preDetail.sceneId) && TextUtils.isEmpty(nextDetail.sceneId);
    }
}
