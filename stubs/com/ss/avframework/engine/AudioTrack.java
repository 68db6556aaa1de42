/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.AudioTrack (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

public class AudioTrack extends com.ss.avframework.engine.MediaTrack {
    public void addAudioSink(com.ss.avframework.engine.AudioSink sink) {  }
    public void getStaticsReport(com.ss.avframework.live.statistics.VeLivePusherStatisticsExt.StaticsReportExt staticsReport) {  }
    public java.lang.String id() { return null; }
    public void release() {  }
    public void removeAudioSink(com.ss.avframework.engine.AudioSink processedSink) {  }
    public void setAudioProcessor(com.ss.avframework.live.filter.audio.VeLiveAudioFrameFilterWrapper audioProcessor) {  }
}
