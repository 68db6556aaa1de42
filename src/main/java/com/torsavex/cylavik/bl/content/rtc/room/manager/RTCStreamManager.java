/*
 * Wraps one RtcVideoRoom as a process-wide singleton. It creates the room on first entry, enters
 * or switches rooms using the shared live models, and turns SDK callbacks into listener calls,
 * tracking events and statistics reports. Most methods do nothing until setLiveModels has supplied
 * the info, mic and status models, which callbacks and methods read and update in place. The
 * listener, video view and float manager are UI targets set separately. Volume callbacks drive
 * talker names and mic levels, network and statistics callbacks drive toasts, resume and
 * threshold-based reports, and a main-looper Handler runs a one-second mic-wait countdown.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostLiveReport;
import com.torsavex.cylavik.bl.content.rtc.room.LiveStatusListener;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveMicModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveUserVolumeInfo;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// RTC房间管理
public class RTCStreamManager {

    /**
     * Created lazily by getInstance, with a second null check inside the class lock.
     */
    private static RTCStreamManager sInstance;
    /**
     * Created once by createRtcRoom and set back to null by destroyRtcRoom; most methods return
     * early while it is null.
     */
    private RtcVideoRoom rtcVideoRoom;
    /**
     * Target view that bindRemoteView passes to startRemoteView; onUserVideoAvailable ignores
     * events while it is null.
     */
    private TXCloudVideoView videoView;
    private LiveStatusListener statusListener;
    /**
     * Receives the local user's mic level, in step with onPauseStatusChanged.
     */
    private RtcFloatManager floatManager;
    /**
     * Created on the main looper by the first startWaitCountdown and dropped again by
     * destroyRtcRoom.
     */
    private Handler handler;

    /**
     * Set true by a successful onEnterRoom or onSwitchRoom and false on failure or exit. enterRoom
     * uses it to choose switchRoom over a fresh entry, and destroyRtcRoom does nothing while it is
     * true.
     */
    public boolean mIsEnterRoom;

    /**
     * Shared models: callbacks write fields on them, such as talkingInfo, netQuality,
     * rtcStatistics and streamAvailableMap.
     */
    private LiveInfoModel liveInfo;
    private LiveMicModel liveMic;
    private LiveStatusModel liveStatus;

    public static RTCStreamManager getInstance() {
        if (sInstance == null) {
            synchronized (RTCStreamManager.class) {
                if (sInstance == null) {
                    sInstance = new RTCStreamManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Flattens the first local entry, the first remote entry and room-level figures into string
     * values for tracking. It returns an empty map when liveInfo is missing or either stats array
     * is empty, and reportStatistics treats an empty map as nothing to report.
     */
    private Map<String, String> buildStatisticsMap(TRTCStatistics rtcStatistics) {
        Map<String, String> hashMap = new HashMap<>();
        if (liveInfo == null) {
            return hashMap;
        }
        if (rtcStatistics == null || EmptyUtil.isEmpty(rtcStatistics.localArray) || EmptyUtil.isEmpty(rtcStatistics.remoteArray)) {
            return hashMap;
        }
        try {
            int width, height, fps, videoBitrate, audioSampleRate, audioBitrate, remoteVideoPacketLoss,
                       remoteWidth, remoteHeight, remoteFrameRate, remoteVideoBitrate, remoteAudioSampleRate,
                       remoteAudioBitrate;
            String remoteUserId;
            // Zero defaults mean a null first entry still produces its keys, each with the value
            // "0".
            width = height = fps = videoBitrate = audioSampleRate = audioBitrate = 0;
            remoteWidth = remoteHeight = remoteFrameRate = remoteVideoBitrate = remoteAudioSampleRate = remoteAudioBitrate = 0;
            remoteVideoPacketLoss = 0;
            remoteUserId = "";
            // Only index 0 of each array is read, so with several remote users just the first one
            // is reported.
            TRTCStatistics.TRTCLocalStatistics local = rtcStatistics.localArray.get(0);
            if (local != null) {
                width = local.width;
                height = local.height;
                fps = local.frameRate;
                videoBitrate = local.videoBitrate;
                audioSampleRate = local.audioSampleRate;
                audioBitrate = local.audioBitrate;
            }
            TRTCStatistics.TRTCRemoteStatistics remote = rtcStatistics.remoteArray.get(0);
            if (remote != null) {
                remoteUserId = remote.userId;
                remoteVideoPacketLoss = remote.videoPacketLoss;
                remoteWidth = remote.width;
                remoteHeight = remote.height;
                remoteFrameRate = remote.frameRate;
                remoteVideoBitrate = remote.videoBitrate;
                remoteAudioSampleRate = remote.audioSampleRate;
                remoteAudioBitrate = remote.audioBitrate;
            }
            hashMap.put("upLoss", String.valueOf(rtcStatistics.upLoss));
            hashMap.put("downLoss", String.valueOf(rtcStatistics.downLoss));
            hashMap.put("NET_STATUS_CPU_USAGE", String.valueOf(rtcStatistics.appCpu));
            hashMap.put("rtt", String.valueOf(rtcStatistics.rtt));
            hashMap.put("receivedBytes", String.valueOf(rtcStatistics.receiveBytes));
            hashMap.put("sentBytes", String.valueOf(rtcStatistics.sendBytes));

            hashMap.put("localVideoWidth", String.valueOf(width));
            hashMap.put("localVideoHeight", String.valueOf(height));
            hashMap.put("localFrameRate", String.valueOf(fps));
            hashMap.put("localVideoBitrate", String.valueOf(videoBitrate));
            hashMap.put("localAudioSampleRate", String.valueOf(audioSampleRate));
            hashMap.put("localAudioBitrate", String.valueOf(audioBitrate));

            hashMap.put("remoteUserId", remoteUserId);
            hashMap.put("remoteVideoPacketLoss", String.valueOf(remoteVideoPacketLoss));
            hashMap.put("remoteVideoWidth", String.valueOf(remoteWidth));
            hashMap.put("remoteVideoHeight", String.valueOf(remoteHeight));
            hashMap.put("remoteFrameRate", String.valueOf(remoteFrameRate));
            hashMap.put("remoteVideoBitrate", String.valueOf(remoteVideoBitrate));
            hashMap.put("remoteAudioSampleRate", String.valueOf(remoteAudioSampleRate));
            hashMap.put("remoteAudioBitrate", String.valueOf(remoteAudioBitrate));

            // Concatenating with "" turns the static app id into a string.
            hashMap.put("sdkAppId", RtcVideoRoom.mAppId + "");
            hashMap.put("trtcRoomId", liveInfo.roomId);
            hashMap.put("trtcUserId", liveInfo.userId);

            hashMap.put("roomType", liveInfo.roomType);
            hashMap.put("carid", liveInfo.clueId);
            hashMap.put("streamType", "1");
            hashMap.put("streamUrl", liveInfo.rtmpUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Builds the display text of who is speaking. It takes the ids with a non-empty id and a
     * volume above zero, looks up their nicknames in RtcRoomManager's voice user map and joins
     * them with a full-width semicolon. For example, volumes [A:30, B:0, C:12] with the map
     * {A:"nickA"} give the talkers A and C. C is unknown, so a room-detail refresh is requested,
     * and the result is "nickA". It returns null when nobody talks or no nickname is found.
     */
    private String buildTalkingInfo(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
        if (EmptyUtil.isEmpty(userVolumes)) {
            return null;
        }
        List<String> talkingList = new ArrayList<>();
        String userId;
        int volume;
        for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
           if (info == null) { continue; }
            userId = info.userId;
            volume = info.volume;
            if (TextUtils.isEmpty(userId)) { continue; }
            if (volume > 0) { talkingList.add(userId); }
        }
        if (EmptyUtil.isEmpty(talkingList)) {
            return null;
        }
        List<String> nicksList = new ArrayList<>();
        Map<String, String> listMap = RtcRoomManager.getInstance().getVoiceUserMap();
        // With no user map at all, nothing can be named, so it requests room detail for a later
        // callback and returns null.
        if (EmptyUtil.isEmptyMap(listMap)) {
            if (statusListener != null) {
                BaseRoomFragment fragment = statusListener.getFragment();
                if (fragment != null) {
                    fragment.requestRoomDetail();
                }
            }
            return null;
        }
        // Set when any talker is missing from the map. A single refresh is requested after the
        // loop, not one for each unknown id.
        boolean needUpdateUserList = false;
        for (String talkingUserId : talkingList) {
            if (TextUtils.isEmpty(talkingUserId)) {
                continue;
            }
            if (listMap.containsKey(talkingUserId)) {
                String nickName = listMap.get(talkingUserId);
                if (!TextUtils.isEmpty(nickName)) {
                    nicksList.add(nickName);
                }
            } else {
                needUpdateUserList = true;
            }
        }

        if (needUpdateUserList) {
            if (statusListener != null) {
                BaseRoomFragment fragment = statusListener.getFragment();
                if (fragment != null) {
                    fragment.requestRoomDetail();
                }
            }
        }

        if (EmptyUtil.isEmpty(nicksList)) {
            return null;
        }

        return CommonUtil.join("；", nicksList);
    }

    /**
     * Returns the volume of the first entry with a non-empty id and a positive volume, or 0. For
     * [empty id:40, B:0, C:25] it returns 25, because the entry with the empty id is skipped.
     */
    private int getFirstActiveVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
        if (EmptyUtil.isEmpty(userVolumes)) {
            return 0;
        }

        for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
            if (info == null) { continue; }
            String userId = info.userId;
            int volume = info.volume;
            if (TextUtils.isEmpty(userId)) { continue; }
            if (volume > 0) {
                return volume;
            }
        }

        return 0;
    }

    /**
     * Installs one anonymous listener on the current room. Each callback calls super first and
     * reads the shared fields when it fires, so models replaced later through setLiveModels are
     * picked up. It is called only from createRtcRoom, once per RtcVideoRoom.
     */
    private void setupRtcListener() {
        if (rtcVideoRoom == null) { return; }
        LogHelper.withTag("LiveRoomManager").info("rtc room listener");
        rtcVideoRoom.setRtcCloudListener(new RtcCloudListener() {
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
                LogHelper.withTag("LiveRoomManager").info("error errCode=" + errCode + " errMsg=" + (TextUtils.isEmpty(errMsg) ? "" : errMsg));
                LiveTrackUtils.trackFlowError("RTC onError", liveInfo, liveStatus, errCode, errMsg, extraInfo == null ? "" : extraInfo.toString());
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                super.onWarning(warningCode, warningMsg, extraInfo);
                LogHelper.withTag("LiveRoomManager").info("warningCode=" + warningCode + " warningMsg=" + (TextUtils.isEmpty(warningMsg) ? "" : warningMsg));
            }

            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                // A positive result marks entry success. Otherwise the raw result goes into the
                // JSON extra, because the error code passed is -1.
                if (result > 0) {
                    mIsEnterRoom = true;
                    // 上报进入房间
                    LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 1);
                } else {
                    mIsEnterRoom = false;

                    JSONObject infoJSON = new JSONObject();
                    infoJSON.put("result", result);
                    LiveTrackUtils.trackFlowError("RTC onEnterRoom", liveInfo, liveStatus, -1, "enter room error", infoJSON.toString());
                }
                LogHelper.withTag("LiveRoomManager").info("enter room result=" + result);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
                // Every exit reason clears the flag, which lets destroyRtcRoom release the SDK;
                // reasons 0 to 2 are only logged differently.
                mIsEnterRoom = false;
                if (reason == 0) {
                    LogHelper.withTag("LiveRoomManager").info("Exit current room by calling the 'exitRoom' api of sdk ...");
                } else if (reason == 1) {
                    LogHelper.withTag("LiveRoomManager").info("Kicked out of the current room by server through the restful api...");
                } else if (reason == 2) {
                    LogHelper.withTag("LiveRoomManager").info("Current room is dissolved by server through the restful api...");
                }
            }

            @Override
            public void onSwitchRoom(int result, String errMsg) {
                super.onSwitchRoom(result, errMsg);
                LogHelper.withTag("LiveRoomManager").info("onSwitchRoom room errCode=" + result + ",errMsg=" + (TextUtils.isEmpty(errMsg) ? "" : errMsg));
                // A zero result means the switch succeeded; any other value counts as failure and
                // is tracked with its message.
                if (result != 0) {
                    mIsEnterRoom = false;
                    LiveTrackUtils.trackFlowError("RTC onSwitchRoom", liveInfo, liveStatus, result, errMsg, null);
                } else {
                    mIsEnterRoom = true;
                }
            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                super.onSwitchRole(errCode, errMsg);
                LogHelper.withTag("LiveRoomManager").info("onSwitchRole room errCode=" + errCode + ",errMsg=" + (TextUtils.isEmpty(errMsg) ? "" : errMsg));
                if (errCode != 0) {
                    JSONObject infoJSON = new JSONObject();
                    // Records the mic state as 1 on mic, 0 off mic, or -1 when no mic model is
                    // set.
                    infoJSON.put("micStatus", liveMic != null ? (liveMic.isUpMic ? 1 : 0) : -1);
                    LiveTrackUtils.trackFlowError("RTC onSwitchRole", liveInfo, liveStatus, errCode, errMsg, infoJSON.toString());
                }
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                super.onUserVoiceVolume(userVolumes, totalVolume);
                // 有人说话时显示说话人信息
                if (statusListener != null
                        && liveMic != null
                        && liveMic.showVoiceInfo) {
                    // The listener is told only when the joined nickname text changes, with null
                    // and empty treated as equal. This keeps unchanged speakers from re-firing
                    // onCameraStateChanged on every volume callback, and the new text is then
                    // cached in liveMic.talkingInfo.
                    String talkingInfo = buildTalkingInfo(userVolumes);
                    String lastInfo = liveMic.talkingInfo;
                    if ((!TextUtils.isEmpty(lastInfo)
                        && !TextUtils.isEmpty(talkingInfo)
                        && lastInfo.equals(talkingInfo))
                        || (TextUtils.isEmpty(lastInfo)
                        && TextUtils.isEmpty(talkingInfo))) {
                        // same nicks
                    } else {
                        statusListener.onCameraStateChanged(liveMic.showVoiceInfo, talkingInfo);
                        liveMic.talkingInfo = talkingInfo;
                    }
                    // Passes the first named speaker's level, computed as in getFirstActiveVolume.
                    int localVolume = getFirstActiveVolume(userVolumes);
                    if (statusListener != null) {
                        statusListener.onNetworkStatusChanged(localVolume);
                    }
                }

                // Everything below runs whether or not showVoiceInfo is set.
                if (EmptyUtil.isEmpty(userVolumes)) {
                    return;
                }

                // Null entries are dropped; entries with an empty id are kept.
                ArrayList<LiveUserVolumeInfo> volumes = new ArrayList<>();
                for (TRTCCloudDef.TRTCVolumeInfo userVolume : userVolumes) {
                    if (userVolume != null) {
                        volumes.add(new LiveUserVolumeInfo(userVolume.userId, userVolume.volume));
                    }
                }

                if (statusListener != null) {
                    statusListener.onUserVolumeChanged(volumes, totalVolume);
                }

                // The local user's own level goes to the pause listener and the float window only
                // while on mic and only for the entry whose id matches liveInfo.userId, or the
                // SDK's local entry, which has an empty id.
                for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                    if (info == null) { continue; }
                    if (liveMic == null || !liveMic.isUpMic) {
                        continue;
                    }
                    if (liveInfo == null || TextUtils.isEmpty(liveInfo.userId)) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(info.userId) && !liveInfo.userId.equals(info.userId)) {
                        continue;
                    }
                    if (statusListener != null) {
                        statusListener.onPauseStatusChanged(info.volume);
                        if (floatManager != null) {
                            floatManager.setMicVolume(info.volume);
                        }
                    }
                }
            }

            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
                super.onNetworkQuality(trtcQuality, remoteQuality);
                if (trtcQuality == null) { return; }
                // Nothing is stored or shown once the live has ended.
                if (liveStatus == null || liveStatus.liveEnd) {
                    return;
                }
                // localQuality is recorded before the visibility and float checks, so it stays
                // current even when no toast is allowed.
                liveStatus.localQuality = trtcQuality.quality;
                if (statusListener != null) {
                    ExpandFragment fragment = statusListener.getFragment();
                    // 页面不可见时不提示
                    if (fragment != null && fragment.getVisibility2() != 0) {
                        return;
                    }
                }
                if (RtcRoomManager.getInstance().isFloatShowing()) {
                    return;
                }
                // The toast count resets on every change of quality, so each new stretch of poor
                // quality gets up to five hints. For example, five Bad reports show five toasts
                // and a sixth stays silent. A later Good report resets the count, and the next Bad
                // one shows a toast again.
                if (liveStatus.netQuality != trtcQuality.quality) {
                    liveStatus.netToastCount = 0;
                }
                switch (trtcQuality.quality) {
                    case TRTCCloudDef.TRTC_QUALITY_Bad:
                    case TRTCCloudDef.TRTC_QUALITY_Vbad:
                    case TRTCCloudDef.TRTC_QUALITY_Down:
                        if (liveStatus.netToastCount < 5) {
                            ToastUtil.showHint("当前网络较差");
                            liveStatus.netToastCount++;
                        }
                        break;
                    default:
                        break;
                }
                // Stored after the switch so the next report compares against this one.
                liveStatus.netQuality = trtcQuality.quality;
            }

            @Override
            public void onStatistics(TRTCStatistics statistics) {
                super.onStatistics(statistics);
                if (statistics != null
                    && !EmptyUtil.isEmpty(statistics.remoteArray)) {
                    TRTCStatistics.TRTCRemoteStatistics remoteStatistics = statistics.remoteArray.get(0);
                    // The remote counts as showing video when it has both a frame rate and a
                    // bitrate, or both a width and a height; && binds tighter than ||.
                    if (remoteStatistics != null
                        && (remoteStatistics.frameRate != 0 && remoteStatistics.videoBitrate != 0
                            || remoteStatistics.width != 0 && remoteStatistics.height != 0)) {
                        // 远端画面恢复
                        if (statusListener != null
                            && liveStatus != null
                            && !TextUtils.isEmpty(liveStatus.remoteImUid)
                            && liveStatus.remoteImUid.equals(remoteStatistics.userId)) {
                            statusListener.resume();
                        }
                    }
                }
                // Always reached, even with null stats, so liveStatus.rtcStatistics holds the
                // latest sample.
                reportStatistics(statistics);
            }

            @Override
            public void onFirstAudioFrame(String userId) {
                super.onFirstAudioFrame(userId);
                LogHelper.withTag("LiveRoomManager").info("onFirstAudioFrame userId=" + (TextUtils.isEmpty(userId) ? "" : userId));
                if (!TextUtils.isEmpty(userId)) {
                    LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 6);
                }
            }

            @Override
            public void onFirstVideoFrame(String userId, int width, int height) {
                super.onFirstVideoFrame(userId, width, height);
                LogHelper.withTag("LiveRoomManager").info("onFirstVideoFrame userId=" + (TextUtils.isEmpty(userId) ? "" : userId));
                // Only a remote frame with a non-empty user id is tracked. It also stops the CDN
                // player and hands a RtcRemoveMaskEvent to EventBusService.
                if (!TextUtils.isEmpty(userId)) {
                    LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 5);
                    // 去除CDN拉流
                    CDNStreamManager.getInstance().stopPlay();
                    EventBusService.getInstance().register(new LiveWatchService.RtcRemoveMaskEvent());
                }
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);
                LogHelper.withTag("LiveRoomManager").info("onUserVideoAvailable userId=" + (TextUtils.isEmpty(userId) ? "" : userId) + ",available=" + available);

                if (TextUtils.isEmpty(userId)
                    || rtcVideoRoom == null
                    || videoView == null) {
                    return;
                }
                // With no bound remote id, any user passes; otherwise only events for the bound
                // remote are handled.
                if (liveStatus == null
                || (!TextUtils.isEmpty(liveStatus.remoteImUid) && !userId.equals(liveStatus.remoteImUid))) {
                    return;
                }
                // Availability is recorded before binding, because bindRemoteView reads
                // streamAvailableMap to choose between resume and the -1001 question.
                liveStatus.streamAvailableMap.put(userId, available);
                if (available) {
                    LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 2);
                    LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 3);
                    LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 4);
                    bindRemoteView(userId);
                } else {
                    // When the video is unavailable, the view is unbound and the listener gets the
                    // -1001 question.
                    rtcVideoRoom.stopRemoteView(userId);
                    if (statusListener != null) {
                        statusListener.onQuestionChanged("", -1001);
                    }
                }
            }
        });
    }

    /**
     * Does nothing if a room already exists. It builds the room from the application context and
     * RtcRoomManager's app id, turns on volume evaluation so onUserVoiceVolume fires, then
     * installs the listener.
     */
    private void createRtcRoom() {
        if (rtcVideoRoom != null) {
            return;
        }

        Context appContext = Common.getInstance().getContext();
        int appId = RtcRoomManager.getInstance().getAppId();
        rtcVideoRoom = new RtcVideoRoom(appContext, appId);
        rtcVideoRoom.enableAudioVolumeEvaluation(true);
        setupRtcListener();

    }

    /**
     * Stores the latest sample in liveStatus, then tracks and posts the map only when one
     * threshold is crossed. Thresholds come from the global config, with defaults of rtt 100,
     * downLoss 10, frameRate 3 and videoBitrate 20 when none is set. For example, downLoss 4, rtt
     * 150, frameRate 15 and bitrate 800 give a report, because rtt 150 exceeds 100.
     */
    private void reportStatistics(TRTCStatistics statistics) {
        if (liveStatus != null) {
            liveStatus.rtcStatistics = statistics;
        }
        if (statistics == null || EmptyUtil.isEmpty(statistics.remoteArray)) {
            return;
        }
        ConfigureModel.RtcStatisticsModel fieldsModel = GlobleConfigService.getInstance().getRtcStatisticsModel();
        if (fieldsModel == null) {
            fieldsModel = new ConfigureModel.RtcStatisticsModel();
            // 给默认值
            fieldsModel.rtt = 100;
            fieldsModel.downLoss = 10;
            fieldsModel.frameRate = 3;
            fieldsModel.videoBitrate = 20;
        }
        Map<String, String> map = buildStatisticsMap(statistics);
        if (EmptyUtil.isEmptyMap(map)) {
            return;
        }
        TRTCStatistics.TRTCRemoteStatistics remote = statistics.remoteArray.get(0);
        if (remote == null) {
            return;
        }
        // A sample with all four values at zero is skipped; otherwise its frame rate of 0, being
        // under 3, would report every empty sample.
        if (statistics.downLoss == 0
            && statistics.rtt == 0
            && remote.frameRate == 0
            && remote.videoBitrate == 0) {
            return;
        }
        // Any single crossed threshold is enough; the else-if chain stops at the first one found.
        boolean doTrack = false;
        if (statistics.downLoss > fieldsModel.downLoss) {
            doTrack = true;
        } else if (statistics.rtt > fieldsModel.rtt) {
            doTrack = true;
        } else if (remote.frameRate < fieldsModel.frameRate) {
            doTrack = true;
        } else if (remote.videoBitrate < fieldsModel.videoBitrate) {
            doTrack = true;
        }
        if (doTrack) {
            // The same map goes both to the tracking service and to RepositoryPostLiveReport,
            // whose LiveData result is not kept.
            Common.getService(ITrackingMonitorService.class).trackEvent("2023020701", "live_statistic", map);
            new RepositoryPostLiveReport().requestLiveReport(new MutableLiveData<>(), map);
        }
    }
    // 麦克风静音
    public void setMicMute(boolean isMute) {
        // The flag is stored in the mic model before the SDK call; without both the room and the
        // model, nothing happens.
        if (rtcVideoRoom != null && liveMic != null) {
            liveMic.isMute = isMute;
            rtcVideoRoom.muteLocalAudio(isMute);
        }
    }

    // 上麦下麦
    public void setUpMic(boolean isUpMic) {
        // Going on mic switches to anchor before starting local audio and sets stream type 1 in
        // RtcRoomManager. Going off mic reverses both steps. Either way it ends with
        // setMicMute(!isUpMic), so the mic is live only while on mic.
        if (rtcVideoRoom != null && liveMic != null) {
            liveMic.isUpMic = isUpMic;
            if (isUpMic) {
                rtcVideoRoom.switchAnchor();
                rtcVideoRoom.startLocalAudio();
                LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 7);
                RtcRoomManager.getInstance().setStreamType(1);
            } else {
                rtcVideoRoom.switchAudience();
                rtcVideoRoom.stopLocalAudio();
                LiveTrackUtils.trackFlowState(liveInfo, liveStatus, 8);
            }
            // 上麦时开启麦克风，下麦时静音
            setMicMute(!isUpMic);
        }
    }

    /**
     * Must be called before enterRoom, which returns without all three models. The objects are
     * shared and changed in place by this manager.
     */
    public void setLiveModels(LiveInfoModel liveInfo,
                              LiveMicModel liveMic,
                              LiveStatusModel liveStatus) {
        this.liveInfo = liveInfo;
        this.liveMic = liveMic;
        this.liveStatus = liveStatus;
    }

    public void setFloatManager(RtcFloatManager floatManager) {
        this.floatManager = floatManager;
    }

    public void setStatusListener(LiveStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void muteAllRemoteAudio(boolean value) {
        rtcVideoRoom.muteAllRemoteAudio(value);
    }

    public void setVideoView(TXCloudVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * A positive number is used as the wait maximum, zero or below falls back to 15, and
     * unparseable text leaves it as it was. For example, "30" gives 30, "0" gives 15 and "abc"
     * changes nothing.
     */
    public void setWaitTimeMax(String waitTimeMaxStr) {
        if (liveMic == null || TextUtils.isEmpty(waitTimeMaxStr)) {
            return;
        }
        try {
            int waitTimeMax = Integer.parseInt(waitTimeMaxStr);
            if (waitTimeMax > 0) {
                liveMic.waitTimeMax = waitTimeMax;
            } else {
                liveMic.waitTimeMax = 15;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets the wait to its maximum and shows it at once, with the first tick one second later.
     * removeCallbacks before postDelayed keeps a restart from running two countdown chains.
     */
    public void startWaitCountdown() {
        if (liveMic == null) {
            return;
        }
        liveMic.isMicWaiting = true;
        liveMic.waitTime = getWaitTimeMax();
        if (statusListener != null) {
            statusListener.onSeatChanged(liveMic.waitTime);
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, 1000L);
        }
    }

    public void stopWaitCountdown() {
        if (liveMic == null) {
            return;
        }
        // Stops the ticks but leaves waitTime at its current value.
        liveMic.isMicWaiting = false;
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Each tick lowers waitTime by one, reports it and reposts itself until it reaches 0. With a
     * maximum of 15, the seat shows 15, then 14 and so on down to 0 after fifteen seconds, and
     * then the countdown stops.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (liveMic == null) {
                return;
            }
            liveMic.waitTime--;
            if (statusListener != null) {
                statusListener.onSeatChanged(liveMic.waitTime);
            }
            if (liveMic.waitTime == 0) {
                stopWaitCountdown();
            } else {
                if (handler != null) {
                    handler.postDelayed(this, 1000L);
                }
            }
        }
    };

    public void startRemoteView(String remoteUid) {
        if (rtcVideoRoom == null) { return; }
        // 绑定远端
        bindRemoteView(remoteUid);
    }

    /**
     * Unbinds the current remote view when the id differs, binds the new id to videoView and
     * applies the fill mode. It then tells the listener to resume if the stream is marked
     * available, or sends -1001 otherwise. The binding still happens when there is no listener.
     */
    private void bindRemoteView(String remoteUid) {
        if (rtcVideoRoom == null || liveStatus == null) { return; }
        String currentRemoteUid = liveStatus.remoteImUid;
        // 解绑当前存在的远端视图
        if (!TextUtils.isEmpty(currentRemoteUid)
            && !currentRemoteUid.equals(remoteUid)) {
            rtcVideoRoom.stopRemoteView(currentRemoteUid);
        }
        rtcVideoRoom.startRemoteView(remoteUid, videoView);
        // 更新视频的显示模式
        setRemoteFillMode(remoteUid, liveStatus.isRenderFit);
        // 检查远端视频流是否可播放，不可播放时展示问题类型-1001
        Map<String, Boolean> map = liveStatus.streamAvailableMap;
        if (statusListener != null) {
            if (EmptyUtil.isEmptyMap(map)) {
                statusListener.onQuestionChanged("", -1001);
                return;
            }
            if (Boolean.TRUE.equals(map.get(remoteUid))) {
                statusListener.resume();
            } else {
                statusListener.onQuestionChanged("", -1001);
            }
        }
    }

    public void setRemoteFillMode(String remoteId, boolean isFill) {
        if (rtcVideoRoom == null || TextUtils.isEmpty(remoteId)) {
            return;
        }
        // The SDK call receives the inverse of isFill.
        rtcVideoRoom.setRemoteVideoFillMode(remoteId, !isFill);
    }

    /**
     * Needs all three models. It first resets the wait display and stops any countdown. When
     * already in a room and isChangeRoom is set, it switches rooms. Otherwise it creates the room
     * if needed and enters as an audience member. The app id comes from liveInfo.rtcSdkAppId when
     * that parses, or else from RtcRoomManager; "abc", for example, is logged and the manager's id
     * is kept.
     */
    public void enterRoom(boolean isChangeRoom) {
        if (liveInfo == null
            || liveStatus == null) {
            return;
        }
        if (liveMic == null) {
            return;
        }
        liveMic.waitTime = getWaitTimeMax();
        if (statusListener != null) {
            statusListener.onSeatChanged(liveMic.waitTime);
        }
        stopWaitCountdown();

        if (mIsEnterRoom && isChangeRoom && rtcVideoRoom != null) {
            // 切换房间
            TRTCCloudDef.TRTCSwitchRoomConfig config = new TRTCCloudDef.TRTCSwitchRoomConfig();
            config.strRoomId = liveInfo.roomId;
            config.userSig = liveInfo.userSign;
            rtcVideoRoom.switchRoom(config);
        } else {
            // 创建房间
            createRtcRoom();
            // 进入房间
            TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
            int appId = RtcRoomManager.getInstance().getAppId();
            String rtcSdkStr = liveInfo.rtcSdkAppId;
            try {
                if (!TextUtils.isEmpty(rtcSdkStr)) {
                    appId = Integer.parseInt(rtcSdkStr);
                }
            } catch (NumberFormatException e) {
                LogHelper.withTag("LiveRoomManager").debug(e.toString());
            }
            params.sdkAppId = appId;
            // Entry is always as audience; setUpMic later switches to anchor.
            params.role = TRTCCloudDef.TRTCRoleAudience;
            params.userId = liveInfo.userId;
            params.strRoomId = liveInfo.roomId;
            params.userSig = liveInfo.userSign;
            rtcVideoRoom.enterRoom(params, 1);
        }
        LogHelper.withTag("LiveRoomManager").info("rtc room enter");
    }

    /**
     * Falls back to 15 when no mic model is set.
     */
    public int getWaitTimeMax() {
        if (liveMic == null) {
            return 15;
        }
        return liveMic.waitTimeMax;
    }

    /**
     * Stops local audio and the bound remote view before leaving. mIsEnterRoom is cleared only
     * later by onExitRoom, and destroyRtcRoom depends on that.
     */
    public void exitRoom() {
        if (rtcVideoRoom != null && liveStatus != null) {
            rtcVideoRoom.stopLocalAudio();
            rtcVideoRoom.stopRemoteView(liveStatus.remoteImUid);
            rtcVideoRoom.exitRoom();
            LogHelper.withTag("LiveRoomManager").info("rtc room exit");
        }
    }

    /**
     * Does nothing while mIsEnterRoom is true, so it must run after onExitRoom has fired.
     * stopWaitCountdown runs before the handler is dropped, so pending ticks are removed first.
     */
    public void destroyRtcRoom() {
        if (rtcVideoRoom != null) {
            if (mIsEnterRoom) {
                return;
            }
            rtcVideoRoom.destroyRTCCloud();
            rtcVideoRoom = null;
            stopWaitCountdown();
            handler = null;
            LogHelper.withTag("LiveRoomManager").info("rtc room destory");
        }
    }
}
