/*
 * A callback that receives a single value of type T.
 */
package com.torsavex.awesome.hybrid.webview.expend;

public interface ValueCallbackWrapper<T> {

    void onReceiveValue(T value);
}
