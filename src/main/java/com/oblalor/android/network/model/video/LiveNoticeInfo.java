/*
 * A plain holder for the live-room intro text and its detail link.
 */
package com.oblalor.android.network.model.video;

/**
 * 直播简介json
 */
public class LiveNoticeInfo {

    public String content;     // 显示在直播间简介的文字内容
    public String action;       // 查看详情跳转的链接
}
