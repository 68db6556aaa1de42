/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.AudioDeviceModule (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

/**
 * Keeps no state: each method has an empty body or returns a fixed default (null, false or zero),
 * and getParameter builds a new TEBundle on every call. A bundle given to setParameter is
 * therefore never read back, and calls such as enableEchoMode or setMicMute leave isEchoMode,
 * isHeadSet and getOption unchanged.
 */
public class AudioDeviceModule {
    public AudioDeviceModule() { }
    public AudioDeviceModule(com.ss.avframework.live.capture.audio.VeLiveAudioDeviceImp audioDevice, android.content.Context context, android.os.Handler workHandler, int admType, int audioScenario, boolean useExternal) { }
    public void addAudioSink(int type, com.ss.avframework.engine.AudioSink captureSink) {  }
    public void clearLogState() {  }
    public com.ss.avframework.engine.AudioDeviceModule.AudioRenderSink createRenderSink() { return null; }
    public void enableAecAutoSwitch(boolean enable) {  }
    public void enableAecOnHeadSetMode(boolean enable) {  }
    public void enableBuiltInAEC(boolean enable) {  }
    public void enableCalculateAudioLoudness(boolean enable) {  }
    public void enableEarMonitorRoute(boolean enable) {  }
    public void enableEchoMode(boolean enable) {  }
    public void enableHardwareEchoMode(boolean enable) {  }
    public void enableNew3ARmsStatistics(boolean enable) {  }
    public void enableOuterAudioFarend(boolean enable) {  }
    public long getCaptureTimeDiff() { return 0L; }
    public int getLatestAudioPts() { return 0; }
    public long getNowTimeDiff() { return 0L; }
    public int getOption(int option) { return 0; }
    public com.ss.avframework.utils.TEBundle getParameter() { return new com.ss.avframework.utils.TEBundle(); }
    public com.ss.avframework.mixer.AudioMixer getRenderMixer() { return null; }
    public String getReportJsonStats() { return null; }
    public int getResetPtsIndex() { return 0; }
    public boolean isEchoMode() { return false; }
    public boolean isHeadSet() { return false; }
    public boolean nativeIsSupportHardwareEarMonitor() { return false; }
    public void pushOuterAudioFarend(java.nio.ByteBuffer data, int sampleRate, int channel, int sampleSize, long timeMs) {  }
    public void release() {  }
    public void removeAudioSink(int type, com.ss.avframework.engine.AudioSink captureSink) {  }
    public void setAudioCaptureObserver(com.ss.avframework.live.capture.audio.VeLiveAudioCapture audioCaptureObserver) {  }
    public void setAudioProcessor(com.ss.avframework.live.filter.audio.VeLiveAudioFrameFilterWrapper audioProcessor) {  }
    public void setAudioQuantizeGapPeriod(int period) {  }
    public void setAudioScenario(int audioScenario) {  }
    public void setMicMute(boolean mute) {  }
    public void setMicVolume(float micVolume) {  }
    public void setParameter(com.ss.avframework.utils.TEBundle parameter) {  }
    public void setTimeSyncMode(int mode) {  }
    public void setupHeadsetListener() {  }
    public void startPlayer() {  }
    public void startRecording() {  }
    public void stopPlayer() {  }
    public void stopRecording() {  }

    public static class AudioRenderSink {
        public void onData(java.nio.Buffer data, int samplesPerChannel, int sampleRate, int channels, long timeUs) {  }
        public void release() {  }
        public void setQuirks(long quirks) {  }
        public void setVolume(float volume) {  }
    }

    public static interface Observer {
        default void onADMInfo(int infoType, int value, long timestampMs) {  }
    }
}
