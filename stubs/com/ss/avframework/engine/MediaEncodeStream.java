/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.MediaEncodeStream (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class MediaEncodeStream extends com.ss.avframework.engine.MediaEditorStream {
    public void addTrack(com.ss.avframework.engine.AudioTrack track) {  }
    public void addTrack(com.ss.avframework.engine.VideoTrack track) {  }
    public boolean containTrack(com.ss.avframework.engine.VideoTrack videoTrack) { return false; }
    public com.ss.avframework.mixer.AudioMixer getAudioMixer() { return null; }
    public com.ss.avframework.engine.AudioSink getAudioSink() { return null; }
    public com.ss.avframework.utils.TEBundle getParameter() { return new com.ss.avframework.utils.TEBundle(); }
    public void getStaticsReport(com.ss.avframework.live.statistics.VeLivePusherStatisticsExt.StaticsReportExt staticsReport) {  }
    public com.ss.avframework.mixer.VideoMixer getVideoMixer() { return null; }
    public com.ss.avframework.engine.VideoSink getVideoSink() { return null; }
    public com.ss.avframework.engine.VsyncModule getVsyncModule() { return null; }
    public void registerObserver(Observer observer) { }
    public void release() {  }
    public void removeTrack(com.ss.avframework.engine.AudioTrack track) {  }
    public void removeTrack(com.ss.avframework.engine.VideoTrack track) {  }
    public void requestIDRFrame() {  }
    public void setAudioBitrate(int audioBitrate) {  }
    public void setEstimateTimeInterval(long intervalMs) {  }
    public void setParameter(com.ss.avframework.utils.TEBundle parameter) {  }
    public void setupTransport(com.ss.avframework.engine.Transport transport) {  }
    public void start() {  }
    public void startRecord(java.lang.String path) {  }
    public void stop() {  }
    public void stopRecord() {  }

    public static interface Observer {
        default void onMediaEncodeStreamEvent(int msg, int code, long value, java.lang.String info) {  }
    }
}
