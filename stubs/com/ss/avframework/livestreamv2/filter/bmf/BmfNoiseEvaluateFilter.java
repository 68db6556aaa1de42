/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.filter.bmf.BmfNoiseEvaluateFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.filter.bmf;

public class BmfNoiseEvaluateFilter {
    public static com.ss.avframework.livestreamv2.filter.bmf.BmfNoiseEvaluateFilter Create(android.content.Context context, org.json.JSONObject param, android.os.Handler callbackHandler, android.os.Handler workHandler) { return null; }
    public boolean enable() { return false; }
    public void enable(boolean enable) {  }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void release() {  }
}
