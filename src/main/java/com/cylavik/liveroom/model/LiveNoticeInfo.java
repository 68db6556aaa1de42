package com.cylavik.liveroom.model;

/**
 * 直播间的类似门户公告model
 */
public class LiveNoticeInfo {

    //消息内容
    public String content;
    //消息跳转链接
    public String action;

}
