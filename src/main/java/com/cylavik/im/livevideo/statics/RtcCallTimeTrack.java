/*
 * Reports the connected duration of an RTC call as a monitor event for the RTC video page, keyed
 * by room id and user id. Unlike the live tracks, it reads sdkAppId from the static
 * RtcVideoRoom.mAppId field.
 */
package com.cylavik.im.livevideo.statics;

import com.cylavik.im.livevideo.baseStatic.CustomStatisticTrack;
import com.cylavik.im.livevideo.baseStatic.PageType;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.statistic.StatisticTrack;

/**
 * trtc通话时长统计
 */
public class RtcCallTimeTrack extends CustomStatisticTrack {

    public RtcCallTimeTrack(Object eventSource, String trtcRoomId, String trtcUserId,
                            String trtcConnetingTime) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.TRTCVideo,eventSource.hashCode(),eventSource.getClass().getName());
        putParams("trtcRoomId",trtcRoomId);
        putParams("trtcUserId",trtcUserId);
        putParams("trtcConnetingTime",trtcConnetingTime);
        // mAppId is read when the event is built, so events created before that field is set carry
        // its earlier value.
        putParams("sdkAppId", ""+ RtcVideoRoom.mAppId);
    }

    @Override
    public String getEventId() {
        return "901545644677";
    }
}
