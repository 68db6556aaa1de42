// Stand-in for the ByteDance live strategy SDK (videoarch strategy): the HTTP client the app lends the SDK.
package com.ss.videoarch.strategy.network;

public interface IHttpExecutor {
    String executeGet(String url) throws Exception;

    String executePost(String url, byte[] postParams, String contentType, String encoding) throws Exception;
}
