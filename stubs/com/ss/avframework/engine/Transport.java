/*
 * Stand-in for the live-streaming engine class com.ss.avframework.engine.Transport (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.engine;

/**
 * Every method in this stub has an empty body or a fixed answer: getInt64Value gives 0, getString
 * null and setupUrl false. getParameter builds a new empty TEBundle on each call, so values passed
 * to setParameter are never read back.
 */
public class Transport {
    public static void EnableVideoFrameStatistics(boolean enable) {  }
    public static void ResetSeiMgr() {  }
    public static void SetSeiSourceAble(boolean enable) {  }
    public void abortRequest() {  }
    public void addSeiField(String key, java.lang.Object value, int repeatCount, long timestamp, boolean keyFrameOnly, boolean allowsCovered) {  }
    public void addUserMetaData(java.lang.String key, java.lang.String value, int rate) {  }
    public void clearNetInfoInt64Value() {  }
    protected void finalize() {  }
    public long getInt64Value(int key) { return 0L; }
    public com.ss.avframework.utils.TEBundle getParameter() { return new com.ss.avframework.utils.TEBundle(); }
    public void getStaticsReport(com.ss.avframework.live.statistics.VeLivePusherStatisticsExt.StaticsReportExt staticsReport) {  }
    public java.lang.String getString(int key) { return null; }
    public void onEvent(int type, int code, int extra, String message) {  }
    public void registerFeedbackObserber(com.ss.avframework.engine.Transport.FeedbackObserver observer) {  }
    public void release() {  }
    public void sendPacket(com.ss.avframework.engine.Transport.MediaPacket packet) {  }
    public void setEventObserver(com.ss.avframework.engine.Transport.EventObserver eventObserver) {  }
    public void setParameter(com.ss.avframework.utils.TEBundle parameter) {  }
    public void setPushStreamStallRecorder(com.ss.avframework.transport.PushStreamStallRecorder pushStreamStallRecorder) {  }
    public boolean setupUrl(java.lang.String url) { return false; }
    public void transReconnectProc() {  }
    public void transReconnectStart(java.lang.String liveStreamUrl) {  }
    public void transReconnectStop() {  }
    public void unRegisterFeedbackObserber(com.ss.avframework.engine.Transport.FeedbackObserver observer) {  }

    public static interface EventObserver {
        default void onTransportEvent(int msg_id, int ret, long audioDuration, java.lang.String description) {  }
    }

    public static class FeedbackObserver {
    }

    public static class MediaPacket {
        public java.nio.ByteBuffer buffer;
        public int flags;
        public boolean isVideo;
    }
}
