/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.mediastream.VeLiveTransportSendStallStatics (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.mediastream;

public class VeLiveTransportSendStallStatics {
    public void accumulate(com.ss.avframework.live.mediastream.VeLiveTransportSendStallStatics pushStreamStatistic) {  }
    public void getTransportSendStallLog(org.json.JSONObject logData) {  }
    public void reset() {  }
    public void setReconnectCost(long reconnectCost) {  }
    public void setTransportSendStallParam(boolean isAudio, int stallReason, long stallTime) {  }
}
