/*
 * Lists the page types used to tag statistic events. Each constant carries a fixed report string,
 * returned by getPageType, and contains maps a report string back to its constant.
 */
package com.cylavik.im.livevideo.baseStatic;

import com.cylavik.statistic.StatisticTrack;

/**
 * @filedesc:pageType单独存储
 */
public enum PageType implements StatisticTrack.IPageType {
    /**
     * 首页
     */
    INDEX("index"),
    /**
     * 我的
     */
    MY("my"),
    /**
     * 引导页
     */
    SPLASH("splash"),
    /**
     * 冷启动
     */
    QIDONG("qidong"),
    /**
     * 搜索页
     */
    SEARCH("search"),
    /**
     * 订阅
     */
    SUBSCRIPTION("subscription"),
    /**
     * 城市选择页
     */
    CITY_PAGE("citypage"),
    /**
     * 简介页
     */
    INTRO("intro"),
    /**
     * 列表页
     */
    LIST("list"),
    /**
     * 聊天界面
     */
    CHAT("chat"),
    /**
     * 发现
     */
    DISCOVERY("discovery"),
    /**
     * 卖车页面
     */
    SELL("sell"),
    /**
     * push
     */
    PUSH("push"),
    /**
     * 详情页面
     */
    DETAIL("detail"),
    /**
     * 对比页面
     */
    COMPARE_LIST("contrast_list"),

    /**
     * 对比详情页面
     */
    COMPARE_DETAIL("contrast_detail"),
    /**
     * 信息列表
     */
    ARTICLE("article"),
    /**
     * 信息详情
     */
    ARTICLE_DETAIL("article_detail"),

    /**
     * 直连预约
     */
    DIRECT_APPOINT("c2c-common_direct-appoint"),
    /**
     * 普通用户登录
     */
    LOGIN("customLogin"),

    /**
     * share
     */
    SHARE("share"),

    /**
     * 地图导航
     */
    MAP_NAV("baomai_map"),

    /**
     * 全景看车
     */
    PANORAMA("threekanche"),

    /**
     * 直连登录
     */
    DIRECT_LOGIN("direct-customLogin"),

    /**
     * h5页面
     */
    HTML5("html5"),

    /**
     * 视频
     */
    VIDEO("video"),

    /**
     * 视频连麦
     */
    TRTCVideo("TRTCVideo");

    /**
     * This is the value actually reported. It often differs from the constant name, for example
     * COMPARE_LIST reports "contrast_list" and LOGIN reports "customLogin".
     */
    private String mPageType;

    PageType(String pageType) {
        this.mPageType = pageType;
    }

    @Override
    public String getPageType() {
        return mPageType;
    }


    /**
     * 判断是否包含
     */
    public static PageType contains(String pageType) {
        // The lookup is a linear scan in declaration order that returns the first constant whose
        // string is exactly equal, case-sensitively, to the argument. For example, "chat" returns
        // CHAT, but "Chat" returns null. A null argument, or any string with no match, also
        // returns null, so callers must check the result.
        PageType[] pageTypes = values();
        for (PageType type : pageTypes) {
            if (type.getPageType().equals(pageType)) {
                return type;
            }
        }
        return null;
    }
}
