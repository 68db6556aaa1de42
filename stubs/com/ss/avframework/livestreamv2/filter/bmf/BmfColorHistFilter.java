/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.filter.bmf.BmfColorHistFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.filter.bmf;

public class BmfColorHistFilter {
    public static com.ss.avframework.livestreamv2.filter.bmf.BmfColorHistFilter Create(org.json.JSONObject config, com.ss.avframework.livestreamv2.filter.bmf.BmfColorHistFilter.ResultCallback callback) { return null; }
    public void enable(boolean enable) {  }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void release() {  }

    public static class ResultCallback {
    }
}
