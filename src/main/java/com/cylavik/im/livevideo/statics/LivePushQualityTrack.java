/*
 * Packages one sample of push-stream statistics as a monitor-type video-page event. Shared metrics
 * use the same NET_STATUS keys as the pull track. There is no cache size here, and the event is
 * told apart from the pull event by its own event id.
 */
package com.cylavik.im.livevideo.statics;

import com.cylavik.im.livevideo.baseStatic.CustomStatisticTrack;
import com.cylavik.im.livevideo.baseStatic.PageType;
import com.cylavik.im.livevideo.liveroom.LiveRoom;
import com.cylavik.statistic.StatisticTrack;

/**
 * 推流统计
 */
public class LivePushQualityTrack extends CustomStatisticTrack {

    /**
     * The argument order differs from the pull-quality track, because the bitrates come before the
     * frame rate here. All arguments are plain strings, so a positional mix-up still compiles and
     * mislabels the data.
     */
    public LivePushQualityTrack(Object eventSource, String sceneId, String cpuUsage, String videoWidth, String videoHeight, String netSpeed,
                                String videoBitrate, String audioBitrate, String videoFps,String serverIp) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO,eventSource.hashCode(),eventSource.getClass().getName());
        putParams("SCENEID", sceneId);
        putParams("NET_STATUS_CPU_USAGE",cpuUsage);
        putParams("NET_STATUS_VIDEO_WIDTH",videoWidth);
        putParams("NET_STATUS_VIDEO_HEIGHT",videoHeight);
        putParams("NET_STATUS_NET_SPEED",netSpeed);
        putParams("NET_STATUS_VIDEO_BITRATE",videoBitrate);
        putParams("NET_STATUS_AUDIO_BITRATE",audioBitrate);
        putParams("NET_STATUS_VIDEO_FPS",videoFps);
        putParams("NET_STATUS_SERVER_IP",serverIp);
        // sdkAppId is read from LiveRoom when the event is constructed, so it carries whatever
        // value LiveRoom holds at that moment.
        putParams("sdkAppId", "" + LiveRoom.getSdkAppId());
    }

    @Override
    public String getEventId() {
        return "901543130508";
    }
}
