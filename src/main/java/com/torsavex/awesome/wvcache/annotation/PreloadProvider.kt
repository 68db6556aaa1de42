package com.torsavex.awesome.wvcache.annotation

/**
 * 定义 **WebView预加载** 的标准接口
 */
interface PreloadProvider<T : Any, K : Any?> {

    /**
     * 通过 [cacheKey] 来获取对应的资源
     */
    fun get(cacheKey: K?): T

}
