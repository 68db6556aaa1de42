/*
 * Holds integer row types for a video list shown in a RecyclerView, and an itemType field that
 * each row model sets to one of them. The values are not in declaration order: 9 is declared after
 * 5.
 */
package com.cylavik.liveroom.model;

/**
 * 看车列表的basetype
 * 用户的recyclerview
 */
public abstract class BaseVideoListItemType {

    //视频条目
    public static final int TYPE_VIDEO_LIST_ITEM = 1;
    //广告
    public static final int TYPE_VIDEO_LIST_AD_ITEM = 2;
    //footer部分，回顶
    public static final int TYPE_VIDEO_LIST_FOOTER_ITEM = 3;
    //看车直播
    public static final int TYPE_VIDEO_LIST_LIVE_ITEM = 4;
    //首页看车直播
    public static final int TYPE_HOME_LIVE_VIDEO = 5;
    // 首页看车直播 新样式
    public static final int TYPE_HOME_LIVE_VIDEO_NEW_STYTLE = 9;
    //看车登录后返回首页新样式
    public static final int TYPE_HOME_VIDEO_WATCH_CAR = 6;
    //推荐位的title
    public static final int TYPE_VIDEO_LIST_RECOMMEND_TITLE_ITEM = 7;
    //无直播无数据
    public static final int TYPE_VIDEO_LIST_NO_DATA_ITEM = 8;

    @interface VideoListItemType {
    }

    /**
     * Nothing here checks the value, so a subclass can hold a number outside the TYPE_ constants.
     */
    public int itemType;
}
