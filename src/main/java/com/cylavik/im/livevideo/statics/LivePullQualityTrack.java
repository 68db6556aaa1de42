/*
 * Packages one sample of pull-stream statistics as a monitor-type event for the video page. Each
 * metric is stored as a string parameter under a fixed NET_STATUS key, next to the scene id and
 * the SDK app id read from LiveRoom.
 */
package com.cylavik.im.livevideo.statics;

import com.cylavik.im.livevideo.baseStatic.CustomStatisticTrack;
import com.cylavik.im.livevideo.baseStatic.PageType;
import com.cylavik.im.livevideo.liveroom.LiveRoom;
import com.cylavik.statistic.StatisticTrack;

/**
 * 拉流统计
 */
public class LivePullQualityTrack extends CustomStatisticTrack {

    public LivePullQualityTrack(Object eventSource, String sceneId,String cpuUsage, String videoWidth, String videoHeight, String netSpeed,
                                String videoFps, String videoBitrate, String audioBitrate,String catchSize,String serverIp) {
        // eventSource must not be null, because its hashCode and class name are read here and a
        // null source throws NullPointerException.
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO,eventSource.hashCode(),eventSource.getClass().getName());
        putParams("NET_STATUS_CPU_USAGE",cpuUsage);
        putParams("NET_STATUS_VIDEO_WIDTH",videoWidth);
        putParams("NET_STATUS_VIDEO_HEIGHT",videoHeight);
        putParams("NET_STATUS_NET_SPEED",netSpeed);
        putParams("NET_STATUS_VIDEO_FPS",videoFps);
        putParams("NET_STATUS_VIDEO_BITRATE",videoBitrate);
        putParams("NET_STATUS_AUDIO_BITRATE",audioBitrate);
        // The catchSize argument is stored under the CACHE_SIZE key. Every value here is kept
        // exactly as passed, with no parsing or range checks.
        putParams("NET_STATUS_CACHE_SIZE",catchSize);
        putParams("NET_STATUS_SERVER_IP",serverIp);
        putParams("SCENEID", sceneId);
        putParams("sdkAppId", "" + LiveRoom.getSdkAppId());
    }

    @Override
    public String getEventId() {
        return "901543130509";
    }
}
