/*
 * Translates string-keyed parameter maps into typed calls on an RtcBaseRoom and its TRTC cloud
 * instance, and turns TRTC callbacks back into named events carrying maps. Command methods read
 * values through DelegateUtils by fixed keys. Where the SDK needs a struct, they pack the values
 * into a TRTCCloudDef struct, then call either a wrapper on RtcBaseRoom or its mTRTCCloud field
 * directly. Every call shares the room and one video view fixed at construction, and that view
 * serves both local preview and remote rendering. Events raised before setRtcCloudListener
 * installs the bridging listener are not forwarded by this class.
 */
package com.cylavik.im.livevideo.rtc.rtcroom;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cylavik.im.livevideo.listener.DelegateListener;
import com.cylavik.im.livevideo.utils.DelegateUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state beyond the two constructor references, so each method is a one-shot translation.
 * Methods can be called repeatedly, in whatever order the SDK accepts.
 */
public class RtcBaseRoomDelegate {

    /**
     * Target of every command. Some methods call its wrappers and others reach past them into its
     * mTRTCCloud field, and that choice decides whether RtcBaseRoom's own methods see the call at
     * all.
     */
    private RtcBaseRoom rtcBaseRoom;
    /**
     * The only render target this class hands to the SDK. startLocalPreview and startRemoteView
     * both pass it, so remote video started here goes to the same view as the local preview.
     */
    private TXCloudVideoView txCloudVideoView;

    public RtcBaseRoomDelegate(@NonNull RtcBaseRoom rtcBaseRoom, @NonNull TXCloudVideoView txCloudVideoView) {
        this.rtcBaseRoom = rtcBaseRoom;
        this.txCloudVideoView = txCloudVideoView;
    }

    /**
     * 跨房连麦
     */
    public void connectOtherRoom(Map<String, Object> params) {
        // The target room description arrives as one string under the key "params" and is
        // forwarded unparsed, so any format rules are RtcBaseRoom.connectOtherRoom's concern.
        String param = DelegateUtils.getString(params, "params");
        rtcBaseRoom.connectOtherRoom(param);
    }

    /**
     * 断开跨房连麦
     */
    public void disconnectOtherRoom() {
        // Nothing is returned here. The bridged listener reports the outcome to the receiver under
        // the event name onDisConnectOtherRoom.
        rtcBaseRoom.disconnectOtherRoom();
    }

    /**
     * 启用完整的音量大小提示。
     */
    public void enableAudioVolumeEvaluation(Map<String, Object> params) {
        // interval and enableVad are passed through unchanged. The readings come back through
        // onUserVoiceVolume, which is forwarded as a userVolumes list plus totalVolume.
        int interval = DelegateUtils.getInt(params, "interval");
        boolean enableVad = DelegateUtils.getBoolean(params, "enableVad");
        // Calls the SDK directly rather than an RtcBaseRoom wrapper.
        rtcBaseRoom.mTRTCCloud.enableAudioVolumeEvaluation(interval, enableVad);
    }

    /**
     * 开启/关闭闪光灯（手电筒模式）
     */
    public void enableCameraTorch(Map<String, Object> params) {
        boolean isEnable = DelegateUtils.getBoolean(params, "isEnable");
        // Goes straight to the SDK torch switch with no camera-state check in this class.
        rtcBaseRoom.mTRTCCloud.enableTorch(isEnable);
    }

    /**
     * 是否开启小流编码
     */
    public void enableEncSmallVideoStream(Map<String, Object> params) {
        // Filled from the same keys that setVideoEncoderParam reads, so a caller can use one map
        // shape for both the small-stream and the regular encoder settings.
        TRTCCloudDef.TRTCVideoEncParam paramsMap = new TRTCCloudDef.TRTCVideoEncParam();
        paramsMap.videoBitrate = DelegateUtils.getInt(params, "videoBitrate");
        paramsMap.videoResolution = DelegateUtils.getInt(params, "videoResolution");
        paramsMap.videoResolutionMode = DelegateUtils.getInt(params, "videoResolutionMode");
        paramsMap.videoFps = DelegateUtils.getInt(params, "videoFps");
        paramsMap.minVideoBitrate = DelegateUtils.getInt(params, "minVideoBitrate");
        paramsMap.enableAdjustRes = DelegateUtils.getBoolean(params, "enableAdjustRes");
        // The on/off flag is read separately and passed beside the struct, so the struct is built
        // and sent even when enable is false.
        boolean enable = DelegateUtils.getBoolean(params, "enable");

        rtcBaseRoom.mTRTCCloud.enableEncSmallVideoStream(enable, paramsMap);
    }

    /**
     * 设置重力加速度感应
     */
    public void enableGSensor(Map<String, Object> params) {
        // mode is forwarded as a raw int. No mapping to SDK constants happens here.
        int mode = DelegateUtils.getInt(params, "mode");
        rtcBaseRoom.mTRTCCloud.setGSensorMode(mode);
    }

    /**
     * 进入房间
     */
    public void enterRoom(Map<String, Object> params) {
        // Each TRTCParams field is copied from the key of the same name. roomId and strRoomId are
        // both filled, which leaves the choice between them to RtcBaseRoom and the SDK.
        TRTCCloudDef.TRTCParams paramsMap = new TRTCCloudDef.TRTCParams();
        paramsMap.businessInfo = DelegateUtils.getString(params, "businessInfo");// 高级权限位 JSON
        paramsMap.sdkAppId = DelegateUtils.getInt(params, "sdkAppId");// 应用 ID
        paramsMap.roomId = DelegateUtils.getInt(params, "roomId"); // 数字房间号
        paramsMap.strRoomId = DelegateUtils.getString(params, "strRoomId");// 字符串房间号
        paramsMap.userId = DelegateUtils.getString(params, "userId");// 用户 ID
        paramsMap.userSig = DelegateUtils.getString(params, "userSig");// 用户签名
        paramsMap.role = DelegateUtils.getInt(params, "role");// 角色：主播或观众
        paramsMap.streamId = DelegateUtils.getString(params, "streamId");// 流 ID
        paramsMap.userDefineRecordId = DelegateUtils.getString(params, "userDefineRecordId");// 录制文件的名称
        paramsMap.privateMapKey = DelegateUtils.getString(params, "privateMapKey");// 战略级权限位
        paramsMap.businessInfo = DelegateUtils.getString(params, "businessInfo");
        // appScene is not a TRTCParams field, so it travels as a separate argument to
        // RtcBaseRoom.enterRoom.
        int appScene = DelegateUtils.getInt(params, "appScene");// 应用场景
        // The outcome is not returned. It reaches the receiver as the onEnterRoom event, whose
        // result value is boxed as a Long.
        rtcBaseRoom.enterRoom(paramsMap, appScene);
    }

    /**
     * 离开房间
     */
    public void exitRoom() {
        // Completion is reported through the onExitRoom event, which carries only a reason code.
        rtcBaseRoom.exitRoom();
    }

    /**
     * 静音所有用户
     */
    public void muteAllRemoteAudio(Map<String, Object> params) {
        boolean mute = DelegateUtils.getBoolean(params, "mute");
        // Goes through the RtcBaseRoom wrapper, like muteRemoteAudio but unlike
        // muteRemoteVideoStream, which calls the SDK directly.
        rtcBaseRoom.muteAllRemoteAudio(mute);
    }

    /**
     * 设置静音指定用户
     */
    public void muteRemoteAudio(Map<String, Object> params) {
        String userId = DelegateUtils.getString(params, "userId");
        boolean mute = DelegateUtils.getBoolean(params, "mute");
        rtcBaseRoom.muteRemoteAudio(userId, mute);
    }

    /**
     * 静音本地视频流
     */
    public void muteLocalVideo(Map<String, Object> params) {
        boolean mute = DelegateUtils.getBoolean(params, "mute");
        rtcBaseRoom.muteLocalVideo(mute);
    }

    /**
     * 静音本地音频
     */
    public void muteLocalAudio(Map<String, Object> params) {
        boolean mute = DelegateUtils.getBoolean(params, "mute");
        rtcBaseRoom.muteLocalAudio(mute);
    }

    /**
     * 静音指定的视频流
     */
    public void muteRemoteVideoStream(Map<String, Object> params) {
        String userId = DelegateUtils.getString(params, "userId");
        int streamType = DelegateUtils.getInt(params, "streamType");
        boolean mute = DelegateUtils.getBoolean(params, "mute");
        // streamType chooses which of the user's streams the mute applies to, and is passed as the
        // raw int read from the map.
        rtcBaseRoom.mTRTCCloud.muteRemoteVideoStream(userId, streamType, mute);
    }

    /**
     * 设置音频路由
     */
    public void setAudioRoute(Map<String, Object> params) {
        int route = DelegateUtils.getInt(params, "route");
        // The resulting change comes back as onAudioRouteChanged, which carries both newRoute and
        // oldRoute so the receiver can tell where audio moved from.
        rtcBaseRoom.setAudioRoute(route);
    }

    /**
     * 设置本地画面的渲染参数
     */
    public void setLocalRenderParams(Map<String, Object> params) {
        // A new struct is built on every call with only fillMode, rotation and mirrorType set from
        // the map. Any other fields keep the struct's defaults rather than earlier values.
        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        renderParams.fillMode = DelegateUtils.getInt(params, "fillMode"); // （类型：int）画面填充模式
        renderParams.rotation = DelegateUtils.getInt(params, "rotation"); // （类型：int）画面顺时针旋转的角度
        renderParams.mirrorType = DelegateUtils.getInt(params, "mirrorType"); // （类型：int）画面的镜像模式
        rtcBaseRoom.setLocalRenderParams(renderParams);
    }

    /**
     * 设置网络流控相关参数
     */
    public void setNetworkQosParam(Map<String, Object> params) {
        // Built fresh each call from just preference and controlMode, so settings from an earlier
        // call are not carried over by this class.
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.preference = DelegateUtils.getInt(params, "preference"); // （类型：int）流控策略偏好
        qosParam.controlMode = DelegateUtils.getInt(params, "controlMode"); // （类型：int）QoS 控制模式
        rtcBaseRoom.setNetworkQosParam(qosParam);
    }

    /**
     * 设置指定用户的画面渲染参数
     */
    public void setRemoteRenderParams(Map<String, Object> params) {
        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        renderParams.fillMode = DelegateUtils.getInt(params, "fillMode"); // （类型：int）画面填充模式
        renderParams.rotation = DelegateUtils.getInt(params, "rotation"); // （类型：int）画面顺时针旋转的角度
        renderParams.mirrorType = DelegateUtils.getInt(params, "mirrorType"); // （类型：int）画面的镜像模式
        // Same three render fields as the local version, plus userId and streamType to pick the
        // target stream. Unlike the local version, this one calls the SDK directly.
        String userId = DelegateUtils.getString(params, "userId");
        int streamType = DelegateUtils.getInt(params, "streamType");
        rtcBaseRoom.mTRTCCloud.setRemoteRenderParams(userId, streamType, renderParams);
    }

    /**
     * 设置回调
     */
    public void setRtcCloudListener(DelegateListener listener) {
        // A null listener returns before setListener is reached, so the SDK's current listener is
        // left as it is.
        if (listener == null) return;
        // Each override below copies its callback arguments into a new map under their parameter
        // names. It then calls onRtcCallback with the overriding method's own name as the event
        // string, so the receiver can dispatch on that string.
        rtcBaseRoom.mTRTCCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onAudioEffectFinished(int effectId, int code) {
                // A new map per event means the receiver may keep or change it without affecting
                // later events.
                Map<String, Object> params = new HashMap<>();
                params.put("effectId", effectId);
                params.put("code", code);
                listener.onRtcCallback("onAudioEffectFinished", params);
            }

            @Override
            public void onAudioRouteChanged(int newRoute, int oldRoute) {
                Map params = new HashMap();
                params.put("newRoute", newRoute);
                params.put("oldRoute", oldRoute);
                listener.onRtcCallback("onAudioRouteChanged", params);
            }

            @Override
            public void onCameraDidReady() {
                // Callbacks without arguments still send an empty map rather than null, so the
                // receiver gets a non-null params object for every event.
                HashMap params = new HashMap();
                listener.onRtcCallback("onCameraDidReady", params);
            }

            @Override
            public void onCdnStreamStateChanged(String cdnUrl, int status, int code, String msg, Bundle bundle) {
                Map params = new HashMap();
                params.put("cdnUrl", cdnUrl);
                params.put("status", status);
                params.put("code", code);
                params.put("msg", msg);
                // The Bundle is handed to flatMapParamsFromBundle only after the fixed keys are
                // put. Anything it writes under cdnUrl, status, code or msg would therefore
                // replace those values.
                DelegateUtils.flatMapParamsFromBundle(params, bundle);
                listener.onRtcCallback("onCdnStreamStateChanged", params);
            }

            @Override
            public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("errCode", errCode);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onConnectOtherRoom", params);
            }

            @Override
            public void onConnectionLost() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onConnectionLost", params);
            }

            @Override
            public void onConnectionRecovery() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onConnectionRecovery", params);
            }

            @Override
            public void onDisConnectOtherRoom(int errCode, String errMsg) {
                Map params = new HashMap();
                params.put("errCode", errCode);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onDisConnectOtherRoom", params);
            }

            @Override
            public void onEnterRoom(long result) {
                Map params = new HashMap();
                // result is boxed as a Long, not an Integer, so a receiver casting every number to
                // Integer would fail here.
                params.put("result", result);
                listener.onRtcCallback("onEnterRoom", params);
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle bundle) {
                Map params = new HashMap();
                params.put("errCode", errCode);
                params.put("errMsg", errMsg);
                // The same map is passed to flatMapParamsFromBundle, so whatever it adds from the
                // Bundle is dispatched together with errCode and errMsg.
                DelegateUtils.flatMapParamsFromBundle(params, bundle);
                listener.onRtcCallback("onError", params);
            }

            @Override
            public void onExitRoom(int reason) {
                Map params = new HashMap();
                params.put("reason", reason);
                listener.onRtcCallback("onExitRoom", params);
            }

            @Override
            public void onFirstAudioFrame(String userId) {
                Map params = new HashMap();
                params.put("userId", userId);
                listener.onRtcCallback("onFirstAudioFrame", params);
            }

            @Override
            public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("streamType", streamType);
                params.put("width", width);
                params.put("height", height);
                listener.onRtcCallback("onFirstVideoFrame", params);
            }

            @Override
            public void onLocalRecordBegin(int errCode, String storagePath) {
                Map params = new HashMap();
                params.put("errCode", errCode);
                params.put("storagePath", storagePath);
                listener.onRtcCallback("onLocalRecordBegin", params);
            }

            @Override
            public void onLocalRecordComplete(int errCode, String storagePath) {
                Map params = new HashMap();
                params.put("errCode", errCode);
                params.put("storagePath", storagePath);
                listener.onRtcCallback("onLocalRecordComplete", params);
            }

            @Override
            public void onLocalRecording(long duration, String storagePath) {
                Map params = new HashMap();
                // duration is boxed as a Long, while storagePath keeps the same key used by the
                // begin and complete events.
                params.put("duration", duration);
                params.put("storagePath", storagePath);
                listener.onRtcCallback("onLocalRecording", params);
            }

            @Override
            public void onMicDidReady() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onMicDidReady", params);
            }

            @Override
            public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("cmdID", cmdID);
                params.put("errCode", errCode);
                params.put("missed", missed);
                listener.onRtcCallback("onMissCustomCmdMsg", params);
            }

            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
                Map params = new HashMap();
                // trtcQuality describes the local user and is read without a null check. Its
                // userId and quality become top-level keys.
                params.put("userId", trtcQuality.userId);  // 本地用户的 userId
                params.put("quality", trtcQuality.quality);  // 本地网络质量
                // A null remote list omits the remoteQuality key entirely, while an empty list
                // yields an empty remoteQuality. For example, two remote users give a list of two
                // maps, each with quality and userId, in the SDK's order.
                if (arrayList != null) {
                    List remoteQuality = new ArrayList();
                    for (int i = 0; i < arrayList.size(); i++) {
                        Map remoteQualityItem = new HashMap();
                        TRTCCloudDef.TRTCQuality remote = arrayList.get(i);
                        remoteQualityItem.put("quality", remote.quality);
                        remoteQualityItem.put("userId", remote.userId);
                        remoteQuality.add(remoteQualityItem);
                    }
                    params.put("remoteQuality", remoteQuality); // 远端用户的网络质量
                }
                listener.onRtcCallback("onNetworkQuality", params);
            }

            @Override
            public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("cmdID", cmdID);
                params.put("seq", seq);
                // The payload byte array goes into the map as is, without decoding or conversion.
                // onRecvSEIMsg treats its data array the same way.
                params.put("message", message);
                listener.onRtcCallback("onRecvCustomCmdMsg", params);
            }

            @Override
            public void onRecvSEIMsg(String userId, byte[] data) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("data", data);
                listener.onRtcCallback("onRecvSEIMsg", params);
            }

            @Override
            public void onRemoteAudioStatusUpdated(String userId, int status, int reason, Bundle bundle) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("status", status);
                params.put("reason", reason);
                DelegateUtils.flatMapParamsFromBundle(params, bundle);
                listener.onRtcCallback("onRemoteAudioStatusUpdated", params);
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                Map params = new HashMap();
                params.put("userId", userId);
                listener.onRtcCallback("onRemoteUserEnterRoom", params);
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("reason", reason);
                listener.onRtcCallback("onRemoteUserLeaveRoom", params);
            }

            @Override
            public void onRemoteVideoStatusUpdated(String userId, int streamType, int status, int reason, Bundle bundle) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("streamType", streamType);
                params.put("status", status);
                params.put("reason", reason);
                DelegateUtils.flatMapParamsFromBundle(params, bundle);
                listener.onRtcCallback("onRemoteVideoStatusUpdated", params);
            }

            @Override
            public void onScreenCapturePaused() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onScreenCapturePaused", params);
            }

            @Override
            public void onScreenCaptureResumed() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onScreenCaptureResumed", params);
            }

            @Override
            public void onScreenCaptureStarted() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onScreenCaptureStarted", params);
            }

            @Override
            public void onScreenCaptureStopped(int reason) {
                Map params = new HashMap();
                params.put("reason", reason);
                listener.onRtcCallback("onScreenCaptureStopped", params);
            }

            @Override
            public void onSendFirstLocalAudioFrame() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onSendFirstLocalAudioFrame", params);
            }

            @Override
            public void onSendFirstLocalVideoFrame(int streamType) {
                Map params = new HashMap();
                params.put("streamType", streamType);
                listener.onRtcCallback("onSendFirstLocalVideoFrame", params);
            }

            @Override
            public void onSetMixTranscodingConfig(int err, String errMsg) {
                Map params = new HashMap();
                params.put("err", err);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onSetMixTranscodingConfig", params);
            }

            @Override
            public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int finishedCount, int totalCount) {
                // Carries every field of onSpeedTestResult plus finishedCount and totalCount. For
                // example, finishedCount 2 with totalCount 5 lets a receiver see how far the test
                // has run.
                Map params = new HashMap();
                params.put("finishedCount", finishedCount);
                params.put("totalCount", totalCount);
                params.put("rtt", trtcSpeedTestResult.rtt);  //  往返时延
                params.put("quality", trtcSpeedTestResult.quality);  //  检测结果的质量评估
                params.put("errMsg", trtcSpeedTestResult.errMsg);  //  质量检测过程中遇到错误时，返回的错误信息
                params.put("ip", trtcSpeedTestResult.ip);  //  ip
                params.put("availableDownBandwidth", trtcSpeedTestResult.availableDownBandwidth);  //  可用下行带宽
                params.put("availableUpBandwidth", trtcSpeedTestResult.availableUpBandwidth);  //  可用上行带宽
                params.put("downLostRate", trtcSpeedTestResult.downLostRate);  //  下行丢包率
                params.put("success", trtcSpeedTestResult.success);  //  测试是否成功
                params.put("upLostRate", trtcSpeedTestResult.upLostRate);
                listener.onRtcCallback("onSpeedTest", params);
            }

            @Override
            public void onSpeedTestResult(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult) {
                // Same result keys as onSpeedTest without the two counters. The two handlers have
                // to be edited together to keep their maps the same shape.
                Map params = new HashMap();
                params.put("rtt", trtcSpeedTestResult.rtt);  //  往返时延
                params.put("quality", trtcSpeedTestResult.quality);  //  检测结果的质量评估
                params.put("errMsg", trtcSpeedTestResult.errMsg);  //  质量检测过程中遇到错误时，返回的错误信息
                params.put("ip", trtcSpeedTestResult.ip);  //  ip
                params.put("availableDownBandwidth", trtcSpeedTestResult.availableDownBandwidth);  //  可用下行带宽
                params.put("availableUpBandwidth", trtcSpeedTestResult.availableUpBandwidth);  //  可用上行带宽
                params.put("downLostRate", trtcSpeedTestResult.downLostRate);  //  下行丢包率
                params.put("success", trtcSpeedTestResult.success);  //  测试是否成功
                params.put("upLostRate", trtcSpeedTestResult.upLostRate);
                listener.onRtcCallback("onSpeedTestResult", params);
            }

            @Override
            public void onStartPublishCDNStream(int err, String errMsg) {
                Map params = new HashMap();
                params.put("err", err);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onStartPublishCDNStream", params);
            }

            @Override
            public void onStartPublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {
                Map params = new HashMap();
                params.put("taskId", taskId);
                params.put("code", code);
                params.put("message", message);
                // The start, update and stop media-stream events share one map shape: taskId, code
                // and message plus whatever the extraInfo Bundle contributes.
                DelegateUtils.flatMapParamsFromBundle(params, extraInfo);
                listener.onRtcCallback("onStartPublishMediaStream", params);
            }

            @Override
            public void onStartPublishing(int err, String errMsg) {
                Map params = new HashMap();
                params.put("err", err);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onStartPublishing", params);
            }

            @Override
            public void onStatistics(TRTCStatistics statistics) {
                Map params = new HashMap();
                // Top-level totals come first, then the per-stream lists, then rtt, systemCpu and
                // upLoss. The order has no effect on the result, since a HashMap keeps no
                // insertion order.
                params.put("appCpu", statistics.appCpu);
                params.put("downLoss", statistics.downLoss);
                params.put("gatewayRtt", statistics.gatewayRtt);
                params.put("receiveBytes", statistics.receiveBytes);
                params.put("sendBytes", statistics.sendBytes);
                // A null localArray omits the key. Otherwise each TRTCLocalStatistics becomes a
                // map of eight keys, and streamType tells the entries apart when there are two
                // local streams.
                if (statistics.localArray != null) {
                    List localArray = new ArrayList();
                    for (int i = 0; i < statistics.localArray.size(); i++) {
                        Map localArrayItem = new HashMap();
                        TRTCStatistics.TRTCLocalStatistics local = statistics.localArray.get(i);
                        localArrayItem.put("audioBitrate", local.audioBitrate);
                        localArrayItem.put("audioCaptureState", local.audioCaptureState);
                        localArrayItem.put("videoBitrate", local.videoBitrate);
                        localArrayItem.put("audioSampleRate", local.audioSampleRate);
                        localArrayItem.put("streamType", local.streamType);
                        localArrayItem.put("frameRate", local.frameRate);
                        localArrayItem.put("height", local.height);
                        localArrayItem.put("width", local.width);
                        localArray.add(localArrayItem);
                    }
                    params.put("localArray", localArray);
                }

                // A null remoteArray omits the key. Otherwise each entry becomes a map of fifteen
                // keys, in which userId and streamType together identify the stream being
                // measured.
                if (statistics.remoteArray != null) {
                    List remoteArray = new ArrayList();
                    for (int j = 0; j < statistics.remoteArray.size(); j++) {
                        Map remoteArrayItem = new HashMap();
                        TRTCStatistics.TRTCRemoteStatistics remote = statistics.remoteArray.get(j);
                        remoteArrayItem.put("audioBitrate", remote.audioBitrate);
                        remoteArrayItem.put("frameRate", remote.frameRate);
                        remoteArrayItem.put("userId", remote.userId);
                        remoteArrayItem.put("audioBlockRate", remote.audioBlockRate);
                        remoteArrayItem.put("audioPacketLoss", remote.audioPacketLoss);
                        remoteArrayItem.put("finalLoss", remote.finalLoss);
                        remoteArrayItem.put("jitterBufferDelay", remote.jitterBufferDelay);
                        remoteArrayItem.put("point2PointDelay", remote.point2PointDelay);
                        remoteArrayItem.put("videoBlockRate", remote.videoBlockRate);
                        remoteArrayItem.put("videoTotalBlockTime", remote.videoTotalBlockTime);
                        remoteArrayItem.put("videoBitrate", remote.videoBitrate);
                        remoteArrayItem.put("audioSampleRate", remote.audioSampleRate);
                        remoteArrayItem.put("streamType", remote.streamType);
                        remoteArrayItem.put("height", remote.height);
                        remoteArrayItem.put("width", remote.width);
                        remoteArray.add(remoteArrayItem);
                    }
                    params.put("remoteArray", remoteArray);
                }

                params.put("rtt", statistics.rtt);
                params.put("systemCpu", statistics.systemCpu);
                params.put("upLoss", statistics.upLoss);
                listener.onRtcCallback("onStatistics", params);
            }

            @Override
            public void onStopPublishCDNStream(int err, String errMsg) {
                Map params = new HashMap();
                params.put("err", err);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onStopPublishCDNStream", params);
            }

            @Override
            public void onStopPublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {
                Map params = new HashMap();
                params.put("taskId", taskId);
                params.put("code", code);
                params.put("message", message);
                DelegateUtils.flatMapParamsFromBundle(params, extraInfo);
                listener.onRtcCallback("onStopPublishMediaStream", params);
            }

            @Override
            public void onStopPublishing(int err, String errMsg) {
                Map params = new HashMap();
                params.put("err", err);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onStopPublishing", params);
            }

            @Override
            public void onSwitchRole(int errCode, String errMsg) {
                Map params = new HashMap();
                params.put("errCode", errCode);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onSwitchRole", params);
            }

            @Override
            public void onSwitchRoom(int errCode, String errMsg) {
                Map params = new HashMap();
                params.put("errCode", errCode);
                params.put("errMsg", errMsg);
                listener.onRtcCallback("onSwitchRoom", params);
            }

            @Override
            public void onTryToReconnect() {
                HashMap params = new HashMap();
                listener.onRtcCallback("onTryToReconnect", params);
            }

            @Override
            public void onUpdatePublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {
                Map params = new HashMap();
                params.put("taskId", taskId);
                params.put("code", code);
                params.put("message", message);
                DelegateUtils.flatMapParamsFromBundle(params, extraInfo);
                listener.onRtcCallback("onUpdatePublishMediaStream", params);
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("available", available);
                listener.onRtcCallback("onUserAudioAvailable", params);
            }

            @Override
            public void onUserEnter(String userId) {
                Map params = new HashMap();
                params.put("userId", userId);
                listener.onRtcCallback("onUserEnter", params);
            }

            @Override
            public void onUserExit(String userId, int reason) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("reason", reason);
                listener.onRtcCallback("onUserExit", params);
            }

            @Override
            public void onUserSubStreamAvailable(String userId, boolean available) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("available", available);
                listener.onRtcCallback("onUserSubStreamAvailable", params);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("available", available);
                listener.onRtcCallback("onUserVideoAvailable", params);
            }

            @Override
            public void onUserVideoSizeChanged(String userId, int streamType, int newWidth, int newHeight) {
                Map params = new HashMap();
                params.put("userId", userId);
                params.put("streamType", streamType);
                params.put("newWidth", newWidth);
                params.put("newHeight", newHeight);
                listener.onRtcCallback("onUserVideoSizeChanged", params);
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int totalVolume) {
                Map params = new HashMap();
                // A null list drops userVolumes, but totalVolume is still sent, so receivers must
                // treat userVolumes as optional. For example, two speakers give a two-element
                // list, each map holding userId, volume and vad.
                if (arrayList != null) {
                    List userVolumes = new ArrayList();
                    for (int i = 0; i < arrayList.size(); i++) {
                        Map userVolumesItem = new HashMap();
                        TRTCCloudDef.TRTCVolumeInfo userVolume = arrayList.get(i);
                        userVolumesItem.put("userId", userVolume.userId);  //  说话者的用户 ID
                        userVolumesItem.put("volume", userVolume.volume);  //  音量大小
                        userVolumesItem.put("vad", userVolume.vad);  //  是否检测到人声
                        userVolumes.add(userVolumesItem);
                    }
                    params.put("userVolumes", userVolumes);
                }
                params.put("totalVolume", totalVolume);
                listener.onRtcCallback("onUserVoiceVolume", params);
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                // Warnings use the keys warningCode and warningMsg rather than errCode and errMsg,
                // so a receiver that handles errors and warnings together must read different
                // keys.
                Map params = new HashMap();
                params.put("warningCode", warningCode);
                params.put("warningMsg", warningMsg);
                DelegateUtils.flatMapParamsFromBundle(params, extraInfo);
                listener.onRtcCallback("onWarning", params);
            }
        });

    }

    /**
     * 设置编码视频参数
     */
    public void setVideoEncoderParam(Map<String, Object> params) {
        // videoBitrate is read three times from the same key, so the last read decides the value.
        // videoResolutionMode is read from the map, as in enableEncSmallVideoStream.
        TRTCCloudDef.TRTCVideoEncParam paramsMap = new TRTCCloudDef.TRTCVideoEncParam();
        paramsMap.videoBitrate = DelegateUtils.getInt(params, "videoBitrate");
        paramsMap.videoResolution = DelegateUtils.getInt(params, "videoResolution");
        paramsMap.videoResolutionMode = DelegateUtils.getInt(params, "videoResolutionMode");
        paramsMap.videoFps = DelegateUtils.getInt(params, "videoFps");
        paramsMap.videoBitrate = DelegateUtils.getInt(params, "videoBitrate");
        paramsMap.minVideoBitrate = DelegateUtils.getInt(params, "minVideoBitrate");
        paramsMap.enableAdjustRes = DelegateUtils.getBoolean(params, "enableAdjustRes");
        paramsMap.videoBitrate = DelegateUtils.getInt(params, "videoBitrate");
        // Unlike enableEncSmallVideoStream, this goes through the RtcBaseRoom wrapper and sends no
        // enable flag.
        rtcBaseRoom.setVideoEncoderParam(paramsMap);
    }

    /**
     * 设置编码视频旋转角度
     */
    public void setVideoEncoderRotation(Map<String, Object> params) {
        // rotation is passed on unchanged as an int. Any check on allowed angles is left to
        // RtcBaseRoom.setVideoEncoderRotation.
        int rotation = DelegateUtils.getInt(params, "rotation");
        rtcBaseRoom.setVideoEncoderRotation(rotation);
    }

    /**
     * 移动焦距拍摄
     */
    public void setZoom(Map<String, Object> params) {
        // distance is read as an int and forwarded unchanged. Any range limits belong to
        // RtcBaseRoom.setZoom.
        int distance = DelegateUtils.getInt(params, "distance");
        rtcBaseRoom.setZoom(distance);
    }

    /**
     * 开启本地音频的采集和上行
     */
    public void startLocalAudio() {
        rtcBaseRoom.startLocalAudio();
    }

    /**
     * 开启本地视频的预览画面
     */
    public void startLocalPreview(Map<String, Object> params) {
        // Only the starting camera is chosen here. The preview always renders into the view given
        // to the constructor.
        boolean isFrontCamera = DelegateUtils.getBoolean(params, "isFrontCamera");
        rtcBaseRoom.startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    /**
     * 停止显示所有远端视频画面，同时不再拉取远端视频数据
     */
    public void stopAllRemoteView(Map<String, Object> params) {
        // Calls the SDK directly and stops every remote view at once, whichever users were started
        // through startRemoteView.
        rtcBaseRoom.mTRTCCloud.stopAllRemoteView();
    }

    /**
     * 开始显示远端视频画面
     */
    public void startRemoteView(Map<String, Object> params) {
        String userId = DelegateUtils.getString(params, "userId");
        // The stream type is read from the key "model" here, not "streamType" as in
        // muteRemoteVideoStream and setRemoteRenderParams. Callers must use "model" for both
        // startRemoteView and stopRemoteView.
        int model = DelegateUtils.getInt(params, "model");
        // Passes the same view used by startLocalPreview, so every remote user started through
        // this method is directed at that single view.
        rtcBaseRoom.mTRTCCloud.startRemoteView(userId, model, txCloudVideoView);
    }

    /**
     * 停止本地音频采集以及处理
     */
    public void stopLocalAudio() {
        rtcBaseRoom.stopLocalAudio();
    }

    /**
     * 停止本地视频采集及预览
     */
    public void stopLocalPreview() {
        rtcBaseRoom.stopLocalPreview();
    }

    /**
     * 停止显示指定的远端视频画面，同时不再拉取该远端用户的视频数据流
     */
    public void stopRemoteView(Map<String, Object> params) {
        String userId = DelegateUtils.getString(params, "userId");
        int model = DelegateUtils.getInt(params, "model");
        // Reads the same userId and "model" keys as startRemoteView, so a start and stop pair can
        // share one map.
        rtcBaseRoom.mTRTCCloud.stopRemoteView(userId, model);
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        rtcBaseRoom.switchCamera();
    }

    /**
     * 身份切换
     */
    public void switchRole(Map<String, Object> params) {
        // role is read as an int and forwarded. The result is reported separately through the
        // onSwitchRole event with errCode and errMsg.
        int role = DelegateUtils.getInt(params, "role");
        rtcBaseRoom.switchRole(role);
    }

}
