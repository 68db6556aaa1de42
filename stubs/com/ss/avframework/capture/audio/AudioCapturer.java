/*
 * Stand-in for the live-streaming engine class com.ss.avframework.capture.audio.AudioCapturer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.capture.audio;

public class AudioCapturer {
    public boolean mMute;
    public boolean isMute() { return mMute; }
    public void mute(boolean mute) { mMute = mute; }
    public void nativeAdaptedOutputFormat(int sampleRate, int channels, int bitDepth) {  }
    protected void nativeOnData(java.nio.Buffer buffer, int samples, int sampleRate, int channels, long ptsUs) {  }
    public void nativeOnData(java.nio.ByteBuffer buffer, int samples, int sampleRate, int channels, long ptsUs) {  }
    public void onAudioCaptureError(int errno, java.lang.Exception exception) {  }
    public void onCalculatePcmPowerEvent(int power) {  }
    public void release() {  }
    public void setAudioDeviceModule(com.ss.avframework.engine.AudioDeviceModule audioDeviceModule) {  }
    public void setAudioQuantizeGapPeriod(int period) {  }
    public void setCalculatePcmPowerEventObserver(com.ss.avframework.engine.AudioSource.PowerObserver observer) {  }
    public void setOutputFormat(int sampleRate, int channels, int bitDepth) {  }
    public void start() {  }
    public int status() { return 0; }
    public void stop() {  }
    public int updateChannel() { return 0; }

    public static interface AudioCaptureObserver {
        default void onAudioCaptureError(int errorCode, java.lang.Exception exception) {  }
    }
}
