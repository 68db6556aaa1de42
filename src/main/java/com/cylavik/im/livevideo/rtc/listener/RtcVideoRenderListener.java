/*
 * Callback contract for video frames to render, tagged with user id and stream type.
 */
package com.cylavik.im.livevideo.rtc.listener;

import com.tencent.trtc.TRTCCloudDef;

/**
 * description: 视频渲染监听
 *
 */
public interface RtcVideoRenderListener {
    void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame videoFrame);

}
