/*
 * Stand-in for the live-streaming engine class com.ss.avframework.transport.RTMPReconnectHelper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.transport;

public class RTMPReconnectHelper {
    public RTMPReconnectHelper() { }
    public RTMPReconnectHelper(com.ss.avframework.utils.TEBundle helperArgs, Notify notify) { }
    public void OnEvent(int msg_id, int ret, long audioDuration, java.lang.String description) {  }
    public int getCurrentRetryCount() { return 0; }
    public int getStreamRetryCount() { return 0; }
    public void release() {  }
    public void resetLightWeightReconnectParams() {  }

    public static interface Notify {
        void onNotify(int msgId, int ret, long val2, String description);
    }
}
