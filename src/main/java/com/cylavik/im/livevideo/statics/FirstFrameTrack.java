/*
 * Builds a startup-type statistic event for the video page. It records the given first-frame time
 * as text, along with the scene id and the live room SDK app id. The hash code and class name of
 * eventSource identify where the event came from.
 */
package com.cylavik.im.livevideo.statics;

import com.cylavik.im.livevideo.baseStatic.CustomStatisticTrack;
import com.cylavik.im.livevideo.baseStatic.PageType;
import com.cylavik.im.livevideo.liveroom.LiveRoom;
import com.cylavik.statistic.StatisticTrack;

/**
 * 第一帧打点
 */
public class FirstFrameTrack extends CustomStatisticTrack {

    public FirstFrameTrack(Object eventSource, String sceneId,float firstFrameTime) {
        // eventSource must not be null, because its hashCode and class name are read before any
        // parameter is stored.
        super(StatisticTrack.StatisticTrackType.STARTUP, PageType.VIDEO, eventSource.hashCode(),eventSource.getClass().getName());
        putParams("SCENEID",sceneId);
        putParams("FIRST_FRAME_TIME",String.valueOf(firstFrameTime));
        putParams("sdkAppId", "" + LiveRoom.getSdkAppId());
    }

    @Override
    public String getEventId() {
        return "901543130510";
    }
}
