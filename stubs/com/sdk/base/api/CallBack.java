// Stand-in for the China Unicom (CUCC) one-key login SDK's CallBack, written from its callers (com.sdk.mobile.manager,
// sdk.auth.onekey.operator.AccessCodeCallback). Callers override either onFailed form; the SDK side calls the 4-argument
// one, which by default hands over to the 3-argument one.
package com.sdk.base.api;

public interface CallBack<T> {
    void onSuccess(int code, String msg, int status, T data, String seq);

    default void onFailed(int code, int status, String msg) {
    }

    default void onFailed(int code, int status, String msg, String seq) {
        onFailed(code, status, msg);
    }
}
