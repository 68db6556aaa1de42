package com.oblalor.android.network.retrofit;

/**
 * Retrofit service of the message center host, injected into GzMsgRepository; paths are relative
 * to the base URL of the Retrofit instance that creates it.
 */
public interface GzMsgApi {
}
