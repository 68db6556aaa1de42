/*
 * String keys for bus messages about web view status, full-screen popups and ads, and H5 video
 * playback.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description EventBus
 */
public class CHDBusConstants {

    /**
     * Unlike the camel-case keys below, this key and the video keys use snake_case, so senders and
     * receivers must match them exactly.
     */
    public static final String CHANGE_WEB_VIEW_STATUS = "change_webview_status";

    public static final String GZ_FULL_SCREEN_POPUP_SHOW = "gzFullscreenPopupShow"; // 全屏弹窗广播

    public static final String GZ_FULL_SCREEN_AD_SHOW = "gzFullscreenAdShow"; // 全屏广告广播

    public static final String H5_VIDEO_PLAY_STATUS = "h5_video_play_status"; //视频播放状态

    public static final String H5_VIDEO_PLAY = "h5_video_play"; //视频播放

}
