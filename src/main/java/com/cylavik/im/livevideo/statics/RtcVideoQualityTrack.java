/*
 * Flattens one RTC quality snapshot into a monitor event for the RTC video page. The snapshot
 * covers uplink and downlink loss, round-trip time and byte counters, plus local capture and
 * encode stats and the stats of one remote user, all as strings. There is only one remoteUserId
 * slot, so reporting several remote users takes one event per user.
 */
package com.cylavik.im.livevideo.statics;

import com.cylavik.im.livevideo.baseStatic.CustomStatisticTrack;
import com.cylavik.im.livevideo.baseStatic.PageType;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.statistic.StatisticTrack;

/**
 * trtc通话质量统计
 */
public class RtcVideoQualityTrack extends CustomStatisticTrack {

    /**
     * Twenty-two string arguments are matched by position only. Swapping neighbours such as width
     * and height still compiles, and the values land under the wrong keys.
     */
    public RtcVideoQualityTrack(Object eventSource, String upLoss, String downLoss, String trtccpuUsage,
                                String trtcrtt, String receivedBytes, String trtcsentBytes, String trtcLocalVideoWidth,
                                String trtcLocalVideoHeight, String trtcLocalFrameRate, String trtcLocalVideoBitrate,
                                String trtcLocalAudioSampleRate, String trtcLocalAudioBitrate, String trtcRoomId,
                                String trtcUserId, String remoteUserId, String trtcRemoteFinalLoss,
                                String trtcRemoteVideoWidth, String trtcRemoteVideoHeight, String trtcRemoteFrameRate,
                                String trtcRemoteVideoBitrate, String trtcRemoteAudioSampleRate, String trtcRemoteAudioBitrate) {
        super(StatisticTrack.StatisticTrackType.MONITOR, PageType.TRTCVideo,eventSource.hashCode(),eventSource.getClass().getName());
        putParams("upLoss",upLoss);
        putParams("downLoss",downLoss);
        // CPU usage reuses the NET_STATUS_CPU_USAGE key of the live push and pull tracks. The
        // other metrics use short camelCase keys that drop the trtc prefix of their argument
        // names.
        putParams("NET_STATUS_CPU_USAGE",trtccpuUsage);
        putParams("rtt",trtcrtt);
        putParams("receivedBytes",receivedBytes);
        putParams("sentBytes",trtcsentBytes);
        putParams("localVideoWidth",trtcLocalVideoWidth);
        putParams("localVideoHeight",trtcLocalVideoHeight);
        putParams("localFrameRate",trtcLocalFrameRate);
        putParams("localVideoBitrate",trtcLocalVideoBitrate);
        putParams("localAudioSampleRate",trtcLocalAudioSampleRate);
        putParams("localAudioBitrate",trtcLocalAudioBitrate);
        putParams("trtcRoomId",trtcRoomId);
        putParams("trtcUserId",trtcUserId);
        putParams("remoteUserId",remoteUserId);
        putParams("remoteFinalLoss",trtcRemoteFinalLoss);
        putParams("remoteVideoWidth",trtcRemoteVideoWidth);
        putParams("remoteVideoHeight",trtcRemoteVideoHeight);
        putParams("remoteFrameRate",trtcRemoteFrameRate);
        putParams("remoteVideoBitrate",trtcRemoteVideoBitrate);
        putParams("remoteAudioSampleRate",trtcRemoteAudioSampleRate);
        putParams("remoteAudioBitrate",trtcRemoteAudioBitrate);
        // sdkAppId comes from the static RtcVideoRoom.mAppId at construction time, not from
        // LiveRoom as in the live tracks.
        putParams("sdkAppId", ""+ RtcVideoRoom.mAppId);
    }

    @Override
    public String getEventId() {
        return "901545644619";
    }
}
