/*
 * Receives one preload outcome: a Response, or onFail when the request failed, expired or is not
 * registered.
 */
package com.torsavex.awesome.wvcache.preload.request.task;

import okhttp3.Response;

public interface PreloadCallback {
    void onResponse(Response response);

    void onFail();
}
