/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.core.LiveCore (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.core;

public class LiveCore {
    public static String sUploadLogUUID;
    public static final java.util.concurrent.atomic.AtomicLong sUploadLogIndex = new java.util.concurrent.atomic.AtomicLong(0);
    public com.ss.avframework.engine.AudioDeviceModule getADM() { return null; }
    public com.ss.avframework.livestreamv2.LiveStreamBuilder getBuilder() { return null; }

    public static class Builder {

        public static class ILogMonitor {
            public void onLogMonitor(java.lang.String event, org.json.JSONObject jsonObject) {  }
        }
    }

}
