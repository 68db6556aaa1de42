/*
 * Player callback that reads a GzLivePlayerManager's room info, status and listener through its
 * static accessors. Errors are logged and tracked, and negative codes go to the listener. The
 * first frame tracks a flow state and registers a mask-removal event. Stop uploads statistics, and
 * statistics with a non-zero bitrate and width resume the listener.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.cbl.liveplayer.PlayViewListener;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.Map;

class GzLivePlayerManager$1 implements PlayViewListener {
    /**
     * Must be assigned before any callback fires, because every accessor call dereferences it.
     */
    GzLivePlayerManager manager;

    @Override
    public void onLoading() {
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onError(int errorCode, @NonNull String errorMsg) {
        LogHelper.withTag("LiveRoomManager").d("onError code=%d msg=%s", errorCode, errorMsg);
        LiveTrackUtils.trackFlowError("CDN onError", GzLivePlayerManager.getLiveInfo(manager), GzLivePlayerManager.getLiveStatus(manager), errorCode, errorMsg, "");
        // Every error is tracked, but only negative codes reach the listener as playError.
        if (errorCode < 0) {
            if (GzLivePlayerManager.getListener(manager) != null) {
                GzLivePlayerManager.getListener(manager).playError();
            }
        }
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onFirstFrame(boolean firstPlay) {
        LogHelper.withTag("LiveRoomManager").d("onVideoPlaying firstPlay=%s extraInfo=%s", firstPlay, "null");
        // State tracking and the mask event happen on the first frame only. The listener is
        // resumed on every call.
        if (firstPlay) {
            LiveTrackUtils.trackFlowState(GzLivePlayerManager.getLiveInfo(manager), GzLivePlayerManager.getLiveStatus(manager), 5);
            EventBusService.getInstance().register(new LiveWatchService.RtcRemoveMaskEvent());
        }
        if (GzLivePlayerManager.getListener(manager) != null) {
            GzLivePlayerManager.getListener(manager).resume();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStop() {
        GzLivePlayerManager.reportStatistics(manager);
    }

    @Override
    public void onStatistics(@NonNull Map<String, String> statistics) {
        if (GzLivePlayerManager.getLiveStatus(manager) == null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException if either key is missing or not a number.
        int videoBitrate = Integer.parseInt(statistics.get("videoBitrate"));
        int width = Integer.parseInt(statistics.get("width"));
        if (videoBitrate != 0 && width != 0 && GzLivePlayerManager.getListener(manager) != null) {
            // Online sale rooms are not resumed here.
            if (!GzLivePlayerManager.getLiveStatus(manager).isOnlineSaleRoom) {
                GzLivePlayerManager.getListener(manager).resume();
            }
        }
        // The delay comes from the stored cdnStatistics, not from the map passed in.
        int jitterBufferDelay = GzLivePlayerManager.getLiveStatus(manager).cdnStatistics.jitterBufferDelay;
        LiveTrackUtils.trackCdnBufferDelay(GzLivePlayerManager.getLiveInfo(manager), GzLivePlayerManager.getLiveStatus(manager), jitterBufferDelay);
    }
}
