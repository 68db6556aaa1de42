/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.VideoTrack (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class VideoTrack extends com.ss.avframework.engine.MediaTrack {
    public VideoTrack() { }
    public VideoTrack(int trackId, com.ss.avframework.engine.MediaSource mediaSource) { }
    public void addVideoSink(com.ss.avframework.engine.VideoSink sink) {  }
    public boolean enable() { return false; }
    public com.ss.avframework.livestreamv2.filter.FilterManager mVideoProcessor;
    public java.util.List<com.ss.avframework.engine.VideoSink> mVideoSinks = new java.util.ArrayList<>();
    public void getStaticsReport(com.ss.avframework.live.statistics.VeLivePusherStatisticsExt.StaticsReportExt staticsReport) {  }
    public java.lang.String id() { return null; }
    public java.lang.String kind() { return null; }
    protected void nativeAddAudioSink(long nativeObj, com.ss.avframework.engine.AudioSink sink) {  }
    protected void nativeAddVideoSink(long nativeObj, com.ss.avframework.engine.VideoSink sink) {  }
    protected boolean nativeGetStaticsReport(long nativeObj, com.ss.avframework.statics.StaticsReport report) { return false; }
    protected void nativeRemoveAudioSink(long nativeObj, com.ss.avframework.engine.AudioSink sink) {  }
    protected void nativeRemoveVideoSink(long nativeObj, com.ss.avframework.engine.VideoSink sink) {  }
    protected void nativeSetVideoProcessor(com.ss.avframework.engine.VideoProcessor processor) {  }
    public void release() {  }
    public void removeVideoSink(com.ss.avframework.engine.VideoSink sink) {  }
    public void setEnable(boolean enable) {  }
    public void setVideoProcessor(com.ss.avframework.engine.VideoProcessor processor) {  }
    public void stop() {  }
}
