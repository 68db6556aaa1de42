package com.cylavik.im.httplib.callback;

import okhttp3.Response;

/**
 * Callback pair for an asynchronous download; onFailure carries no error detail.
 */
public interface AsyncGetCallback {

    /**
     * @Description 异步下载请求成功
     * @param response
     */
    void onResponse(Response response);

    /**
     * @Description 异步下载请求失败
     */
    void onFailure();

}
