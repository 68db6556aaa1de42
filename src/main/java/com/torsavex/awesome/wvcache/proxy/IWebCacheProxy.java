package com.torsavex.awesome.wvcache.proxy;

/**
 * WebView 缓存代理接口
 */
public interface IWebCacheProxy<T, K> {

    //region 请求本地化
    /**
     * 将 URL 转成路径指向
     *
     * @param originUrl 地址
     * @return 返回原始地址或者本地化地址。
     */
    String getProxyUrl(String originUrl);

    /**
     * 拦截地址请求
     *
     * @param url            url
     * @param resultCallback iWebCacheCallback
     * @return 封装后的 response
     */
    K interceptUrl(String url, IWebCacheCallback resultCallback);

    /**
     * 拦截资源请求
     *
     * @param request        resource request or resource request in X5 context
     * @param resultCallback iWebCacheCallback
     * @return 封装后的 response
     */
    K interceptRequest(T request, IWebCacheCallback resultCallback);
    //endregion

    /**
     * 清理缓存文件
     */
    void clearCache();

    /**
     * 设置是否激活 WVCache
     *
     * @param enable true 激活 WVCache
     */
    void setEnabled(boolean enable);

    /**
     * 获取原始地址对应的本地路径
     *
     * @param originUrl 原始地址
     * @return 地址
     */
    String getLocalPath(String originUrl);
}
