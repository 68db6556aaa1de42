package com.cylavik.session.event;

/**
 * 主动请求RTC详情数据
 */
public class RtcDetailReqEvent {
}
