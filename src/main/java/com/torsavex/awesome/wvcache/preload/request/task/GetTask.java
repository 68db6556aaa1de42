/*
 * Runs one preload GET request on a worker thread and reports its outcome to the shared
 * PreloadTaskClient. run() adds every configured header and registers the task's key as pending.
 * It then executes the call synchronously through the client held by RequestService and passes
 * either the Response or null to onTaskFinished.
 */
package com.torsavex.awesome.wvcache.preload.request.task;

import android.util.Log;

import com.torsavex.awesome.wvcache.preload.request.RequestService;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class GetTask implements Runnable {
    private final String apiUrl;
    private final String h5Url;
    private final Map<String, String> headers;
    private final PreloadKey preloadKey;

    public GetTask(String h5Url, String apiUrl, Map<String, String> headers,
                   Map<String, String> checkList) {
        this.apiUrl = apiUrl;
        this.h5Url = h5Url;
        this.headers = headers;
        // The timestamp is taken at construction, so the 60-second expiry in PreloadTaskClient
        // counts from here, including any time the task waits in the executor queue.
        this.preloadKey = new PreloadKey(h5Url, apiUrl, checkList, System.currentTimeMillis());
    }

    public PreloadKey getPreloadKey() {
        return preloadKey;
    }

    @Override
    public void run() {
        Request request;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                WvCacheLog.debug("add header; key:%s, value:%s", entry.getKey(), entry.getValue());
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        request = builder.url(apiUrl).get().build();
        // Registering before the call means a fetch arriving mid-request finds the NOT_FINISHED
        // marker and parks its callback instead of failing.
        PreloadTaskClient.getInstance().addPendingTask(preloadKey);
        try {
            Response response = RequestService.INSTANCE.getClient().newCall(request).execute();
            WvCacheLog.debug("[onResponse] url:%s", apiUrl);
            PreloadTaskClient.getInstance().onTaskFinished(preloadKey, response);
        } catch (Exception exception) {
            WvCacheLog.error("[onFailure] url:%s, msg:%s", apiUrl, Log.getStackTraceString(exception));
            PreloadTaskClient.getInstance().onTaskFinished(preloadKey, null);
        }
    }
}
