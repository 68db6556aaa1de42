/*
 * Defines the integer codes for the kinds of rows in a video list, plus an itemType field through
 * which a subclass row reports its own kind.
 */
package com.oblalor.android.network.model.home;

/**
 * 视频item抽象基类
 */
abstract public class BaseVideoListItemType {

    /**
     * Declares no elements, so it carries no data; the codes below are plain ints, and nothing
     * ties itemType to them at compile time.
     */
    @interface VideoListItemType {
    }

    /**
     * 普通的视频类型
     */
    public final static int TYPE_VIDEO_LIST_ITEM = 1;
    /**
     * 广告视频类型
     */
    public final static int TYPE_VIDEO_LIST_AD_ITEM = 2;
    /**
     * 直播视频类型-老样式
     */
    public final static int TYPE_HOME_LIVE_VIDEO = 5;
    /**
     * 直播视频类型-新样式
     */
    public final static int TYPE_HOME_LIVE_VIDEO_NEW_STYTLE = 9;
    /**
     * 视频尾页类型
     */
    public final static int TYPE_VIDEO_LIST_FOOTER_ITEM = 3;
    /**
     * 直播合集类型
     */
    public final static int TYPE_VIDEO_LIST_LIVE_ITEM = 4;
    /**
     * 推荐视频标题
     */
    public final static int TYPE_VIDEO_LIST_RECOMMEND_TITLE_ITEM = 7;
    /**
     * 视频的无数据类型
     */
    public final static int TYPE_VIDEO_LIST_NO_DATA_ITEM = 8;
    /**
     * 视频看车
     */
    public final static int TYPE_HOME_VIDEO_WATCH_CAR = 6;

    /**
     * 数据类型
     */
    public int itemType;
}
