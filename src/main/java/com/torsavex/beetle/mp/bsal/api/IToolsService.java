/*
 * Declares a tools service with one operation, cleanWebCache, which takes the current Activity,
 * along with a string key constant and an empty event class.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.Service;

/**
 * 工具service
 **/
public interface IToolsService extends Service {

    public static final String EXTRA_IS_PUBLIC = "isPublic";

    /**
     * 清除webview缓存
     */
    void cleanWebCache(Activity activity);

    class CleanWebCacheEvent {
    }
}
