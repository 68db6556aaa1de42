// Stand-in for the Tencent TRTC SDK: the real-time audio/video room. No room can be entered
// here; calls do nothing, queries answer "not supported", and the listener hears nothing.
// addListener/removeListener, startLocalAudio(int), enableAudioVolumeEvaluation(boolean, params) and
// setLocalVideoProcessListener were added from the Kotlin caller com/torsavex/awesome/live/rtc/tencent/TRtcRoom.kt.
package com.tencent.trtc;

public class TRTCCloud {
    private static TRTCCloud instance;

    public interface BGMNotify {
    }
    public void ConnectOtherRoom(java.lang.String a0) { }
    public void DisconnectOtherRoom() { }
    public static synchronized void destroySharedInstance() {
        instance = null;
    }
    public void enableAudioVolumeEvaluation(int a0) { }
    public void enableAudioVolumeEvaluation(int a0, boolean a1) { }
    public void enableCustomAudioCapture(boolean a0) { }
    public void enableCustomVideoCapture(boolean a0) { }
    public boolean enableTorch(boolean a0) { return false; }
    public void exitRoom() { }
    /**
     * This always returns 0 here, while the SDK returns the music file's length in milliseconds.
     */
    public int getBGMDuration(java.lang.String a0) { return 0; }
    public boolean isCameraAutoFocusFaceModeSupported() { return false; }
    public boolean isCameraFocusPositionInPreviewSupported() { return false; }
    public boolean isCameraTorchSupported() { return false; }
    public boolean isCameraZoomSupported() { return false; }
    public void muteAllRemoteAudio(boolean a0) { }
    public void muteLocalAudio(boolean a0) { }
    public void muteLocalVideo(boolean a0) { }
    public void muteRemoteAudio(java.lang.String a0, boolean a1) { }
    public void muteRemoteVideoStream(java.lang.String a0, int a1, boolean a2) { }
    public void pauseBGM() { }
    public void resumeBGM() { }
    /**
     * This always returns false, so every custom message counts as not sent; the SDK returns true
     * when it sends one.
     */
    public boolean sendCustomCmdMsg(int a0, byte[] a1, boolean a2, boolean a3) { return false; }
    public boolean sendSEIMsg(byte[] a0, int a1) { return false; }
    public void setAudioRoute(int a0) { }
    /**
     * This returns -1, the SDK's failure value, whereas the SDK returns 0 when the seek succeeds.
     */
    public int setBGMPosition(int a0) { return -1; }
    public void setBGMVolume(int a0) { }
    public void setBeautyStyle(int a0, int a1, int a2, int a3) { }
    public void setFilter(android.graphics.Bitmap a0) { }
    public void setFilterConcentration(float a0) { }
    public void setFocusPosition(int a0, int a1) { }
    public void setGSensorMode(int a0) { }
    public void setListener(com.tencent.trtc.TRTCCloudListener a0) { }
    public void setLocalViewFillMode(int a0) { }
    public void setLocalViewRotation(int a0) { }
    public void setMicVolumeOnMixing(int a0) { }
    public void setPriorRemoteVideoStreamType(int a0) { }
    public void setRemoteAudioVolume(java.lang.String a0, int a1) { }
    public void setRemoteSubStreamViewFillMode(java.lang.String a0, int a1) { }
    /**
     * This returns -1 here, while the SDK returns 0 on success.
     */
    public int setRemoteVideoStreamType(java.lang.String a0, int a1) { return -1; }
    public void setRemoteViewFillMode(java.lang.String a0, int a1) { }
    public void setRemoteViewRotation(java.lang.String a0, int a1) { }
    public void setReverbType(int a0) { }
    public void setVideoEncoderRotation(int a0) { }
    public boolean setVoiceChangerType(int a0) { return false; }
    public void setWatermark(android.graphics.Bitmap a0, int a1, float a2, float a3, float a4) { }
    public void setZoom(int a0) { }
    /**
     * The context is ignored and no engine is set up, whereas the SDK uses the context to
     * initialise its engine.
     */
    public static synchronized TRTCCloud sharedInstance(android.content.Context a0) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }
    public void startLocalAudio() { }
    public void startLocalPreview(boolean a0, com.tencent.rtmp.ui.TXCloudVideoView a1) { }
    public void startRemoteSubStreamView(java.lang.String a0, com.tencent.rtmp.ui.TXCloudVideoView a1) { }
    public void startRemoteView(java.lang.String a0, com.tencent.rtmp.ui.TXCloudVideoView a1) { }
    public void startRemoteView(java.lang.String a0, int a1, com.tencent.rtmp.ui.TXCloudVideoView a2) { }
    public void startSpeedTest(int a0, java.lang.String a1, java.lang.String a2) { }
    public void stopAllRemoteView() { }
    public void stopBGM() { }
    public void stopLocalAudio() { }
    public void stopLocalPreview() { }
    public void stopRemoteSubStreamView(java.lang.String a0) { }
    public void stopRemoteView(java.lang.String a0) { }
    public void stopRemoteView(java.lang.String a0, int a1) { }
    public void stopSpeedTest() { }
    public void switchCamera() { }
    public void switchRole(int a0) { }
    public void switchRoom(com.tencent.trtc.TRTCCloudDef.TRTCSwitchRoomConfig a0) { }
    /**
     * 0 is the SDK's success code, so the caller sees the small stream as enabled though nothing
     * is encoded.
     */
    public int enableEncSmallVideoStream(boolean a0, com.tencent.trtc.TRTCCloudDef.TRTCVideoEncParam a1) { return 0; }
    public void enterRoom(com.tencent.trtc.TRTCCloudDef.TRTCParams a0, int a1) { }
    public void playBGM(java.lang.String a0, com.tencent.trtc.TRTCCloud.BGMNotify a1) { }
    public void sendCustomAudioData(com.tencent.trtc.TRTCCloudDef.TRTCAudioFrame a0) { }
    public void sendCustomVideoData(com.tencent.trtc.TRTCCloudDef.TRTCVideoFrame a0) { }
    public void setAudioFrameListener(com.tencent.trtc.TRTCCloudListener.TRTCAudioFrameListener a0) { }
    /**
     * 0 reports success as in the SDK, but the listener is dropped and never gets a frame.
     */
    public int setLocalVideoRenderListener(int a0, int a1, com.tencent.trtc.TRTCCloudListener.TRTCVideoRenderListener a2) { return 0; }
    public static void setLogListener(com.tencent.trtc.TRTCCloudListener.TRTCLogListener a0) { }
    public void setMixTranscodingConfig(com.tencent.trtc.TRTCCloudDef.TRTCTranscodingConfig a0) { }
    public void setNetworkQosParam(com.tencent.trtc.TRTCCloudDef.TRTCNetworkQosParam a0) { }
    public void setRemoteRenderParams(java.lang.String a0, int a1, com.tencent.trtc.TRTCCloudDef.TRTCRenderParams a2) { }
    /**
     * As with the local form, this returns 0 for success, and no remote frame ever reaches the
     * listener.
     */
    public int setRemoteVideoRenderListener(java.lang.String a0, int a1, int a2, com.tencent.trtc.TRTCCloudListener.TRTCVideoRenderListener a3) { return 0; }
    public void setVideoEncoderParam(com.tencent.trtc.TRTCCloudDef.TRTCVideoEncParam a0) { }
    public void setLocalRenderParams(com.tencent.trtc.TRTCCloudDef.TRTCRenderParams a0) { }
    public void addListener(com.tencent.trtc.TRTCCloudListener a0) { }
    public void removeListener(com.tencent.trtc.TRTCCloudListener a0) { }
    public void startLocalAudio(int quality) { }
    public void enableAudioVolumeEvaluation(boolean enable, com.tencent.trtc.TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) { }
    /** TRtcRoom passes a null listener to detach local video processing; nothing is attached here. */
    public void setLocalVideoProcessListener(int pixelFormat, int bufferType, com.tencent.trtc.TRTCCloudListener.TRTCVideoFrameListener listener) { }
}
