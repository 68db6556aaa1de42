/*
 * Records whether a push attempt succeeded, as a monitor-type video-page event. The event carries
 * the scene id, the success flag string and the live room SDK app id.
 */
package com.cylavik.im.livevideo.statics;

import com.cylavik.im.livevideo.baseStatic.CustomStatisticTrack;
import com.cylavik.im.livevideo.baseStatic.PageType;
import com.cylavik.im.livevideo.liveroom.LiveRoom;
import com.cylavik.statistic.StatisticTrack;

/**
 * 推流结果打点
 */
public class LivePushResultTrack extends CustomStatisticTrack {

    public LivePushResultTrack(Object eventSource, String sceneId, String issucess) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.VIDEO,eventSource.hashCode(),eventSource.getClass().getName());
        putParams("SCENEID",sceneId);
        // The flag string is stored verbatim under is_success. Nothing here converts it to a
        // boolean.
        putParams("is_success",issucess);
        putParams("sdkAppId", "" + LiveRoom.getSdkAppId());
    }

    @Override
    public String getEventId() {
        return "901543130507";
    }
}
