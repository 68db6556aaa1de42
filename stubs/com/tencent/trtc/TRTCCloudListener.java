// Stand-in for the Tencent TRTC SDK: room event callbacks; all no-ops, never called here.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public interface TRTCAudioFrameListener {
            default void onCapturedAudioFrame(com.tencent.trtc.TRTCCloudDef.TRTCAudioFrame a0) { }
            default void onMixedPlayAudioFrame(com.tencent.trtc.TRTCCloudDef.TRTCAudioFrame a0) { }
            default void onPlayAudioFrame(com.tencent.trtc.TRTCCloudDef.TRTCAudioFrame a0, java.lang.String a1) { }
    }
    public interface TRTCLogListener {
            default void onLog(java.lang.String a0, int a1, java.lang.String a2) { }
    }
    /**
     * This interface is empty in this stub, so an implementer has nothing to write. In the SDK it
     * declares onRenderVideoFrame, which receives each video frame that is to be rendered.
     */
    public interface TRTCVideoRenderListener {
    }
    public interface TRTCVideoFrameListener {
            void onGLContextCreated();
            int onProcessVideoFrame(com.tencent.trtc.TRTCCloudDef.TRTCVideoFrame a0, com.tencent.trtc.TRTCCloudDef.TRTCVideoFrame a1);
            void onGLContextDestory();
    }
    public void onAudioEffectFinished(int a0, int a1) { }
    public void onAudioRouteChanged(int a0, int a1) { }
    public void onCameraDidReady() { }
    public void onCdnStreamStateChanged(java.lang.String a0, int a1, int a2, java.lang.String a3, android.os.Bundle a4) { }
    public void onConnectOtherRoom(java.lang.String a0, int a1, java.lang.String a2) { }
    public void onConnectionLost() { }
    public void onConnectionRecovery() { }
    public void onDisConnectOtherRoom(int a0, java.lang.String a1) { }
    public void onEnterRoom(long a0) { }
    public void onError(int a0, java.lang.String a1, android.os.Bundle a2) { }
    public void onExitRoom(int a0) { }
    public void onFirstAudioFrame(java.lang.String a0) { }
    public void onFirstVideoFrame(java.lang.String a0, int a1, int a2, int a3) { }
    public void onLocalRecordBegin(int a0, java.lang.String a1) { }
    public void onLocalRecordComplete(int a0, java.lang.String a1) { }
    public void onLocalRecording(long a0, java.lang.String a1) { }
    public void onMicDidReady() { }
    public void onMissCustomCmdMsg(java.lang.String a0, int a1, int a2, int a3) { }
    public void onNetworkQuality(com.tencent.trtc.TRTCCloudDef.TRTCQuality a0, java.util.ArrayList<com.tencent.trtc.TRTCCloudDef.TRTCQuality> a1) { }
    public void onRecvCustomCmdMsg(java.lang.String a0, int a1, int a2, byte[] a3) { }
    public void onRecvSEIMsg(java.lang.String a0, byte[] a1) { }
    public void onRemoteAudioStatusUpdated(java.lang.String a0, int a1, int a2, android.os.Bundle a3) { }
    public void onRemoteUserEnterRoom(java.lang.String a0) { }
    public void onRemoteUserLeaveRoom(java.lang.String a0, int a1) { }
    public void onRemoteVideoStatusUpdated(java.lang.String a0, int a1, int a2, int a3, android.os.Bundle a4) { }
    public void onScreenCapturePaused() { }
    public void onScreenCaptureResumed() { }
    public void onScreenCaptureStarted() { }
    public void onScreenCaptureStopped(int a0) { }
    public void onSendFirstLocalAudioFrame() { }
    public void onSendFirstLocalVideoFrame(int a0) { }
    public void onSetMixTranscodingConfig(int a0, java.lang.String a1) { }
    public void onSpeedTest(com.tencent.trtc.TRTCCloudDef.TRTCSpeedTestResult a0, int a1, int a2) { }
    public void onSpeedTestResult(com.tencent.trtc.TRTCCloudDef.TRTCSpeedTestResult a0) { }
    public void onStartPublishCDNStream(int a0, java.lang.String a1) { }
    public void onStartPublishMediaStream(java.lang.String a0, int a1, java.lang.String a2, android.os.Bundle a3) { }
    public void onStartPublishing(int a0, java.lang.String a1) { }
    public void onStatistics(com.tencent.trtc.TRTCStatistics a0) { }
    public void onStopPublishCDNStream(int a0, java.lang.String a1) { }
    public void onStopPublishMediaStream(java.lang.String a0, int a1, java.lang.String a2, android.os.Bundle a3) { }
    public void onStopPublishing(int a0, java.lang.String a1) { }
    public void onSwitchRole(int a0, java.lang.String a1) { }
    public void onSwitchRoom(int a0, java.lang.String a1) { }
    public void onTryToReconnect() { }
    public void onUpdatePublishMediaStream(java.lang.String a0, int a1, java.lang.String a2, android.os.Bundle a3) { }
    public void onUserAudioAvailable(java.lang.String a0, boolean a1) { }
    public void onUserEnter(java.lang.String a0) { }
    public void onUserExit(java.lang.String a0, int a1) { }
    public void onUserSubStreamAvailable(java.lang.String a0, boolean a1) { }
    public void onUserVideoAvailable(java.lang.String a0, boolean a1) { }
    public void onUserVideoSizeChanged(java.lang.String a0, int a1, int a2, int a3) { }
    public void onUserVoiceVolume(java.util.ArrayList<com.tencent.trtc.TRTCCloudDef.TRTCVolumeInfo> a0, int a1) { }
    public void onWarning(int a0, java.lang.String a1, android.os.Bundle a2) { }
}
