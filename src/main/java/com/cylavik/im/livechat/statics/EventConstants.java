/*
 * Event ids that the track classes return from getEventId to tag their reports.
 */
package com.cylavik.im.livechat.statics;

public interface EventConstants {
    //IM鉴权
    public static final String IM_AUTH_EVENT_ID = "901545644826";
    //im 错误
    public static final String LIVE_SEND_MSG_FAIL_EVENT_ID = "901545644546";

}
