// Stand-in for the ByteDance TTNet retrofit fork: a response with its body.
package com.bytedance.retrofit2;

public final class SsResponse<T> {
    private final int mCode;
    private final T mBody;

    public SsResponse(int code, T body) {
        mCode = code;
        mBody = body;
    }

    public int code() {
        return mCode;
    }

    public boolean isSuccessful() {
        return mCode >= 200 && mCode < 300;
    }

    public T body() {
        return mBody;
    }
}
