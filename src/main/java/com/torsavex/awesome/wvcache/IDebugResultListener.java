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
}
