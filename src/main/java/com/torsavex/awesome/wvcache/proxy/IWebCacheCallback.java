/*
 * Callback through which a cache proxy hands back a string result named localFile.
 */
package com.torsavex.awesome.wvcache.proxy;

/**
 * 必要情况下，可使用该接口统一处理代理未消化的请求
 */
public interface IWebCacheCallback {
    void onResult(String localFile);
}
