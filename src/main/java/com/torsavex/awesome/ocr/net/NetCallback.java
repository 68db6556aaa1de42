/*
 * Generic result callback: onSuccess receives the parsed data, and onError receives an integer
 * code and a message.
 */
package com.torsavex.awesome.ocr.net;

public interface NetCallback<T> {
    void onSuccess(T data);

    void onError(int errorCode, String errorMsg);
}
