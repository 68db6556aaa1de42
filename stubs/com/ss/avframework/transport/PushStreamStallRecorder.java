/*
 * Stand-in for the live-streaming engine class com.ss.avframework.transport.PushStreamStallRecorder (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.transport;

public class PushStreamStallRecorder {
    public PushStreamStallRecorder() { }
    public PushStreamStallRecorder(com.ss.avframework.utils.TEBundle bundle, EventObserver eventObserver) { }
    public void release() {  }
    public void start() {  }
    public void stop() {  }

    public static interface EventObserver {
        void onEvent(int eventType, int eventCode, long timestamp, String msg);
    }
}
