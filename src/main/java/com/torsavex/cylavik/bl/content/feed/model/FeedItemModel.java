/*
 * Describes one feed card as fastjson reads it. Media can come from video, imageText, musicInfo or
 * liveRoom, next to preview data, tracking strings and a detailTrack value needed for the detail
 * request. Several fields are read from JSON keys that differ from their Java names: playAddr,
 * playMode, preview, imageText, musicInfo, images, and liveRoom's trackingInfo. These keys must be
 * kept when the fields are renamed. Every nested class is static and Serializable, so a whole card
 * can go through Java serialization. Keys absent from the JSON leave fields at null, 0 or false.
 */
package com.torsavex.cylavik.bl.content.feed.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 一个Feed卡片，可能包含了影音和图文
 */
public class FeedItemModel implements Serializable {
    /**
     * feed卡片的唯一id
     */
    @JSONField(name = "feedId")
    public String feedId;

    /**
     * 卡片类型
     */
    @JSONField(name = "mediaType")
    public String mediaType;

    /**
     * 卡片打点信息
     */
    @JSONField(name = "trackingInfo")
    public String trackingInfo;

    /**
     * 跳转详情页loading期间展示的内容
     */
    @JSONField(name = "preview")
    public FeedPreviewModel feedPreviewModel;

    /**
     * 详情页拉取数据需要传递的字段
     */
    @JSONField(name = "detailTrack")
    public String detailTrack;

    /**
     * 图文卡片数据
     */
    @JSONField(name = "imageText")
    public FeedImageModel feedImageModel;

    /**
     * 视频卡片模型
     */
    @JSONField(name = "video")
    public VideoModel videoModel;

    /**
     * 音乐模型
     */
    @JSONField(name = "musicInfo")
    public MusicModel feedMusicModel;

    /**
     * 视频类型
     */
    @JSONField(name = "videoType")
    public String videoType;

    /**
     * 直播间信息
     */
    @JSONField(name = "liveRoom")
    public LiveRoom liveRoom;

    // 视频卡片模型
    public static class VideoModel implements Serializable {

        /**
         * 自动播放下一个
         */
        public static final String PLAY_WAY_AUTO_NEXT = "autoNext";

        /**
         * 循环播放
         */
        public static final String PLAY_WAY_REPEAT = "repeat";

        /**
         * 填充显示
         */
        public static final int RENDER_MODE_FILL = 1;

        /**
         * 视频播放地址
         */
        @JSONField(name = "playAddr")
        public String playAddress;

        /**
         * 视频播放开关默认的声音状态
         */
        @JSONField(name = "defaultMuted")
        public boolean defaultMuted;

        /**
         * 视频时长
         */
        @JSONField(name = "duration")
        public double duration;

        /**
         * 视频数据大小
         */
        @JSONField(name = "dataSize")
        public int dataSize;

        /**
         * 高
         */
        @JSONField(name = "height")
        public int height;

        /**
         * 宽
         */
        @JSONField(name = "width")
        public int width;

        /**
         * 视频宽高比例
         */
        @JSONField(name = "ratio")
        public String ratio;

        /**
         * 视频播放模式：0居中，1填充(默认居中)
         */
        @JSONField(name = "renderMode")
        public int renderMode;

        /**
         * 封面图地址
         */
        @JSONField(name = "coverImageUrl")
        public String coverImageUrl;

        /**
         * 封面图高
         */
        @JSONField(name = "coverImageHeight")
        public int coverImageHeight;

        /**
         * 封面图宽
         */
        @JSONField(name = "coverImageWidth")
        public int coverImageWidth;

        /**
         * 自动播放
         */
        @JSONField(name = "autoPlay")
        public boolean autoPlay;

        /**
         * 播放方式 autoNext自动播放下一个 repeat循环播放
         */
        @JSONField(name = "playMode")
        public String playWay;
    }

    // 音频模型
    public static class MusicModel implements Serializable {

        /**
         * 音频地址
         */
        @JSONField(name = "url")
        public String url;

        /**
         * 音频时长
         */
        @JSONField(name = "duration")
        public double duration;

        /**
         * 音频大小
         */
        @JSONField(name = "size")
        public int size;

        /**
         * 音频名称
         */
        @JSONField(name = "name")
        public String name;

        /**
         * 自动播放
         */
        @JSONField(name = "autoReplay")
        public boolean autoReplay;
    }

    // 图文卡片数据
    public static class FeedImageModel implements Serializable {

        /**
         * 轮播时间间隔
         */
        @JSONField(name = "playTime")
        public int playTime;

        /**
         * 自动播放
         */
        @JSONField(name = "autoPlay")
        public boolean autoPlay;

        // 图片资源列表
        @JSONField(name = "images")
        public List<ImageModel> imageModelList;

        // 单个图片地址
        public static class ImageModel implements Serializable {

            /**
             * 图片地址
             */
            @JSONField(name = "url")
            public String url;

            /**
             * 图片宽
             */
            @JSONField(name = "width")
            public int width;

            /**
             * 图片高
             */
            @JSONField(name = "height")
            public int height;

            /**
             * The same JSON key clueId appears on FeedDetailModel.CarInfoModel, where
             * getCarInfoById matches entries by it. renderMode below is a String here, while
             * VideoModel's renderMode is an int, so their values are not directly interchangeable.
             */
            @JSONField(name = "clueId")
            public String clueId;

            /**
             * 展示风格
             */
            @JSONField(name = "renderMode")
            public String renderMode;

        }
    }

    /**
     * Holds the overlay shown while the detail page loads. showRule, showBeforeEndSeconds and
     * showProgressPercent are plain ints with no range check here, so missing keys give 0 for
     * each. closeIcon and leftIcon are image address strings, and trackingInfo is the overlay's
     * own tracking string, separate from the card-level one.
     */
    public static class FeedPreviewModel implements Serializable {

        /**
         * 左侧icon
         */
        @JSONField(name = "leftIcon")
        public String leftIcon;

        /**
         * 背景图
         */
        @JSONField(name = "backGroundImgUrl")
        public String backGroundImgUrl;

        /**
         * 左侧文本
         */
        @JSONField(name = "text")
        public String text;

        /**
         * 广告位消失的时机
         */
        @JSONField(name = "showRule")
        public int showRule;

        /**
         * 距离结束时间
         */
        @JSONField(name = "showBeforeEndSeconds")
        public int showBeforeEndSeconds;

        /**
         * 播放进度
         */
        @JSONField(name = "showProgressPercent")
        public int showProgressPercent;

        /**
         * 右侧关闭按钮
         */
        @JSONField(name = "closeIcon")
        public String closeIcon;

        /**
         * 打点
         */
        @JSONField(name = "trackingInfo")
        public String trackingInfo;
    }

    /**
     * Reached from the card's liveRoom key and distinct from FeedDetailModel.LiveArea, which has
     * its own fields and a putPMti method. The JSON key trackingInfo fills enterBtnTrackingInfo
     * here, so it holds only the enter button's tracking and never clashes with the card-level
     * trackingInfo field.
     */
    public static class LiveRoom implements Serializable {

        /**
         * 进入直播间描述
         */
        @JSONField(name = "enterRoomDesc")
        public String enterRoomDesc;

        /**
         * 进入直播间图标
         */
        @JSONField(name = "enterRoomIcon")
        public String enterRoomIcon;

        /**
         * 进入直播间跳转链接
         */
        @JSONField(name = "enterRoomLink")
        public String enterRoomLink;

        /**
         * 进入直播间按钮打点Tracking
         */
        @JSONField(name = "trackingInfo")
        public String enterBtnTrackingInfo;

        /**
         * 直播间视频流播放地址
         */
        @JSONField(name = "streamUrl")
        public String streamUrl;
    }
}
