package com.torsavex.awesome.wvcache;

public interface IDebugResultListener {
    /**
     * Callback taking a host, a success flag and a failure message.
     */
    void onResult(String host, boolean isSucc, String failMsg);

    boolean isDebugEnabled();

    /**
     * Told when a preload API's CORS preflight (OPTIONS) was answered locally; nothing by default.
     */
    default void onOptionsIntercepted(String h5Url, String apiUrl, java.util.Map<String, String> responseHeaders) {
    }

    /**
     * Told the performance timing of a page and whether an offline package served it; nothing by
     * default.
     */
    default void onPerformanceTiming(String url, boolean isOffline, String timing) {
    }
}
