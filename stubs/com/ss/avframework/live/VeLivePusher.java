/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.VeLivePusher (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live;

/**
 * Every method here is an interface default that does nothing. Int results are 0, and isMute,
 * isPushing and isScreenRecording give false. Each getter for a device, manager, player, capture
 * type or configuration gives null, so a call chained on getCameraDevice, getMixerManager or
 * createPlayer throws a NullPointerException. Setters keep nothing, so a configuration that is set
 * is not read back, and observers, listeners and snapshot callbacks handed in are never invoked.
 */
public interface VeLivePusher {
    default int addAudioFrameListener(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioFrameListener listener) { return 0; }
    default int addVideoFrameFilter(com.ss.avframework.live.VeLivePusherDef.VeLivePixelFormat videoFormat, com.ss.avframework.live.VeLivePusherDef.VeLiveVideoBufferType bufferType, com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameFilter filter) { return 0; }
    default int addVideoFrameListener(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameListener listener) { return 0; }
    default com.ss.avframework.live.VeLiveMediaPlayer createPlayer() { return null; }
    default com.ss.avframework.live.VeLiveAudioDevice getAudioDevice() { return null; }
    default com.ss.avframework.live.VeLivePusherDef.VeLiveAudioEncoderConfiguration getAudioEncoderConfiguration() { return null; }
    default com.ss.avframework.live.VeLiveCameraDevice getCameraDevice() { return null; }
    default com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCaptureType getCurrentAudioCaptureType() { return null; }
    default com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureType getCurrentVideoCaptureType() { return null; }
    default com.ss.avframework.live.VeLiveMixerManager getMixerManager() { return null; }
    default com.ss.avframework.live.VeLiveVideoEffectManager getVideoEffectManager() { return null; }
    default com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEncoderConfiguration getVideoEncoderConfiguration() { return null; }
    default boolean isMute() { return false; }
    default boolean isPushing() { return false; }
    default boolean isScreenRecording() { return false; }
    default int pushExternalAudioFrame(com.ss.avframework.live.VeLiveAudioFrame frame) { return 0; }
    default int pushExternalVideoFrame(com.ss.avframework.live.VeLiveVideoFrame frame) { return 0; }
    default void release() {  }
    default int removeAudioFrameListener(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioFrameListener listener) { return 0; }
    default int removeVideoFrameFilter(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameFilter filter) { return 0; }
    default int removeVideoFrameListener(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameListener listener) { return 0; }
    default int sendSeiMessage(String key, java.lang.Object value, int repeatCount, boolean isKeyFrame, boolean allowsCovered) { return 0; }
    default void setAudioEncoderConfiguration(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioEncoderConfiguration config) {  }
    default void setAudioFrameFilter(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioFrameFilter filter) {  }
    default void setMute(boolean isMute) {  }
    default void setObserver(com.ss.avframework.live.VeLivePusherObserver observer) {  }
    default void setOrientation(com.ss.avframework.live.VeLivePusherDef.VeLiveOrientation orientation) {  }
    default int setProperty(String key, java.lang.Object value) { return 0; }
    default void setRenderFillMode(com.ss.avframework.live.VeLivePusherDef.VeLivePusherRenderMode mode) {  }
    default void setRenderView(android.view.View view) {  }
    default void setStatisticsObserver(com.ss.avframework.live.VeLivePusherDef.VeLivePusherStatisticsObserver observer, int period) {  }
    default void setVideoEncoderConfiguration(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEncoderConfiguration config) {  }
    default void setVideoMirror(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoMirrorType mirrorType, boolean isMirror) {  }
    default int setWatermark(android.graphics.Bitmap image, float x, float y, float width) { return 0; }
    default void snapshot(com.ss.avframework.live.VeLivePusherDef.VeLiveSnapshotListener listener) {  }
    default void startAudioCapture(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCaptureType captureType) {  }
    default void startFileRecording(java.lang.String file, com.ss.avframework.live.VeLivePusherDef.VeLiveFileRecorderConfiguration config, com.ss.avframework.live.VeLivePusherDef.VeLiveFileRecordingListener listener) {  }
    default void startMixSystemAudio() {  }
    default void startPush(java.lang.String pushUrl) {  }
    default void startPushWithUrls(java.lang.String[] pushUrls) {  }
    default void startVideoCapture(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureType captureType) {  }
    default void stopAudioCapture() {  }
    default void stopFileRecording() {  }
    default void stopMixSystemAudio() {  }
    default void stopPush() {  }
    default void stopVideoCapture() {  }
    default void switchAudioCapture(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCaptureType captureType) {  }
    default void switchVideoCapture(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureType videoCaptureDevice) {  }
    default void updateCustomImage(android.graphics.Bitmap image) {  }
}
