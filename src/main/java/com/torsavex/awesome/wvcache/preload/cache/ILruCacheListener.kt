/*
 * Callback interface through which a cache reports each key it has evicted.
 */
package com.torsavex.awesome.wvcache.preload.cache

/**
 * @name：ILruCacheListener
 * @desc： LRU缓存监听器
 */
interface ILruCacheListener<K> {
    fun onEntryEvicted(key: K)
}
