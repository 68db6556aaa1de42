/*
 * Thin wrapper over one TRTCCloud engine. The constructor calls init, which stores the context and
 * fetches the engine from TRTCCloud.sharedInstance, and almost every other method passes its
 * arguments unchanged to that engine. Each method that touches the engine first checks it for null
 * and, when it is missing, skips the call and returns a fixed fallback (nothing, 0 or false), so
 * none of them dereferences a null engine. Most methods are protected for use by subclasses, while
 * init, enterRoom, the two rotation setters and the logging helpers are public. The logging
 * helpers call the SDK's static TXCLog directly and need no engine.
 */
package com.cylavik.im.livevideo.rtc.rtcroom;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.basic.util.TXCCommonUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * description: rtc封装接口
 *
 */
public class RtcBaseRoom {

    /**
     * Set only by init and used there to obtain the engine; nothing else in the class reads it.
     */
    protected Context mContext;

    /**
     * Holds whatever TRTCCloud.sharedInstance returned for the stored context, and every
     * forwarding method reads it through a null check.
     */
    protected TRTCCloud mTRTCCloud;

    /**
     * Delegates to init so that the engine field is filled before any forwarding method can run.
     */
    public RtcBaseRoom(Context context) {
        init(context);
    }

    /**
     * Public and callable again later: a repeat call replaces the stored context and fetches the
     * engine again for it.
     */
    public void init(Context context) {
        this.mContext = context;
        mTRTCCloud = TRTCCloud.sharedInstance(mContext);
    }

    /**
     * No result comes back from here, and a null engine turns the join into a silent no-op, so
     * callers cannot tell from this call whether entry happened.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams trtcParams, int appScene) {
        // This null guard is the pattern used by every method that touches mTRTCCloud: with no
        // engine, the SDK call is skipped instead of raising a NullPointerException.
        if (mTRTCCloud != null) {
            mTRTCCloud.enterRoom(trtcParams, appScene);
        }
    }

    /**
     * Protected, unlike enterRoom, so only subclasses can leave the room through this wrapper.
     */
    protected void exitRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.exitRoom();
        }
    }

    //多房间通话
    protected void connectOtherRoom(String param) {
        // The param string goes to the SDK untouched, and this class does no parsing or validation
        // of it.
        if (mTRTCCloud != null) {
            mTRTCCloud.ConnectOtherRoom(param);
        }
    }

    protected void disconnectOtherRoom() {
        if (mTRTCCloud != null) {
            mTRTCCloud.DisconnectOtherRoom();
        }
    }

    //视频预览
    protected void startLocalPreview(boolean max, TXCloudVideoView view) {
        // The boolean and the view are passed straight through, and a null engine means no preview
        // starts and no error is reported.
        if (mTRTCCloud != null) {
            mTRTCCloud.startLocalPreview(max,view);
        }
    }

    protected void stopLocalPreview() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
        }
    }

    protected void startRemoteView(String userId, TXCloudVideoView view) {
        if (mTRTCCloud != null) {
            mTRTCCloud.startRemoteView(userId, view);
        }
    }

    protected void stopRemoteView(String userId) {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopRemoteView(userId);
        }
    }

    protected void stopAllRemoteView() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopAllRemoteView();
        }
    }

    protected void muteLocalVideo(boolean mute) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteLocalVideo(mute);
        }
    }

    protected void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam params) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setVideoEncoderParam(params);
        }
    }

    protected void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalRenderParams(params);
        }
    }

    protected void switchRole(int role) {
        if (mTRTCCloud != null) {
            mTRTCCloud.switchRole(role);
        }
    }

    protected void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam params) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setNetworkQosParam(params);
        }
    }

    protected void setLocalViewFillMode(int mode) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalViewFillMode(mode);
        }
    }

    protected void setRemoteViewFillMode(String userId, int mode) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setRemoteViewFillMode(userId, mode);
        }
    }

    public void setLocalViewRotation(int rotation) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalViewRotation(rotation);
        }
    }

    public void setRemoteViewRotation(String userId, int rotation) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setRemoteViewRotation(userId, rotation);
        }
    }

    protected void setVideoEncoderRotation(int rotation) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setVideoEncoderRotation(rotation);
        }
    }

    protected void setGSensorMode(int mode) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setGSensorMode(mode);
        }
    }

    /**
     * Returns the SDK's int result, or 0 when there is no engine, so a result of 0 alone does not
     * show that the engine existed.
     */
    protected int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam smallVideoEncParam) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.enableEncSmallVideoStream(enable, smallVideoEncParam);
        }
        return 0;
    }

    /**
     * Same fallback as the small-stream toggle above: 0 when the engine is null, otherwise the
     * SDK's own return value.
     */
    protected int setRemoteVideoStreamType(String userId, int type) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.setRemoteVideoStreamType(userId, type);
        }
        return 0;
    }

    /**
     * Returns the constant 0 on both paths, so the SDK call's outcome is never passed back to
     * callers.
     */
    protected int setPriorRemoteVideoStreamType(int type) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setPriorRemoteVideoStreamType(type);
        }
        return 0;
    }

    //音频相关
    protected void startLocalAudio() {
        // Starts local audio capture through the engine, with the same silent no-op when the
        // engine is null.
        if (mTRTCCloud != null) {
            mTRTCCloud.startLocalAudio();
        }
    }

    protected void stopLocalAudio() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
        }
    }

    protected void muteLocalAudio(boolean mute) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteLocalAudio(mute);
        }
    }

    protected void setAudioRoute(int route) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setAudioRoute(route);
        }
    }

    protected void muteRemoteAudio(String userId, boolean mute) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteRemoteAudio(userId, mute);
        }
    }

    protected void muteAllRemoteAudio(boolean mute) {
        if (mTRTCCloud != null) {
            mTRTCCloud.muteAllRemoteAudio(mute);
        }
    }

    protected void setRemoteAudioVolume(String userId, int volume) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setRemoteAudioVolume(userId, volume);
        }
    }

    /**
     * The intervals value is forwarded as is, and this class applies no range checks to it.
     */
    protected void enableAudioVolumeEvaluation(int intervals) {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableAudioVolumeEvaluation(intervals);
        }
    }

    protected void switchCamera() {
        if (mTRTCCloud != null) {
            mTRTCCloud.switchCamera();
        }
    }

    /**
     * When the engine is missing this reports false, so callers see the capability as unsupported
     * rather than unknown.
     */
    protected boolean isCameraZoomSupported() {
        if (mTRTCCloud != null) {
            return mTRTCCloud.isCameraZoomSupported();
        }
        return false;
    }

    protected void setZoom(int distance) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setZoom(distance);
        }
    }

    protected boolean isCameraTorchSupported() {
        if (mTRTCCloud != null) {
            return mTRTCCloud.isCameraTorchSupported();
        }
        return false;
    }

    /**
     * False covers both an SDK refusal and a missing engine, and the two cases cannot be told
     * apart from the return value.
     */
    protected boolean enableTorch(boolean enable) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.enableTorch(enable);
        }
        return false;
    }

    /**
     * Gives the same false fallback as the other capability checks when no engine exists.
     */
    protected boolean isCameraFocusPositionInPreviewSupported() {
        if (mTRTCCloud != null) {
            return mTRTCCloud.isCameraFocusPositionInPreviewSupported();
        }
        return false;
    }

    protected void setFocusPosition(int x, int y) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setFocusPosition(x, y);
        }
    }

    protected boolean isCameraAutoFocusFaceModeSupported() {
        if (mTRTCCloud != null) {
            return mTRTCCloud.isCameraAutoFocusFaceModeSupported();
        }
        return false;
    }

    protected void setBeautyStyle(int beautyStyle, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setBeautyStyle(beautyStyle, beautyLevel, whitenessLevel, ruddinessLevel);
        }
    }

    protected void setFilter(Bitmap image) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setFilter(image);
        }
    }

    protected void setFilterConcentration(float concentration) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setFilterConcentration(concentration);
        }
    }

    /**
     * Position and width are forwarded untouched, and their units and ranges are whatever the SDK
     * expects.
     */
    protected void setWatermark(Bitmap watermark, int streamType, float x, float y, float width) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setWatermark(watermark, streamType, x, y, width);
        }
    }

    protected void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
        if (mTRTCCloud != null) {
            mTRTCCloud.startRemoteSubStreamView(userId, view);
        }
    }

    protected void stopRemoteSubStreamView(String userId) {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopRemoteSubStreamView(userId);
        }
    }

    protected void setRemoteSubStreamViewFillMode(String userId, int fillMode) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setRemoteSubStreamViewFillMode(userId, fillMode);
        }
    }

    protected void enableCustomVideoCapture(boolean enable) {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(enable);
        }
    }

    protected void sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame frame) {
        if (mTRTCCloud != null) {
            mTRTCCloud.sendCustomVideoData(frame);
        }
    }

    /**
     * Returns the SDK's int result, or 0 without an engine, and the listener passed in is not
     * stored by this class.
     */
    protected int setLocalVideoRenderListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoRenderListener renderListener) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.setLocalVideoRenderListener(pixelFormat, bufferType, renderListener);
        }
        return 0;
    }

    protected int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoRenderListener renderListener) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.setRemoteVideoRenderListener(userId, pixelFormat, bufferType, renderListener);
        }
        return 0;
    }

    protected void enableCustomAudioCapture(boolean enable) {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomAudioCapture(enable);
        }
    }

    protected void sendCustomAudioData(TRTCCloudDef.TRTCAudioFrame frame) {
        if (mTRTCCloud != null) {
            mTRTCCloud.sendCustomAudioData(frame);
        }
    }

    /**
     * Returns the SDK's send result, or false when there is no engine, so false does not by itself
     * mean the SDK rejected the message.
     */
    protected boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.sendCustomCmdMsg(cmdID, data, reliable, ordered);
        }
        return false;
    }

    /**
     * Mirrors sendCustomCmdMsg: false is returned either from the SDK or because the engine is
     * null.
     */
    protected boolean sendSEIMsg(byte[] data, int repeatCount) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.sendSEIMsg(data, repeatCount);
        }
        return false;
    }

    protected void playBGM(String path, TRTCCloud.BGMNotify bgmNotify) {
        if (mTRTCCloud != null) {
            mTRTCCloud.playBGM(path, bgmNotify);
        }
    }

    protected void stopBGM() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopBGM();
        }
    }

    protected void pauseBGM() {
        if (mTRTCCloud != null) {
            mTRTCCloud.pauseBGM();
        }
    }

    protected void resumeBGM() {
        if (mTRTCCloud != null) {
            mTRTCCloud.resumeBGM();
        }
    }

    /**
     * Returns 0 both when the engine is missing and when the SDK reports 0 for the path.
     */
    protected int getBGMDuration(String path) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.getBGMDuration(path);
        }
        return 0;
    }

    /**
     * Returns the SDK's int result for the seek, with 0 as the fallback when there is no engine.
     */
    protected int setBGMPosition(int pos) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.setBGMPosition(pos);
        }
        return 0;
    }

    protected void setMicVolumeOnMixing(int volume) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setMicVolumeOnMixing(volume);
        }
    }

    protected void setBGMVolume(int volume) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setBGMVolume(volume);
        }
    }

    protected void setReverbType(int model) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setReverbType(model);
        }
    }

    /**
     * False means either that the SDK declined the voice-changer type or that there is no engine.
     */
    protected boolean setVoiceChangerType(int model) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.setVoiceChangerType(model);
        }
        return false;
    }

    protected void startSpeedTest(int sdkAppId, String userId, String userSig) {
        if (mTRTCCloud != null) {
            // The app id, user id and signature go to the SDK as given, and this class keeps no
            // copy of them.
            mTRTCCloud.startSpeedTest(sdkAppId, userId, userSig);
        }
    }

    protected void stopSpeedTest() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopSpeedTest();
        }
    }

    //日志相关
    public static String getSDKVersion() {
        // Static, so it works before any instance is built and without a context.
        return TXCCommonUtil.getSDKVersionStr();
    }

    public static void setLogLevel(int level) {
        // Goes through the static TXCLog, so the level applies process-wide and not to one room.
        TXCLog.setLevel(level);
    }

    public void setConsoleEnabled(boolean enabled) {
        // An instance method, but it only calls the static TXCLog, so the setting is not tied to
        // this object.
        TXCLog.setConsoleEnabled(enabled);
    }

    public static void setLogCompressEnabled(boolean enabled) {
        // Static pass-through to TXCLog, affecting logging for the whole process.
        TXCLog.setLogCompressEnabled(enabled);
    }

    public static void setLogDirPath(String path) {
        // The directory path is handed to TXCLog unchanged, with no checks here that it exists or
        // is writable.
        TXCLog.setLogDirPath(path);
    }

}
