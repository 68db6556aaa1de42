package com.torsavex.awesome.wvcache;

public interface IDebugResultListener {
    /**
     * Callback taking a host, a success flag and a failure message.
     */
    void onResult(String host, boolean isSucc, String failMsg);

    boolean isDebugEnabled();
}
