/*
 * Extends the androidx LruCache so that entries dropped to stay within maxSize are reported by key
 * to an optional listener.
 */
package com.torsavex.awesome.wvcache.preload.cache

import androidx.collection.LruCache

/**
 * @name：PreloadLruCache
 * @desc： 预加载资源缓存LRU cache
 *         当资源从缓存中被淘汰时，会通过 ILruCacheListener 通知监听方
 */
class PreloadLruCache<K, V> : LruCache<K, V> {
    private var mListener: ILruCacheListener<K>? = null

    constructor(maxSize: Int, cacheListener: ILruCacheListener<K>?) : super(maxSize) {
        mListener = cacheListener
    }

    /**
     * evicted is true only when the entry was pushed out for space, so explicit remove calls and
     * replacements by put never reach the listener.
     */
    override fun entryRemoved(evicted: Boolean, key: K & Any, oldValue: V & Any, newValue: V?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        if (evicted) {
            mListener?.onEntryEvicted(key)
        }
    }
}
