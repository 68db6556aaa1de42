package com.cylavik.im.imhttplib.callback;

import okhttp3.Response;

/**
 * Result of a plain GET of the IM http client: the raw response, or the failure's message.
 */
public interface AsyncGetCallback {

    /**
     * The receiver reads and closes the response body.
     */
    void onResponse(Response response);

    void onFailure(String errorMsg);
}
