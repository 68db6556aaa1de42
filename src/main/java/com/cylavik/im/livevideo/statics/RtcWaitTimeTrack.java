/*
 * Reports how long a user waited in an RTC room, as a monitor event for the RTC video page. It
 * carries the room id, user id, waiting time and an sdkAppId read from RtcVideoRoom.mAppId. The
 * key layout matches the call-time track, and only the event id tells them apart.
 */
package com.cylavik.im.livevideo.statics;

import com.cylavik.im.livevideo.baseStatic.CustomStatisticTrack;
import com.cylavik.im.livevideo.baseStatic.PageType;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.statistic.StatisticTrack;

/**
 * trtc等待时长统计
 */
public class RtcWaitTimeTrack extends CustomStatisticTrack {

    public RtcWaitTimeTrack(Object eventSource, String trtcRoomId, String trtcUserId,
                            String trtcWaitingTime) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.TRTCVideo,eventSource.hashCode(),eventSource.getClass().getName());
        putParams("trtcRoomId",trtcRoomId);
        putParams("trtcUserId",trtcUserId);
        putParams("trtcWaitingTime",trtcWaitingTime);
        putParams("sdkAppId", ""+ RtcVideoRoom.mAppId);

    }

    @Override
    public String getEventId() {
        return "901545644676";
    }
}
