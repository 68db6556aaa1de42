/*
 * Video album data: a main video id, cover image and url, plus a list of items. Each item carries
 * those same three keys along with an icon, a name and a type number.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 视频相册model
 */

public class VideoPhotoModle {

    @JSONField(name = "video_id")
    public String mVideoId;

    @JSONField(name = "cover_image")
    public String mImageUrl;

    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "list")
    public List<VideoItem> mVideoList;

    public static class VideoItem {
        @JSONField(name = "icon")
        public String mIcon;

        @JSONField(name = "name")
        public String mName;

        /**
         * mType is an int and stays 0 when the key is absent.
         */
        @JSONField(name = "type")
        public int mType;

        @JSONField(name = "video_id")
        public String mVideoId;

        @JSONField(name = "cover_image")
        public String mImageUrl;

        @JSONField(name = "url")
        public String mUrl;

        public VideoItem() {
        }
    }

}
