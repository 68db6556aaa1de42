/*
 * Plays the live stream at liveInfo.rtmpUrl through one shared V2TXLivePlayer, and forwards player
 * events to a LiveStatusListener and to tracking calls. Callers must supply room info, the
 * listener and the render view first: initPlayer binds the render view only when it creates the
 * player, and enterRoom and startPlay do nothing while the URL is empty. enterRoom creates the
 * player if needed and starts playback. exitRoom stops playback and drops the player, so the next
 * enterRoom builds a new one. The observer writes the latest statistics into the shared
 * LiveStatusModel, records the playout volume for setMuted, and reports statistics on warning
 * 2105.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostLiveReport;
import com.torsavex.cylavik.bl.content.rtc.room.LiveStatusListener;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用腾讯云Player播放CDN直播流
 */
public class CDNStreamManager {
    private static CDNStreamManager INSTANCE;
    private LiveInfoModel liveInfo;
    private LiveStatusModel liveStatus;
    private TXCloudVideoView renderView;
    private V2TXLivePlayer player;
    private LiveStatusListener listener;
    /**
     * Stays -1 until the first onPlayoutVolumeUpdate callback, and setMuted(false) restores volume
     * only once this is 0 or more.
     */
    private int playoutVolume = -1;
    /**
     * Zero means playback has not been started yet, so trackPlayDuration skips reporting.
     * startPlay sets it, and stopPlay does not clear it.
     */
    private long startTime;

    /**
     * Creates the instance lazily under the class lock. The second null check inside the lock
     * stops two racing threads from each building an instance.
     */
    public static CDNStreamManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CDNStreamManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CDNStreamManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns an empty map when liveInfo or statistics is null, so callers can always pass the
     * result on. Each numeric field becomes its decimal string, for example fps 25 becomes "25".
     * The room keys come from the current liveInfo.
     */
    private Map<String, String> buildStatisticsMap(V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        Map<String, String> map = new HashMap<>();
        if (liveInfo == null || statistics == null) return map;
        map.put("appCpu", String.valueOf(statistics.appCpu));
        map.put("systemCpu", String.valueOf(statistics.systemCpu));
        map.put("width", String.valueOf(statistics.width));
        map.put("height", String.valueOf(statistics.height));
        map.put("fps", String.valueOf(statistics.fps));
        map.put("audioBitrate", String.valueOf(statistics.audioBitrate));
        map.put("videoBitrate", String.valueOf(statistics.videoBitrate));
        map.put("videoPacketLoss", String.valueOf(statistics.videoPacketLoss));
        map.put("videoTotalBlockTime", String.valueOf(statistics.videoTotalBlockTime));
        map.put("videoBlockRate", String.valueOf(statistics.videoBlockRate));
        map.put("audioPacketLoss", String.valueOf(statistics.audioPacketLoss));
        map.put("audioTotalBlockTime", String.valueOf(statistics.audioTotalBlockTime));
        map.put("audioBlockRate", String.valueOf(statistics.audioBlockRate));
        map.put("jitterBufferDelay", String.valueOf(statistics.jitterBufferDelay));
        map.put("rtt", String.valueOf(statistics.rtt));
        map.put("sdkAppId", "" + RtcVideoRoom.mAppId);
        map.put("trtcRoomId", liveInfo.roomId);
        map.put("trtcUserId", liveInfo.userId);
        map.put("roomType", liveInfo.roomType);
        map.put("carid", liveInfo.clueId);
        map.put("streamType", "2");
        return map;
    }

    /**
     * 初始化Player
     */
    private void initPlayer() {
        // An existing player is kept as it is, so a render view set after creation is not applied
        // until exitRoom has cleared the player.
        if (player != null) {
            return;
        }
        Context context = Common.getInstance().getContext();
        player = new V2TXLivePlayerImpl(context);
        // 每隔 500ms 回调 onPlayoutVolumeUpdate
        player.enableVolumeEvaluation(500);
        player.setRenderView(renderView);
        // The same value is passed as both the lower and upper cache bound, which fixes the
        // player's cache at a single level.
        player.setCacheParams(1.0F, 1.0F);
        // 断流后不保留最后一帧画面
        player.setProperty("clearLastImage", Boolean.TRUE);
        // The observer is attached last, once the player is fully configured.
        setupPlayerListener();
    }

    /**
     * 当前网络较差的toast
     */
    private void showPoorNetworkToast() {
        ToastUtil.showHint("当前网络较差");
    }

    private void reportStatistics() {
        if (liveStatus == null) return;
        V2TXLiveDef.V2TXLivePlayerStatistics statistics = liveStatus.cdnStatistics;
        if (statistics == null) return;
        // Nothing is reported when the statistics show no video yet. For example, bitrate 0, width
        // 0 and fps 0 is skipped, but bitrate 0 with width 720 is still reported.
        if (statistics.videoBitrate == 0 && statistics.width == 0 && statistics.fps == 0)
            return;
        Map<String, String> statisticsMap = buildStatisticsMap(statistics);
        ITrackingMonitorService trackService = Common.getService(ITrackingMonitorService.class);
        // The same map goes both to the tracking service and to the live report request.
        trackService.trackEvent("2023020701", "live_statistic", statisticsMap);
        new RepositoryPostLiveReport().requestLiveReport(new MutableLiveData<>(), statisticsMap);
    }

    /**
     * 设置player回调
     */
    private void setupPlayerListener() {
        if (player == null) return;
        LogHelper.tag("LiveRoomManager").debug("cdn player listener");
        // Every callback calls super first. Most callbacks only log, while the playing, error,
        // warning, statistics and volume callbacks also change state.
        player.setObserver(new V2TXLivePlayerObserver() {

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogHelper.tag("LiveRoomManager").debug("onVideoPlaying firstPlay=%s extraInfo=%s", firstPlay, extraInfo != null ? extraInfo.toString() : "null");
                // Tracking and the mask-removal event happen only on the first video frame. Later
                // onVideoPlaying calls only resume the listener.
                if (firstPlay) {
                    LiveTrackUtils.trackFlowState(CDNStreamManager.this.liveInfo, CDNStreamManager.this.liveStatus, 5);
                    EventBusService.getInstance().register(new LiveWatchService.RtcRemoveMaskEvent());
                }
                // Unlike the audio and statistics paths, video playback resumes the listener in
                // every room type, including online-sale rooms.
                if (listener != null) {
                    listener.resume();
                }
            }

            @Override
            public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onAudioPlaying(player, firstPlay, extraInfo);
                LogHelper.tag("LiveRoomManager").debug("onAudioPlaying firstPlay=%s extraInfo=%s", firstPlay, extraInfo != null ? extraInfo.toString() : "null");
                if (firstPlay) {
                    LiveTrackUtils.trackFlowState(CDNStreamManager.this.liveInfo, CDNStreamManager.this.liveStatus, 6);
                }
                // 网购直播间不因纯音频恢复
                if (listener != null && !liveStatus.isOnlineSaleRoom) {
                    listener.resume();
                }
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
                LogHelper.tag("LiveRoomManager").debug("onVideoLoading extraInfo=%s", extraInfo != null ? extraInfo.toString() : "null");
            }

            @Override
            public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onAudioLoading(player, extraInfo);
                LogHelper.tag("LiveRoomManager").debug("onAudioLoading extraInfo=%s", extraInfo != null ? extraInfo.toString() : "null");
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogHelper.tag("LiveRoomManager").debug("onError code=%d msg=%s", code, msg);
                LiveTrackUtils.trackFlowError("CDN onError", CDNStreamManager.this.liveInfo, CDNStreamManager.this.liveStatus, code, msg, extraInfo != null ? extraInfo.toString() : "");
                // Only negative codes reach playError. Zero or positive codes are tracked and
                // logged but do not change the listener's state.
                if (code < 0 && listener != null) {
                    listener.playError();
                }
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                LogHelper.tag("LiveRoomManager").debug("onWarning code=%d msg=%s", code, msg);
                // 2105 时上报播放统计
                if (code == 2105) {
                    reportStatistics();
                }
                // Warning 1101 shows the poor-network hint on every occurrence, with no rate
                // limiting here.
                if (code == 1101) {
                    showPoorNetworkToast();
                }
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                super.onVideoResolutionChanged(player, width, height);
                LogHelper.tag("LiveRoomManager").debug("onVideoResolutionChanged width=%d height=%d", width, height);
            }

            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
                LogHelper.tag("LiveRoomManager").debug("onConnected extraInfo=%s", extraInfo != null ? extraInfo.toString() : "null");
            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame frame) {
                super.onRenderVideoFrame(player, frame);
                LogHelper.tag("LiveRoomManager").debug("onRenderVideoFrame");
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
                if (liveStatus != null && statistics != null) {
                    // The latest statistics are stored on the shared status object, so
                    // reportStatistics and any holder of liveStatus read this snapshot.
                    liveStatus.cdnStatistics = statistics;
                    // 已有视频码率和宽度时通知恢复，网购直播间除外
                    if (statistics.videoBitrate != 0 && statistics.width != 0) {
                        if (listener != null && !liveStatus.isOnlineSaleRoom) {
                            listener.resume();
                        }
                    }
                    // The buffer delay is read back from the snapshot that was just stored, which
                    // is the same object as the statistics argument.
                    LiveTrackUtils.trackCdnBufferDelay(CDNStreamManager.this.liveInfo, CDNStreamManager.this.liveStatus, CDNStreamManager.this.liveStatus.cdnStatistics.jitterBufferDelay);
                }
            }

            @Override
            public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
                super.onPlayoutVolumeUpdate(player, volume);
                LogHelper.tag("LiveRoomManager").debug("onPlayoutVolumeUpdate volume=%d", volume);
                // Storing the volume here is what lets setMuted(false) take effect. Before the
                // first callback, unmuting does nothing.
                playoutVolume = volume;
            }

            @Override
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
                super.onSnapshotComplete(player, image);
                LogHelper.tag("LiveRoomManager").debug("onSnapshotComplete");
            }

            @Override
            public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
                super.onReceiveSeiMessage(player, payloadType, data);
                LogHelper.tag("LiveRoomManager").debug("onReceiveSeiMessage");
            }
        });
    }

    /**
     * Reports the time elapsed since the last startPlay. For example, startTime 1000 and a current
     * time of 6000 report 5000 ms with the given code.
     */
    public void trackPlayDuration(int code) {
        if (startTime == 0) return;
        long duration = System.currentTimeMillis() - startTime;
        LiveTrackUtils.trackCdnVideo(liveInfo, liveStatus, code, duration);
    }

    public void setFitMode(boolean isFit) {
        if (player == null)
            return;
        // Fit keeps the whole frame inside the view, and Fill fills the view. exitRoom switches
        // back to Fill before stopping.
        player.setRenderFillMode(isFit ? V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit
                : V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
    }

    public boolean isPlaying() {
        if (player == null)
            return false;
        // The player reports its playing state as an int, and only 1 counts as playing.
        return player.isPlaying() == 1;
    }

    public void onDestroy() {

    }

    /**
     * Returns without notifying the listener when there is no URL. Otherwise the listener hears
     * onReconnecting before the player is created and started.
     */
    public void enterRoom(boolean isResume) {
        if (liveInfo == null || TextUtils.isEmpty(liveInfo.rtmpUrl)) {
            return;
        }
        if (listener != null) {
            listener.onReconnecting();
        }
        initPlayer();
        startPlay();
        LogHelper.tag("LiveRoomManager").debug("cdn player enter");
    }

    /**
     * The listener is told of the exit even when no player exists. setFitMode and stopPlay run
     * before the player reference is dropped because both need the player.
     */
    public void exitRoom() {
        if (listener != null) {
            listener.onRoomExited();
        }
        setFitMode(false);
        stopPlay();
        if (player == null) {
            return;
        }
        // Detaching the observer keeps late callbacks from the dropped player away from the
        // listener and liveStatus.
        player.setObserver(null);
        player = null;
        LogHelper.tag("LiveRoomManager").debug("cdn player exit");
    }

    public void onResume() {

    }

    /**
     * Requires both a player and a URL, so it has no effect before initPlayer. The start time is
     * taken after playback starts, and a later trackPlayDuration measures from here.
     */
    public void startPlay() {
        if (player == null || liveInfo == null || TextUtils.isEmpty(liveInfo.rtmpUrl)) {
            return;
        }
        player.startLivePlay(liveInfo.rtmpUrl);
        LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 2);
        setStartTime(System.currentTimeMillis());
        LogHelper.tag("LiveRoomManager").debug("cdn player start");
    }

    /**
     * The duration is tracked after the stop call with code 1, measured from the last startPlay.
     */
    public void stopPlay() {
        if (player == null || liveInfo == null || TextUtils.isEmpty(liveInfo.rtmpUrl)) {
            return;
        }
        player.stopPlay();
        LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 9);
        trackPlayDuration(1);
        LogHelper.tag("LiveRoomManager").debug("cdn player stop");
    }

    /**
     * The CDN stream is stopped only when a listener is set and the room is an online-sale room.
     * RTC is re-entered with the mic enabled in every case.
     */
    public void exitOnlineSale() {
        if (listener != null) {
            if (liveStatus.isOnlineSaleRoom) {
                listener.onQuestionChanged("", 20);
                getInstance().stopPlay();
            }
        }
        // 切回RTC直播，恢复mic
        RTCStreamManager.getInstance().enterRoom(false);
        RTCStreamManager.getInstance().setUpMic(true);
    }

    /**
     * Stores references, so the observer's writes to liveStatus.cdnStatistics are visible to
     * whoever passed status in.
     */
    public void setRoomInfo(LiveInfoModel model, LiveStatusModel status) {
        liveInfo = model;
        liveStatus = status;
    }

    public void setLiveStatusListener(LiveStatusListener l) {
        listener = l;
    }

    /**
     * Muting sets volume 0. Unmuting restores volume 100, not the last measured level, and only
     * after a volume update has arrived.
     */
    public void setMuted(boolean mute) {
        if (player == null)
            return;
        if (mute) {
            player.setPlayoutVolume(0);
        } else {
            if (playoutVolume >= 0) {
                player.setPlayoutVolume(100);
            }
        }
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    /**
     * Only takes effect the next time initPlayer creates a player.
     */
    public void setRenderView(TXCloudVideoView view) {
        renderView = view;
    }
}
