/*
 * Page identifiers for statistic tracks: each constant holds the string that getPageType reports,
 * and contains maps such a string back to its constant.
 */
package com.cylavik.im.model.commstatic;

import com.cylavik.statistic.StatisticTrack;

public enum PageType implements StatisticTrack.IPageType {

    INDEX("index"),
    MY("my"),
    SPLASH("splash"),
    QIDONG("qidong"),
    SEARCH("search"),
    SUBSCRIPTION("subscription"),
    CITY_PAGE("citypage"),
    INTRO("intro"),
    LIST("list"),
    CHAT("chat"),
    DISCOVERY("discovery"),
    SELL("sell"),
    PUSH("push"),
    DETAIL("detail"),
    COMPARE_LIST("contrast_list"),//对比列表页
    COMPARE_DETAIL("contrast_detail"),//对比详情页
    ARTICLE("article"),
    ARTICLE_DETAIL("article_detail"),
    DIRECT_APPOINT("c2c-common_direct-appoint"),
    LOGIN("customLogin"),
    SHARE("share"),
    MAP_NAV("baomai_map"),
    PANORAMA("threekanche"),
    DIRECT_LOGIN("direct-customLogin"),
    HTML5("html5"),
    VIDEO("video"),
    IMAUTH("IMAuth"),
    ;
    /**
     * Set once by the constructor; this is the value that contains compares against.
     */
    private String name;

    PageType(String name) {
        this.name = name;
    }

    @Override
    public String getPageType() {
        return name;
    }

    /**
     * Scans the constants in declaration order and returns the first whose string equals key
     * exactly, case included. For example, "chat" gives CHAT, while "Chat" or a null key gives
     * null.
     */
    public static PageType contains(String key) {
        for (PageType evnetType: values()) {
            if (evnetType.getPageType().equals(key)) {
                return evnetType;
            }
        }
        return null;
    }

}
