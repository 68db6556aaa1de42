/*
 * Adapts the list pages' cache listener types to the common data cache. Each call is forwarded to
 * the common singleton, and each callback is wrapped so the common cache's result reaches the page
 * listener under the page listener's own method name.
 */
package com.torsavex.cylavik.bls.common.cache;

import android.content.Context;

import com.torsavex.cylavik.bls.common.cache.interf.OnLoadDataListener;
import com.torsavex.cylavik.bls.common.cache.interf.OnStoreDataListener;

/**
 * Local file cache of page data under the listener names the list pages use; storing, loading and
 * clearing are done by the common data cache.
 */
public class CacheDataSingleton {

    private static final CacheDataSingleton INSTANCE = new CacheDataSingleton();

    /**
     * Taken once from the common cache's getInstance; every method here delegates to it.
     */
    private final com.torsavex.cylavik.bls.common.data.cache.CacheDataSingleton cache =
            com.torsavex.cylavik.bls.common.data.cache.CacheDataSingleton.getInstance();

    private CacheDataSingleton() {
    }

    public static CacheDataSingleton getInstance() {
        return INSTANCE;
    }

    public boolean isCacheEnabled() {
        return cache.isCacheEnabled();
    }

    public void asyncStoreDataToLocal(Context context, Object model, String cacheFileName,
                                      final OnStoreDataListener listener) {
        // A null listener is passed on as null rather than wrapped. Otherwise status, message and
        // extras are handed unchanged to onStoreData.
        cache.storeDataAsync(context, model, cacheFileName, listener == null ? null
                : new com.torsavex.cylavik.bls.common.data.cache.interf.OnStoreDataListener() {
                    @Override
                    public void onStoreResult(boolean status, String msg, Object... extra) {
                        listener.onStoreData(status, msg, extra);
                    }
                });
    }

    public void asyncLoadLocalData(Context context, String cacheFileName, final OnLoadDataListener listener) {
        // Same wrapping as for storing: null stays null, and the status, data and params from
        // onResult go to onLoadData.
        cache.loadDataAsync(context, cacheFileName, listener == null ? null
                : new com.torsavex.cylavik.bls.common.data.cache.interf.OnLoadDataListener() {
                    @Override
                    public void onResult(boolean status, Object data, Object... params) {
                        listener.onLoadData(status, data, params);
                    }
                });
    }

    public void clearAllCache() {
        cache.clearAllCache();
    }
}
