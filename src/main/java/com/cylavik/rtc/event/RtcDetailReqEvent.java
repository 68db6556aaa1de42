package com.cylavik.rtc.event;

/**
 * Description 网络请求Event
 */
public class RtcDetailReqEvent {
}
