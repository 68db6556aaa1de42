// Stand-in for the Tencent X5 (TBS) WebView SDK: receives one asynchronous value (the system
// WebView's ValueCallback, so the stand-in WebView can pass it straight through).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
