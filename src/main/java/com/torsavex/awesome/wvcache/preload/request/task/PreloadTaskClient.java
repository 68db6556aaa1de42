/*
 * Coordinates preload requests between the worker that runs them and the page that later consumes
 * their result. GetTask instances run on a five-thread pool. Each task's PreloadKey sits in an LRU
 * cache whose value is the NOT_FINISHED marker, the Response, or the REQUEST_FAIL marker. The
 * worker calls addPendingTask and then onTaskFinished, while a consumer calls fetch; if fetch
 * comes first, its callback is parked and onTaskFinished invokes it. Liveness is judged with
 * isSameRequest and a 60-second expiry, but cache and callback lookups use the key object itself,
 * since PreloadKey defines no equals or hashCode.
 */
package com.torsavex.awesome.wvcache.preload.request.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.torsavex.awesome.wvcache.preload.cache.ILruCacheListener;
import com.torsavex.awesome.wvcache.preload.cache.PreloadLruCache;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

public final class PreloadTaskClient implements ILruCacheListener<PreloadKey> {
    private final ExecutorService executor = Executors.newFixedThreadPool(5);
    private final Map<PreloadKey, PreloadCallback> callbacks = new HashMap<>();
    private static volatile PreloadTaskClient instance;
    private final LruCache<PreloadKey, Object> cache;
    private static final Object lock = new Object();

    private PreloadTaskClient() {
        cache = new PreloadLruCache<>(5, this);
    }

    public static PreloadTaskClient getInstance() {
        if (instance == null) {
            synchronized (PreloadTaskClient.class) {
                if (instance == null) {
                    instance = new PreloadTaskClient();
                }
            }
        }
        return instance;
    }

    private boolean isExpired(@NonNull PreloadKey key) {
        // A key expires when it is more than 60000 ms old: a key created at 1000 is still live at
        // 61000 and expired at 61001.
        return System.currentTimeMillis() - key.createdTS > 60 * 1000L;
    }

    /**
     * 查询列表中任务是否存在，同时删除过期任务
     *
     * @param preloadKey 预加载对象
     * @return 存在相同任务则返回 true
     */
    private boolean hasLiveTask(PreloadKey preloadKey) {
        if (preloadKey == null) {
            return false;
        }
        PreloadKey targetKey = null;
        boolean result = false;
        // The loop iterates a snapshot so removeTask can change the cache afterwards. Only the
        // first equivalent key decides; if that key is expired, the result is false and the key is
        // removed.
        for (Map.Entry<PreloadKey, Object> entry : cache.snapshot().entrySet()) {
            PreloadKey key = entry.getKey();
            if (key == null) {
                continue;
            }
            if (key.isSameRequest(preloadKey)) {
                if (!isExpired(key)) {
                    result = true;
                } else {
                    targetKey = key;
                    WvCacheLog.debug("remove expired task; preloadKey:%s", targetKey.toString());
                }
                break;
            }
        }
        if (targetKey != null) {
            removeTask(targetKey);
        }
        return result;
    }

    /**
     * 根据不包含参数的接口地址查询队列中是否存在相同任务
     *
     * @param apiUrl 除去参数后的地址
     * @return 如果存在相同请求，则返回该key，否则返回空
     */
    public PreloadKey findKeyByUrl(String apiUrl) {
        // apiUrl must be non-null and already stripped; expiry is not checked here, and the first
        // matching key found is returned.
        PreloadKey result = null;
        synchronized (lock) {
            for (Map.Entry<PreloadKey, Object> entry : cache.snapshot().entrySet()) {
                PreloadKey key = entry.getKey();
                if (key == null) {
                    continue;
                }
                if (apiUrl.equalsIgnoreCase(key.noQueryApiUrl)) {
                    result = key;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 添加任务，但是并不执行任务
     */
    public void addPendingTask(PreloadKey key) {
        synchronized (lock) {
            // 如果任务已经入队，则不进行存储
            if (hasLiveTask(key)) {
                return;
            }
            // just find the slot, set empty to it, return
            cache.put(key, NOT_FINISHED);
        }
    }

    // 保证取用时不发生竞态
    public void fetch(PreloadKey preloadKey, PreloadCallback preloadCallback) {
        // Note: 如果 “正在获取/预加载请求” 同时 “lock内将回调暂存” 那么 “onTaskFinished” 导致回调触发
        // 集中式 操作 Map
        synchronized (lock) {
            // Liveness is tested by equivalence, but cache.get needs the exact stored key object,
            // so an equivalent but distinct key reaches onFail at the null check below.
            if (!hasLiveTask(preloadKey)) {
                preloadCallback.onFail();
                return;
            }
            Object cached = cache.get(preloadKey);
            if (cached == null) {
                preloadCallback.onFail();
                return;
            }
            if (cached instanceof Integer) {
                if ((Integer) cached == REQUEST_FAIL) {
                    preloadCallback.onFail();
                } else if ((Integer) cached == NOT_FINISHED) {
                    // Only one callback is parked per key; a second fetch before completion
                    // replaces the first.
                    callbacks.put(preloadKey, preloadCallback);
                }
            } else if (cached instanceof Response) {
                // The entry is removed before delivery, so a Response is handed out at most once;
                // a REQUEST_FAIL entry instead stays until it expires or is evicted.
                removeTask(preloadKey);
                preloadCallback.onResponse((Response) cached);
            }
        }
    }

    /**
     * Boxed sentinels are stored as cache values and compared after unboxing; any real result is
     * stored as a Response instead.
     */
    private static final int REQUEST_FAIL = Integer.MAX_VALUE;
    private static final int NOT_FINISHED = Integer.MIN_VALUE;

    @Override
    public void onEntryEvicted(PreloadKey preloadKey) {
        if (preloadKey != null) {
            // Eviction also drops any parked callback; Java monitors are reentrant, so removeTask
            // can take the lock even when the caller already holds it.
            removeTask(preloadKey);
        }
    }

    public void removeTask(PreloadKey preloadKey) {
        synchronized (lock) {
            cache.remove(preloadKey);
            callbacks.remove(preloadKey);
        }
    }

    public void onTaskFinished(PreloadKey preloadKey, @Nullable Response response) {
        synchronized (lock) {
            // 如果当前任务项不存在则丢弃
            if (!hasLiveTask(preloadKey)) {
                return;
            }
            // A parked callback gets the outcome now, on the worker thread and under the lock, and
            // its entry is cleared; otherwise the outcome is stored for a later fetch.
            PreloadCallback preloadCallback = callbacks.get(preloadKey);
            if (preloadCallback != null) {
                if (response != null) {
                    preloadCallback.onResponse(response);
                } else {
                    preloadCallback.onFail();
                }
                removeTask(preloadKey);
            } else if (response != null) {
                cache.put(preloadKey, response);
            } else {
                cache.put(preloadKey, REQUEST_FAIL);
            }
        }
    }

    public void submitTask(@NonNull GetTask task) {
        synchronized (lock) {
            WvCacheLog.debug("submitTask task -> %s", task.getPreloadKey());
            // 首先查询当前任务是否存在列表中，如果已经存在则不进行预加载
            if (!hasLiveTask(task.getPreloadKey())) {
                executor.submit(task);
            }
        }
    }
}
