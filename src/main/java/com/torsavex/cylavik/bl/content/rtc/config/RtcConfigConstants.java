/*
 * Holds the tag strings that name the user wait, live room and exit page configuration sections.
 */
package com.torsavex.cylavik.bl.content.rtc.config;

public class RtcConfigConstants {

    /**
     * 用户等待页面配置tag
     */
    public static final String USER_WAIT_PAGE_TAG = "userwait";

    /**
     * 直播间页面配置tag
     */
    public static final String USER_LIVE_ROOM_PAGE_TAG = "liveroom";

    /**
     * 退出页页面配置tag
     */
    public static final String USER_EXIT_PAGE_TAG = "exit";

}
