/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.filter.video.bmf.BmfColorHistFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.filter.video.bmf;

public class BmfColorHistFilter {
    public static BmfColorHistFilter Create(org.json.JSONObject params, Callback callback) { return null; }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void release() {  }

    public static interface Callback {
        void onHist(String hist, long timestamp);
    }
}
