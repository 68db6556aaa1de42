/*
 * Holds the event id strings returned by the two statistic tracks' getEventId methods.
 */
package com.cylavik.im.imsdk.statics;

/**
 * @desc 云控上报常量
 */

public interface EventConstants {
    String IM_AUTH_EVENT_ID = "901545644826"; // 通讯初始化事件Id

    String LIVE_SEND_MSG_FAIL_EVENT_ID = "901545644546"; // 发送消息失败事件Id
}
