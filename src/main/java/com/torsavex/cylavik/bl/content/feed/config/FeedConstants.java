/*
 * String codes that feed items carry as media and video types. The adapter matches live
 * case-sensitively and image ignoring case, and sends every other media type to the video page.
 */
package com.torsavex.cylavik.bl.content.feed.config;

public class FeedConstants {
    /** 直播 */
    public static final String MEDIA_TYPE_LIVE = "live";
    /** 视频 */
    public static final String MEDIA_TYPE_VIDEO = "video";
    /** 图文视频 */
    public static final String MEDIA_TYPE_IMAGE = "image";


    /** 真人录制视频 */
    public static final String VIDEO_TYPE_REAL_VIDEO = "realVideo";
    /** 真人录制视频（优化后） */
    public static final String VIDEO_TYPE_REAL_OPTIMIZED_VIDEO = "realOptimizedVideo";
    /** AI视频 */
    public static final String VIDEO_TYPE_AI_VIDEO = "AIVideo";
    /** 直播回放 */
    public static final String VIDEO_TYPE_LIVE_REPLAY = "liveReplay";

}
