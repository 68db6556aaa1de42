/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.filter.bmf.BmfBrightenFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.filter.bmf;

public class BmfBrightenFilter {
    public static com.ss.avframework.livestreamv2.filter.bmf.BmfBrightenFilter Create(android.content.Context context, org.json.JSONObject param, com.ss.avframework.livestreamv2.filter.bmf.BmfBrightenFilter.Listener listener) { return null; }
    public boolean enable() { return false; }
    public void enable(boolean enable) {  }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void release() {  }

    public static class Listener {
    }
}
