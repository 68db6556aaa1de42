/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.filter.bmf.BmfVideoDenoiseFilter (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.filter.bmf;

public class BmfVideoDenoiseFilter {
    public static com.ss.avframework.livestreamv2.filter.bmf.BmfVideoDenoiseFilter Create(android.content.Context context, org.json.JSONObject param, com.ss.avframework.livestreamv2.filter.bmf.BmfVideoDenoiseFilter.Callback listener) { return null; }
    public boolean enable() { return false; }
    public void enable(boolean enable, int strength) {  }
    public org.json.JSONObject getStatus() { return new org.json.JSONObject(); }
    public void release() {  }
    public void updateParams(org.json.JSONObject param) {  }

    public static interface Callback {
    }
}
