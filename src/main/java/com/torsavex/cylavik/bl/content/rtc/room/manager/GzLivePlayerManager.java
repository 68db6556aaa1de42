/*
 * Holds one live room's info, status and listener for the player callback, which reads them
 * through the package-private static accessors. On stop, uploadStatistics turns the player
 * statistics stored in liveStatus into a flat string map and sends it both to the tracking monitor
 * service and to a live report request.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostLiveReport;
import com.torsavex.cylavik.bl.content.rtc.room.LiveStatusListener;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.tencent.live2.V2TXLiveDef;

import java.util.HashMap;
import java.util.Map;

public class GzLivePlayerManager {
    private LiveInfoModel liveInfo;
    private LiveStatusModel liveStatus;
    private int lastState = -1;
    private LiveStatusListener listener;

    /**
     * Package-private static accessors that let the callback class read private state; each one
     * dereferences the manager passed in.
     */
    static LiveInfoModel getLiveInfo(GzLivePlayerManager manager) {
        return manager.liveInfo;
    }

    static LiveStatusListener getListener(GzLivePlayerManager manager) {
        return manager.listener;
    }

    static LiveStatusModel getLiveStatus(GzLivePlayerManager manager) {
        return manager.liveStatus;
    }

    static void reportStatistics(GzLivePlayerManager manager) {
        manager.uploadStatistics();
    }

    /**
     * Returns an empty map when either room info or statistics is missing. Every numeric field is
     * stringified with String.valueOf, and streamType is always "2".
     */
    private Map<String, String> buildStatsMap(V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        Map<String, String> statsMap = new HashMap<>();
        if (liveInfo == null || statistics == null) {
            return statsMap;
        }
        statsMap.put("appCpu", String.valueOf(statistics.appCpu));
        statsMap.put("systemCpu", String.valueOf(statistics.systemCpu));
        statsMap.put("width", String.valueOf(statistics.width));
        statsMap.put("height", String.valueOf(statistics.height));
        statsMap.put("fps", String.valueOf(statistics.fps));
        statsMap.put("audioBitrate", String.valueOf(statistics.audioBitrate));
        statsMap.put("videoBitrate", String.valueOf(statistics.videoBitrate));
        statsMap.put("videoPacketLoss", String.valueOf(statistics.videoPacketLoss));
        statsMap.put("videoTotalBlockTime", String.valueOf(statistics.videoTotalBlockTime));
        statsMap.put("videoBlockRate", String.valueOf(statistics.videoBlockRate));
        statsMap.put("audioPacketLoss", String.valueOf(statistics.audioPacketLoss));
        statsMap.put("audioTotalBlockTime", String.valueOf(statistics.audioTotalBlockTime));
        statsMap.put("audioBlockRate", String.valueOf(statistics.audioBlockRate));
        statsMap.put("jitterBufferDelay", String.valueOf(statistics.jitterBufferDelay));
        statsMap.put("rtt", String.valueOf(statistics.rtt));
        statsMap.put("sdkAppId", RtcVideoRoom.mAppId + "");
        statsMap.put("trtcRoomId", liveInfo.roomId);
        statsMap.put("trtcUserId", liveInfo.userId);
        statsMap.put("roomType", liveInfo.roomType);
        statsMap.put("carid", liveInfo.clueId);
        statsMap.put("streamType", "2");
        return statsMap;
    }

    /**
     * Skips the upload when there is no status, no statistics, or bitrate, width and fps are all
     * zero. For example, bitrate 0, width 0 and fps 15 still uploads.
     */
    private void uploadStatistics() {
        if (liveStatus == null) {
            return;
        }
        V2TXLiveDef.V2TXLivePlayerStatistics statistics = liveStatus.cdnStatistics;
        if (statistics == null) {
            return;
        }
        if (statistics.videoBitrate == 0 && statistics.width == 0 && statistics.fps == 0) {
            return;
        }
        Map<String, String> params = buildStatsMap(statistics);
        String tag = "2023020701";
        Common.getService(ITrackingMonitorService.class).trackEvent(tag, "live_statistic", params);
        // A fresh MutableLiveData is passed in and never observed here, so the report's result is
        // not read.
        new RepositoryPostLiveReport().requestLiveReport(new MutableLiveData<>(), params);
    }
}
