/*
 * Wraps the TRTC SDK for one video call room. It enters and leaves the room, passes camera, audio,
 * rendering and stream settings to the base room or straight to the SDK, and relays the SDK
 * callbacks it overrides to the app's own listener interfaces. It also sends three tracking
 * reports. The first is the call length, on the first exit after each entry. The second is the
 * wait from requestCall to the first remote view, sent once per room number and only for two app
 * ids. The third is call quality from the SDK statistics, at most once a minute. enterRoom stores
 * the user and room that all three reports carry, so it should run before exitRoom,
 * startRemoteView or any statistics callback. The listener setters act only while the SDK instance
 * is non-null, so they must be called before destroyRTCCloud.
 */
package com.cylavik.im.livevideo.rtc.rtcroom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cylavik.im.livevideo.rtc.listener.RtcAudioFrameListener;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.im.livevideo.rtc.listener.RtcLogListener;
import com.cylavik.im.livevideo.statics.RtcCallTimeTrack;
import com.cylavik.im.livevideo.statics.RtcVideoQualityTrack;
import com.cylavik.im.livevideo.statics.RtcWaitTimeTrack;
import com.cylavik.im.livevideo.utils.LogUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many overrides below only delegate to super. The methods that call the inherited mTRTCCloud
 * directly check it for null themselves, because destroyRTCCloud sets it to null.
 */
public class RtcVideoRoom extends RtcBaseRoom {
    private static final String TAG = RtcVideoRoom.class.getSimpleName();
    //腾讯云 SDKAppID
    private static final int SDK_APP_ID = 0;
    //旁路直播 bizId
    private static final int BIZ_ID = 0;
    //账号
    private String mUserId;
    //房间号
    private int mRoomId;
    //应用id
    public static int mAppId;
    //统计用
    private Map<Integer, Boolean> mWaitingMap = new HashMap<Integer, Boolean>();
    //进房时间
    private long mEnterRoomTime;
    //上次上报网络状态时间
    private long mLastNetStatusTime;
    //是否需要上报
    private boolean mNeedUpload = false;
    //上报网络状态间隔
    private static final int UPLOAD_NET_STATUS_INTERVAL = 1 * 60 * 1000;
    //请求接口时间
    private long mRequestCallTime;

    /**
     * Stores appId in the static mAppId, so every RtcVideoRoom in the process sees the value
     * passed to the most recently constructed one. startRemoteView reads it to decide whether to
     * send the wait-time report; enterRoom and the speed test do not use it.
     */
    public RtcVideoRoom(Context context,
                        int appId
    ) {
        super(context);
        mAppId = appId;
    }

    /**
     * Returns the inherited SDK instance as it stands, which is null after destroyRTCCloud, so
     * callers must check it before use.
     */
    public TRTCCloud getTRTCCloud() {
        return mTRTCCloud;
    }

    /**
     * Stamps the moment the call was requested. startRemoteView measures the wait-time report from
     * this field, so this has to run before the remote view starts for the report to cover the
     * request-to-video interval.
     */
    public void requestCall() {
        mRequestCallTime = System.currentTimeMillis();
    }

    /**
     * Unregisters the relay listener before dropping the reference and destroying the shared SDK
     * instance, so the adapter from setRtcCloudListener is no longer registered with it. Clearing
     * the wait map then lets a later room with an already reported number send its wait report
     * again.
     */
    public void destroyRTCCloud() {
        if (null != mTRTCCloud) {
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        // This is a static call on the shared singleton, so it runs even when mTRTCCloud was
        // already null.
        TRTCCloud.destroySharedInstance();
        clearMap();
    }

    /**
     * The map is only emptied here, through destroyRTCCloud. exitRoom leaves it untouched.
     */
    private void clearMap() {
        if (null != mWaitingMap) {
            mWaitingMap.clear();
        }
    }

    /**
     * 进入直播房间
     *
     * @param userId       用户 ID
     * @param userSign     用户签名
     * @param roomId       房间号
     * @param businessInfo 业务参数
     */
    public void enterRoom(String userId, String userSign, int roomId, String businessInfo) {
        // Builds the SDK entry parameters from the arguments plus the class constant SDK_APP_ID,
        // not the appId given to the constructor. businessInfo is passed through as given;
        // getBusinessInfo builds a suitable string.
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = SDK_APP_ID;
        trtcParams.userId = userId;
        trtcParams.userSig = userSign;
        trtcParams.roomId = roomId;
        trtcParams.businessInfo = businessInfo;
        // The user and room are kept for the tracking reports built later in exitRoom,
        // startRemoteView and uploadStatics.
        this.mUserId = userId;
        this.mRoomId = roomId;
        super.enterRoom(trtcParams, 0);
        //记录进房时间
        mEnterRoomTime = System.currentTimeMillis();
        // Re-arms the one-shot call-time report in exitRoom for this session. Without this reset,
        // exitRoom would report only the first call made by this object.
        mNeedUpload = false;
    }

    // 纯音频推流
    public String getBusinessInfo() {
        // Shortcut for getBusinessInfo(1).
        return getBusinessInfo(1);
    }

    /**
     * Returns {"Str_uc_params":{"pure_audio_push_mod":mode}} as a string for the businessInfo
     * argument of enterRoom. For example, mode 1 gives
     * {"Str_uc_params":{"pure_audio_push_mod":1}}. If building the JSON throws, the stack trace is
     * printed and an empty string is returned instead.
     */
    public String getBusinessInfo(int pure_audio_push_mod) {
        JSONObject back_obj = new JSONObject();
        JSONObject bus_params = new JSONObject();
        try {
            bus_params.put("pure_audio_push_mod", pure_audio_push_mod);
            back_obj.put("Str_uc_params", bus_params);
            Log.i(TAG, "纯音频推流参数： " + back_obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return back_obj.toString();
    }

    /**
     * 示例，开启转码功能
     * <p>
     * 将房间里的两路画面混流成一路：自己的画面铺满，对方为纯音频小窗。
     */
    public void enableTranscoding(String TARGET_USER_A, String SELF_USER_ID) {
        // Describes a 1280x720 mixed canvas. The self user covers the whole canvas at layer 0. The
        // target user sits at layer 1 in a 360x240 box from x 10 to 370 and y 470 to 710, so the
        // box stays inside the frame, and that user is mixed as audio only. Nothing is sent if the
        // SDK instance is null, because setMixTranscodingConfig checks it.
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();

        // Uses the class constants SDK_APP_ID and BIZ_ID, not the appId given to the constructor.
        config.appId = SDK_APP_ID;
        config.bizId = BIZ_ID;

        config.videoWidth = 1280;
        config.videoHeight = 720;
        config.videoBitrate = 1500; // 1500 kbps
        config.videoGOP = 2;        // 2 s
        config.videoFramerate = 30; // 30 fps

        config.audioSampleRate = 48000; // 采样率
        config.audioBitrate = 64; // 64 kbps
        config.audioChannels = 2; // 双声道

        // Covers the full canvas, so its width and height must match videoWidth and videoHeight
        // above.
        TRTCCloudDef.TRTCMixUser MIX_SELF = new TRTCCloudDef.TRTCMixUser();
        MIX_SELF.userId = SELF_USER_ID; // 要混的用户
        MIX_SELF.zOrder = 0; // 画面的层次
        MIX_SELF.x = 0; // 显示位置的 X 坐标
        MIX_SELF.y = 0; // 显示位置的 Y 坐标
        MIX_SELF.width = 1280;  // 显示宽度
        MIX_SELF.height = 720; // 显示高度



        // zOrder 1 places this box above the full-screen self picture at zOrder 0.
        TRTCCloudDef.TRTCMixUser MIX_A = new TRTCCloudDef.TRTCMixUser();
        MIX_A.userId = TARGET_USER_A; // 要混的用户
        MIX_A.zOrder = 1; // 画面的层次
        MIX_A.x = 10; // 显示位置的 X 坐标
        MIX_A.y = 470; // 显示位置的 Y 坐标
        MIX_A.width = 360;  // 显示宽度
        MIX_A.height = 240; // 显示高度
        MIX_A.pureAudio = true; //指定该路流混合后是否为纯语音


        // A new list is built on every call, so each call mixes exactly these two users and no
        // others.
        config.mixUsers = new ArrayList<TRTCCloudDef.TRTCMixUser>();
        config.mixUsers.add(MIX_SELF);
        config.mixUsers.add(MIX_A);

        setMixTranscodingConfig(config);
    }

    /**
     * 设置云端混流转码参数
     *
     * @param config 参考 TRTCTranscodingConfig 的详细说明。
     */
    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        // Does nothing when the SDK instance is null, for example after destroyRTCCloud.
        if (null != mTRTCCloud) {
            mTRTCCloud.setMixTranscodingConfig(config);
        }
    }

    /**
     * Leaves through the base class first, then sends the call-time report once per enterRoom:
     * mNeedUpload becomes true on the first exit, so later exits skip the report until enterRoom
     * clears it. The duration is whole seconds since enterRoom. For example, entry at 1,000,000 ms
     * and exit at 1,065,500 ms gives 65, because integer division drops the 500 ms. Any exception
     * while building the report is printed and swallowed, so this part never throws.
     */
    @Override
    public void exitRoom() {
        super.exitRoom();
        try {
            if (!mNeedUpload) {
                mNeedUpload = true;
                // mRoomId is still 0 if enterRoom never ran. An empty or null user id is reported
                // as "0".
                String roomId = mRoomId + "";
                String userId = TextUtils.isEmpty(mUserId) ? "0" : mUserId;
                long time = (System.currentTimeMillis() - mEnterRoomTime) / 1000;
                new RtcCallTimeTrack(RtcVideoRoom.class,
                        roomId, userId, time + "").asyncCommit();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 设置本地画面填充模式
     *
     * @param fillWindows true：填充整个窗口。
     *                    false：保持宽高比压缩视频流。
     */
    public void setLocalVideoFillMode(boolean fillWindows) {
        // Chooses between the SDK's two render modes. Any other mode is reachable only through the
        // base setLocalViewFillMode.
        if (fillWindows) {
            super.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        } else {
            super.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
        }
    }

    /**
     * 设置指定远端用户的画面填充模式
     *
     * @param userId      用户 ID
     * @param fillWindows true：填充整个窗口。
     *                    false：保持宽高比压缩视频流。
     */
    public void setRemoteVideoFillMode(String userId, boolean fillWindows) {
        // Same mapping as the local version, applied to one remote user's view.
        if (fillWindows) {
            super.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        } else {
            super.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
        }
    }

    /**
     * 设置本地视频的旋转角度
     *
     * @param isRotate true：0 度。
     *                 false：90 度。
     */
    public void setVideoRotation(boolean isRotate) {
        // Chooses between 0 and 90 degrees only. The other rotations are reachable only through
        // the base setLocalViewRotation.
        if (isRotate) {
            super.setLocalViewRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        } else {
            super.setLocalViewRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
        }
    }

    /**
     * 开启或关闭采集本地声音
     *
     * @param enableCapture true 打开
     *                      false 关闭
     */
    public void enableAudioCapture(boolean enableCapture) {
        if (enableCapture) {
            // Calls the base versions directly, which is what this class's startLocalAudio and
            // stopLocalAudio overrides also do.
            super.startLocalAudio();
        } else {
            super.stopLocalAudio();
        }
    }

    /**
     * 设置音频路由
     *
     * @param handFree true：免提。
     *                 false：非免提。
     */
    public void enableAudioHandFree(boolean handFree) {
        // Switches between the loudspeaker and the earpiece. Other routes are reachable only
        // through the base setAudioRoute.
        if (handFree) {
            super.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            super.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    /**
     * 启用或关闭音量大小提示（开启时间隔 300 毫秒）
     *
     * @param enablevolumeEvaluation boolean
     */
    public void enableAudioVolumeEvaluation(boolean enablevolumeEvaluation) {
        if (enablevolumeEvaluation) {
            // The number is the interval in milliseconds between volume callbacks, which reach the
            // listener as onUserVoiceVolume through the relay; passing 0 switches them off.
            super.enableAudioVolumeEvaluation(300);
        } else {
            super.enableAudioVolumeEvaluation(0);
        }
    }

    /**
     * 启用重力感应
     *
     * @param enableGSensor boolean
     */
    public void enableGSensor(boolean enableGSensor) {
        // Maps the flag onto two of the SDK's gravity-sensor modes.
        if (enableGSensor) {
            super.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_UIFIXLAYOUT);
        } else {
            super.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        }
    }


    /**
     * 获得默认的大画面视频编码参数
     */
    public TRTCCloudDef.TRTCVideoEncParam getDefaultLargeParams() {
        // Returns a new object on each call, so a caller can adjust it before passing it to
        // setVideoEncoderParam. The resolution and resolution-mode values are SDK constants
        // written as raw numbers. The frame rate is 15 fps and the bitrate 1200 kbps.
        TRTCCloudDef.TRTCVideoEncParam trtcVideoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        trtcVideoEncParam.videoResolution = 112;
        trtcVideoEncParam.videoFps = 15;
        trtcVideoEncParam.videoBitrate = 1200;
        trtcVideoEncParam.videoResolutionMode = 1;
        return trtcVideoEncParam;
    }

    /**
     * 设置视频编码参数
     *
     * @param param TRTCCloudDef.TRTCVideoEncParam
     */
    @Override
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        super.setVideoEncoderParam(param);
    }

    /**
     * 获得默认的网络流控参数
     */
    public TRTCCloudDef.TRTCNetworkQosParam getDefaultNetWorkParam() {
        // Returns a new object on each call for setNetworkQosParam. controlMode and preference are
        // SDK constants written as raw numbers.
        TRTCCloudDef.TRTCNetworkQosParam qosPram = new TRTCCloudDef.TRTCNetworkQosParam();
        qosPram.controlMode = 1;
        qosPram.preference = 2;
        return qosPram;
    }

    /**
     * 设置网络流控相关参数
     *
     * @param param TRTCCloudDef.TRTCNetworkQosParam
     */
    @Override
    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
        super.setNetworkQosParam(param);
    }

    /**
     * 获得默认的小画面视频编码参数
     */
    public TRTCCloudDef.TRTCVideoEncParam getDefaultSmallVideoParams() {
        // Same frame rate and resolution mode as the large defaults, but a smaller resolution
        // constant and 100 kbps instead of 1200. It pairs with enableEncSmallVideoStream.
        TRTCCloudDef.TRTCVideoEncParam trtcVideoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
        trtcVideoEncParam.videoResolution = 100;
        trtcVideoEncParam.videoFps = 15;
        trtcVideoEncParam.videoBitrate = 100;
        trtcVideoEncParam.videoResolutionMode = 1;
        return trtcVideoEncParam;
    }

    /**
     * 设置大小流
     */
    @Override
    public int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam param) {
        // Returns the base class's int result unchanged, so callers see the SDK's status code.
        return super.enableEncSmallVideoStream(enable, param);
    }

    /**
     * 设置优先带宽小流还是大流
     *
     * @param param 详见TRTCCloudDef中TRTC_VIDEO_STREAM_TYPE_XXX的定义
     */
    @Override
    public int setPriorRemoteVideoStreamType(int param) {
        // Returns the base class's int result unchanged.
        return super.setPriorRemoteVideoStreamType(param);
    }


    /**
     * 启用本地摄像头预览
     *
     * @param openFrontCamera boolean true 前置 false 后置
     * @param videoView       TXCloudVideoView
     */
    @Override
    public void startLocalPreview(boolean openFrontCamera, TXCloudVideoView videoView) {
        super.startLocalPreview(openFrontCamera, videoView);
    }

    /**
     * 关闭本地摄像头预览
     */
    @Override
    public void stopLocalPreview() {
        super.stopLocalPreview();
    }

    /**
     * Stops or resumes pulling one remote user's video stream of the given type (big, small or
     * sub stream).
     */
    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {
        // Calls the SDK instance directly rather than a base method, so it carries its own null
        // check and does nothing after destroyRTCCloud.
        if (mTRTCCloud != null) {
            mTRTCCloud.muteRemoteVideoStream(userId, streamType, mute);
        }
    }

    /** Becomes an anchor in the current room, so the local streams are pushed. */
    public void switchAnchor() {
        if (mTRTCCloud != null) {
            // Does nothing without an SDK instance; a result arrives, if at all, through the SDK
            // listener.
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        }
    }

    /** Becomes an audience member in the current room, so only remote streams are pulled. */
    public void switchAudience() {
        if (mTRTCCloud != null) {
            // Same null check as switchAnchor, so it does nothing after destroyRTCCloud.
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        }
    }

    /** Moves to another room without leaving the call; the result comes back as onSwitchRoom. */
    public void switchRoom(TRTCCloudDef.TRTCSwitchRoomConfig config) {
        if (mTRTCCloud != null) {
            // The SDK call is skipped entirely when the instance is null, so no switch result will
            // follow.
            mTRTCCloud.switchRoom(config);
        }
    }

    /**
     * 停止显示远端视频画面
     *
     * @param userId String
     */
    @Override
    public void stopRemoteView(String userId) {
        super.stopRemoteView(userId);
    }


    /**
     * 启动显示远端视频画面。
     *
     * @param userId    String
     * @param videoView TXCloudVideoView
     */
    @Override
    public void startRemoteView(String userId, TXCloudVideoView videoView) {
        // Shows the remote view through the base class first. Then, only when mAppId is 3003 or
        // 3004, it reports the seconds since requestCall, once per room number. The map entry for
        // mRoomId is set to true after the first report, and later calls for that room skip it.
        // For example, requestCall at 10,000 ms and the first remote view at 17,900 ms reports 7.
        // Because exitRoom does not clear the map, re-entering the same room reports again only
        // after destroyRTCCloud.
        super.startRemoteView(userId, videoView);
        try {
            if (mAppId == 3003 || mAppId == 3004) {
                //判断是否缓存中有房间号且为true
                if (mWaitingMap != null &&
                        !(mWaitingMap.get(mRoomId) != null && mWaitingMap.get(mRoomId))) {
                    // User ids are handled as in exitRoom: an empty or null one becomes "0".
                    String roomId = mRoomId + "";
                    String userId2 = TextUtils.isEmpty(mUserId) ? "0" : mUserId;
                    long time = (System.currentTimeMillis() - mRequestCallTime) / 1000;
                    new RtcWaitTimeTrack(RtcVideoRoom.class,
                            roomId, userId2, time + "").asyncCommit();
                    // Marked only after the commit call returns. If building or committing the
                    // report throws, the room stays unmarked and the next startRemoteView tries
                    // again.
                    mWaitingMap.put(mRoomId, true);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 停止显示所有远端视频画面，不包括辅流。同时不再拉取画面数据。
     */
    @Override
    public void stopAllRemoteView() {
        super.stopAllRemoteView();
    }

    /**
     * 暂停/恢复推送本地的视频数据
     *
     * @param mute true：暂停推送视频。
     *             false：恢复推送视频。
     */
    @Override
    public void muteLocalVideo(boolean mute) {
        super.muteLocalVideo(mute);
    }

    /**
     * 开启本地音频的采集和上行。
     */
    @Override
    public void startLocalAudio() {
        super.startLocalAudio();
    }

    /**
     * 关闭本地音频的采集和上行。
     */
    @Override
    public void stopLocalAudio() {
        super.stopLocalAudio();
    }

    /**
     * 暂停 / 恢复本地的音频流。
     *
     * @param mute true：静音。 false：取消静音。
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        super.muteLocalAudio(mute);
    }

    /**
     * 暂停 / 恢复播放指定远端用户的音频流。
     *
     * @param mute true：静音。 false：取消静音。
     */
    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
        super.muteRemoteAudio(userId, mute);
    }

    /**
     * 暂停 / 恢复播放所有远端的音频流。
     *
     * @param mute true：静音。 false：取消静音。
     */
    @Override
    public void muteAllRemoteAudio(boolean mute) {
        super.muteAllRemoteAudio(mute);
    }

    /**
     * 切换前后摄像头
     */
    @Override
    public void switchCamera() {
        super.switchCamera();
    }

    /**
     * 判断当前摄像头是否支持缩放
     */
    @Override
    public boolean isCameraZoomSupported() {
        return super.isCameraZoomSupported();
    }

    /**
     * 设置摄像头缩放比例
     *
     * @param zoom 缩放比例
     */
    @Override
    public void setZoom(int zoom) {
        super.setZoom(zoom);
    }


    /**
     * 判断当前摄像头是否支持闪光灯模式
     */
    @Override
    public boolean isCameraTorchSupported() {
        return super.isCameraTorchSupported();
    }

    /**
     * 开始网络测速
     *
     * @param userId   String
     * @param userSign String
     */
    public void startSpeedTest(String userId, String userSign) {
        // Supplies the class constant SDK_APP_ID, so callers pass only the user id and signature.
        // Results come back through onSpeedTest on the relay installed by setRtcCloudListener.
        super.startSpeedTest(SDK_APP_ID, userId, userSign);
    }

    /**
     * 停止网络测速
     */
    @Override
    protected void stopSpeedTest() {
        super.stopSpeedTest();
    }


    /**
     * 开启或关闭闪光灯（手电筒模式）
     *
     * @param enable true 开启 false 关闭
     */
    @Override
    public boolean enableTorch(boolean enable) {
        return super.enableTorch(enable);
    }

    /**
     * 判断当前摄像头是否支持手动设置焦点
     *
     * @return boolean
     */
    @Override
    public boolean isCameraFocusPositionInPreviewSupported() {
        return super.isCameraFocusPositionInPreviewSupported();
    }

    /**
     * 手动设置摄像头焦点
     *
     * @param x x轴
     * @param y y轴
     */
    @Override
    public void setFocusPosition(int x, int y) {
        super.setFocusPosition(x, y);
    }

    /**
     * 判断当前摄像头是否支持人脸识别自动对焦
     */
    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        return super.isCameraAutoFocusFaceModeSupported();
    }

    /**
     * 设置美颜（磨皮）算法
     *
     * @param style  美颜风格
     * @param beauty 美颜级别
     * @param white  美白级别
     * @param ruddy  红润级别
     */
    @Override
    public void setBeautyStyle(int style, int beauty, int white, int ruddy) {
        super.setBeautyStyle(style, beauty, white, ruddy);
    }

    /**
     * Registers an adapter with the SDK that forwards each overridden callback to the given
     * listener, skipping the call when that listener is null. Nothing is registered while the SDK
     * instance is null, and destroyRTCCloud unregisters the adapter. Besides forwarding, the
     * adapter logs the enter-room time, network quality and statistics, and feeds the statistics
     * to uploadStatics. It also sends an extra 86001 error for a set of codes and drops streamType
     * from onFirstVideoFrame.
     */
    public void setRtcCloudListener(RtcCloudListener listener) {
        if (null != mTRTCCloud) {
            mTRTCCloud.setListener(new TRTCCloudListener() {
                // Every error reaches the listener once with its own code. Codes in the listed
                // set, or in the range -70398 to -70001 inclusive, first produce an extra onError
                // with code 86001 and the same message and extras. For example, -3308 causes two
                // calls, 86001 then -3308, while -3309 causes only the -3309 call.
                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {

                    //进房失败类错误码额外统一回调 86001
                    if ((errCode == -3306 ||
                            errCode == -3307 ||
                            errCode == -3308 ||
                            errCode == -3315 ||
                            errCode == -3316 ||
                            errCode == -3317 ||
                            errCode == -3318 ||
                            errCode == -3319 ||
                            errCode == -3320 ||
                            errCode == -100000 ||
                            errCode == -100001 ||
                            errCode == -100002 ||
                            errCode == -100003 ||
                            errCode == -100004 ||
                            errCode == -100005 ||
                            errCode == -100007 ||
                            errCode == -100008 ||
                            errCode == -101000 ||
                            errCode == -101001 ||
                            errCode == -101002 ||
                            errCode == -102001 ||
                            errCode == -102002 ||
                            errCode == -102003 ||
                            errCode == -102004 ||
                            errCode == -102006 ||
                            errCode == -102007 ||
                            errCode == -102008 ||
                            errCode == -102009 ||
                            errCode == -102014 ||
                            errCode == -102023 ||
                            errCode == -101003 ||
                            errCode == -102005 ||
                            errCode == -100006 ||
                            errCode == -102010 ||
                            errCode == -102011 ||
                            (errCode <= -70001 && errCode >= -70398))) {
                        if (null != listener) {
                            listener.onError(86001, errMsg, extraInfo);
                        }

                    }
                    if (null != listener) {
                        listener.onError(errCode, errMsg, extraInfo);
                    }
                }

                @Override
                public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
                    if (null != listener) {
                        listener.onWarning(warningCode, warningMsg, extraInfo);
                    }
                }

                @Override
                public void onEnterRoom(long elapsed) {
                    LogUtils.i(TAG, "onEnterRoom elapsed=" + elapsed);
                    if (null != listener) {
                        listener.onEnterRoom(elapsed);
                    }
                }

                @Override
                public void onExitRoom(int reason) {
                    if (null != listener) {
                        listener.onExitRoom(reason);
                    }
                }

                @Override
                public void onConnectOtherRoom(String userId, int errCode, String msg) {
                    if (null != listener) {
                        listener.onConnectOtherRoom(userId, errCode, msg);
                    }
                }

                @Override
                public void onDisConnectOtherRoom(int errCode, String msg) {
                    if (null != listener) {
                        listener.onDisConnectOtherRoom(errCode, msg);
                    }
                }

                @Override
                public void onUserEnter(String userId) {
                    if (null != listener) {
                        listener.onUserEnter(userId);
                    }
                }

                @Override
                public void onUserExit(String userId, int reason) {
                    if (null != listener) {
                        listener.onUserExit(userId, reason);
                    }
                }

                @Override
                public void onUserVideoAvailable(String userId, boolean available) {
                    if (null != listener) {
                        listener.onUserVideoAvailable(userId, available);
                    }
                }

                @Override
                public void onUserSubStreamAvailable(String userId, boolean available) {
                    if (null != listener) {
                        listener.onUserSubStreamAvailable(userId, available);
                    }
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    if (null != listener) {
                        listener.onUserAudioAvailable(userId, available);
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    if (null != listener) {
                        listener.onUserVoiceVolume(userVolumes, totalVolume);
                    }
                }

                @Override
                public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
                    LogUtils.i(TAG, "网络质量：" + "userId:" + trtcQuality.userId + ";quality:" + trtcQuality.quality);
                    if (null != listener) {
                        listener.onNetworkQuality(trtcQuality, arrayList);
                    }
                }

                @Override
                public void onStatistics(TRTCStatistics statistics) {
                    // Logs the main numbers. uploadStatics then applies its own one-minute limit,
                    // so the report is throttled, but the listener still receives every statistics
                    // callback.
                    LogUtils.i(TAG, "视频统计：" +
                            "appCpu:" + statistics.appCpu + ";" +
                            "systemCpu:" + statistics.systemCpu + ";" +
                            "rtt:" + statistics.rtt + ";" +
                            "upLoss:" + statistics.upLoss + ";" +
                            "downLoss:" + statistics.downLoss + ";" +
                            "sendBytes:" + statistics.sendBytes + ";" +
                            "receiveBytes:" + statistics.receiveBytes);

                    //上传音视频状态
                    uploadStatics(statistics);

                    if (null != listener) {
                        listener.onStatistics(statistics);
                    }
                }

                // The listener's version takes no stream type, so it cannot tell which stream's
                // first frame this was.
                @Override
                public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
                    if (null != listener) {
                        listener.onFirstVideoFrame(userId, width, height);
                    }
                }

                @Override
                public void onFirstAudioFrame(String userId) {
                    if (null != listener) {
                        listener.onFirstAudioFrame(userId);
                    }
                }

                @Override
                public void onConnectionLost() {
                    if (null != listener) {
                        listener.onConnectionLost();
                    }
                }

                @Override
                public void onTryToReconnect() {
                    if (null != listener) {
                        listener.onTryToReconnect();
                    }
                }

                @Override
                public void onConnectionRecovery() {
                    if (null != listener) {
                        listener.onConnectionRecovery();
                    }
                }

                @Override
                public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int finishedCount, int totalCount) {
                    if (null != listener) {
                        listener.onSpeedTest(trtcSpeedTestResult, finishedCount, totalCount);
                    }
                }

                @Override
                public void onCameraDidReady() {
                    if (null != listener) {
                        listener.onCameraDidReady();
                    }
                }

                @Override
                public void onMicDidReady() {
                    if (null != listener) {
                        listener.onMicDidReady();
                    }
                }

                @Override
                public void onAudioRouteChanged(int newRoute, int oldRoute) {
                    if (null != listener) {
                        listener.onAudioRouteChanged(newRoute, oldRoute);
                    }
                }

                @Override
                public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
                    if (null != listener) {
                        listener.onRecvCustomCmdMsg(userId, cmdID, seq, message);
                    }
                }

                @Override
                public void onMissCustomCmdMsg(String userId, int cmdID, int code, int missed) {
                    if (null != listener) {
                        listener.onMissCustomCmdMsg(userId, cmdID, code, missed);
                    }
                }

                @Override
                public void onRecvSEIMsg(String userId, byte[] data) {
                    if (null != listener) {
                        listener.onRecvSEIMsg(userId, data);
                    }
                }

                @Override
                public void onStartPublishCDNStream(int errCode, String errMsg) {
                    if (null != listener) {
                        listener.onStartPublishCDNStream(errCode, errMsg);
                    }
                }

                @Override
                public void onStopPublishCDNStream(int errCode, String errMsg) {
                    if (null != listener) {
                        listener.onStopPublishCDNStream(errCode, errMsg);
                    }
                }
            });
        }
    }

    /**
     * TRTCCloud.setLogListener is static, so the log hook applies to the whole process. The
     * instance null check only decides whether the hook gets installed.
     */
    public void setRtcLogListener(RtcLogListener listener) {
        if (null != mTRTCCloud) {
            TRTCCloud.setLogListener(new TRTCCloudListener.TRTCLogListener() {
                @Override
                public void onLog(String log, int level, String module) {
                    if (null != listener) {
                        listener.onLog(log, level, module);
                    }
                }
            });
        }
    }

    /**
     * Forwards captured frames, frames played for each remote user, and the mixed playback frame
     * to the given listener. Nothing is registered while the SDK instance is null.
     */
    public void setAudioFrameListener(RtcAudioFrameListener audioFrameListener) {
        if (null != mTRTCCloud) {
            mTRTCCloud.setAudioFrameListener(new TRTCCloudListener.TRTCAudioFrameListener() {
                @Override
                public void onCapturedAudioFrame(TRTCCloudDef.TRTCAudioFrame trtcAudioFrame) {
                    if (null != audioFrameListener) {
                        audioFrameListener.onCapturedAudioFrame(trtcAudioFrame);
                    }
                }

                @Override
                public void onPlayAudioFrame(TRTCCloudDef.TRTCAudioFrame trtcAudioFrame, String userId) {
                    if (null != audioFrameListener) {
                        audioFrameListener.onPlayAudioFrame(trtcAudioFrame, userId);
                    }
                }

                @Override
                public void onMixedPlayAudioFrame(TRTCCloudDef.TRTCAudioFrame trtcAudioFrame) {
                    if (null != audioFrameListener) {
                        audioFrameListener.onMixedPlayAudioFrame(trtcAudioFrame);
                    }
                }
            });
        }
    }

    /**
     * 上传音视频状态
     *
     * @param statistics TRTCStatistics
     */
    private void uploadStatics(TRTCStatistics statistics) {
        // Reports only when both the local and remote arrays have at least one entry, so no report
        // goes out before a remote stream appears. It also waits until UPLOAD_NET_STATUS_INTERVAL
        // (60,000 ms) has passed since the last report. Because mLastNetStatusTime starts at 0,
        // the first eligible callback reports at once.
        if (null == statistics
                || null == statistics.localArray
                || null == statistics.remoteArray
                || statistics.localArray.isEmpty()
                || statistics.remoteArray.isEmpty()) {
            return;
        }

        // For example, with the last report at 100,000 ms, a callback at 150,000 ms is 50,000 ms
        // later and is skipped. A callback at 160,000 ms reports and moves the clock to 160,000.
        if ((System.currentTimeMillis() - mLastNetStatusTime) < UPLOAD_NET_STATUS_INTERVAL) {
            LogUtils.i(TAG, "uploadNetStatus 小于60秒,不需要记录");
            return;
        }
        try {
            int localWidth = 0;
            int localHeight = 0;
            int localFrameRate = 0;
            int localVideoBitrate = 0;
            int localAudioSampleRate = 0;
            int localAudioBitrate = 0;
            //采集信息
            if (null != statistics.localArray
                    && !statistics.localArray.isEmpty()) {
                // Only the first local entry is read.
                localWidth = statistics.localArray.get(0).width;
                localHeight = statistics.localArray.get(0).height;
                localFrameRate = statistics.localArray.get(0).frameRate;
                localVideoBitrate = statistics.localArray.get(0).videoBitrate;
                localAudioSampleRate = statistics.localArray.get(0).audioSampleRate;
                localAudioBitrate = statistics.localArray.get(0).audioBitrate;
            }
            //远端接收信息
            String remoteUserId = "";
            int remoteFinalLoss = 0;
            int remoteWidth = 0;
            int remoteHeight = 0;
            int remoteFrameRate = 0;
            int remoteVideoBitrate = 0;
            int remoteAudioSampleRate = 0;
            int remoteAudioBitrate = 0;
            if (null != statistics.remoteArray
                    && !statistics.remoteArray.isEmpty()) {
                // Only the first remote entry is read, so with several remote users only the one
                // listed first is reported.
                remoteUserId = statistics.remoteArray.get(0).userId;
                remoteFinalLoss = statistics.remoteArray.get(0).finalLoss;
                remoteWidth = statistics.remoteArray.get(0).width;
                remoteHeight = statistics.remoteArray.get(0).height;
                remoteFrameRate = statistics.remoteArray.get(0).frameRate;
                remoteVideoBitrate = statistics.remoteArray.get(0).videoBitrate;
                remoteAudioSampleRate = statistics.remoteArray.get(0).audioSampleRate;
                remoteAudioBitrate = statistics.remoteArray.get(0).audioBitrate;
            }
            // Every value is sent as a string in a fixed positional order: global loss, CPU, RTT
            // and byte counts, then local capture, room and own user, then the remote user and
            // their receive figures. A new field must be placed to match the constructor's
            // parameter order.
            new RtcVideoQualityTrack(RtcVideoRoom.class,
                    statistics.upLoss + "",
                    statistics.downLoss + "",
                    statistics.appCpu + "",
                    statistics.rtt + "",
                    statistics.receiveBytes + "",
                    statistics.sendBytes + "",
                    //采集信息
                    localWidth + "",
                    localHeight + "",
                    localFrameRate + "",
                    localVideoBitrate + "",
                    localAudioSampleRate + "",
                    localAudioBitrate + "",
                    //房间号
                    mRoomId + "",
                    //自己的账号
                    mUserId + "",
                    //远端用户
                    remoteUserId + "",
                    //远端接收信息
                    remoteFinalLoss + "",
                    remoteWidth + "",
                    remoteHeight + "",
                    remoteFrameRate + "",
                    remoteVideoBitrate + "",
                    remoteAudioSampleRate + "",
                    remoteAudioBitrate + ""
            ).asyncCommit();
            // The clock is reset only after the commit call returns. If building or committing
            // throws, it keeps its old value and the next statistics callback tries again.
            LogUtils.i(TAG, "uploadNetStatus 上传一次实时音视频统计");

            //重置记录实时音视频统计时间
            mLastNetStatusTime = System.currentTimeMillis();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
