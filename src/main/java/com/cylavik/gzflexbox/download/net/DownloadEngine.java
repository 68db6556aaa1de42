/*
 * Requests run on a pool of two threads, so at most two downloads proceed at once and the rest
 * wait in the pool's queue. download and the preload path both first compare the cached version
 * with the requested one. They fetch only on a mismatch, and preload fetches pass no callback. A
 * fetched body is saved under the requested info before onSuccess, so later requests for the same
 * version hit the cache.
 */
package com.cylavik.gzflexbox.download.net;

import android.text.TextUtils;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads templates over HTTP into a {@link DownloadCache}. A template already cached with the
 * same version is answered from the cache without a request; preload tasks fill the cache in the
 * background. Callbacks run on the engine's worker thread.
 */
public class DownloadEngine {

    private static final String TAG = "GZFlexBox::DownloadEngine";

    private final DownloadCache cache;
    private final OkHttpClient client;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public DownloadEngine(DownloadCache cache) {
        this.cache = cache;
        // 15 seconds to connect and 15 seconds per read; a timeout surfaces as an IOException and
        // is reported as -1.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public void download(final BaseTemplateInfo info, final DownloadCallback callback) {
        // Rejected on the caller's thread, so this onError runs before download returns.
        if (info == null || TextUtils.isEmpty(info.url)) {
            if (callback != null) {
                callback.onError(-1);
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the task, so a task queued behind a fetch of the same url
                // can be answered from the cache.
                InputStream cached = cachedContent(info);
                if (cached != null) {
                    if (callback != null) {
                        callback.onSuccessLocal(cached, info);
                    }
                    return;
                }
                fetch(info, callback);
            }
        });
    }

    /**
     * Downloads the templates of the list that are not cached yet; failures are only logged.
     */
    public void addSubResourcePreloadTask(List<BaseTemplateInfo> list) {
        if (list == null) {
            return;
        }
        for (final BaseTemplateInfo info : list) {
            if (info == null || TextUtils.isEmpty(info.url)) {
                continue;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Nothing to do when the same version is already cached.
                    if (cachedContent(info) == null) {
                        fetch(info, null);
                    }
                }
            });
        }
    }

    /**
     * The cached content when the cached info has the same version, else null.
     */
    private InputStream cachedContent(BaseTemplateInfo info) {
        BaseTemplateInfo cachedInfo = cache.getInfo(info.url);
        // TextUtils.equals treats two null versions as equal, so an unversioned template stays
        // cached; a cached "2" with a requested "3" forces a download.
        if (cachedInfo == null || !TextUtils.equals(cachedInfo.version, info.version)) {
            return null;
        }
        return cache.getContent(info.url);
    }

    private void fetch(BaseTemplateInfo info, DownloadCallback callback) {
        Request request = new Request.Builder().url(info.url).build();
        // try-with-resources closes the response and its body on every path.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A 404 reaches onError(404), and a successful response with no body reports its own
            // code, e.g. 200, through onError.
            if (!response.isSuccessful() || body == null) {
                GZFlexBox.logger.d(TAG, "download failed " + response.code() + " " + info.url);
                if (callback != null) {
                    callback.onError(response.code());
                }
                return;
            }
            // The whole body is read into memory and saved before the callback, so the cache
            // already holds it when onSuccess runs.
            byte[] bytes = body.bytes();
            cache.save(info.url, bytes, info);
            if (callback != null) {
                callback.onSuccess(bytes, info);
            }
        } catch (IOException e) {
            // Covers connection failures, timeouts and errors while reading the body.
            GZFlexBox.logger.d(TAG, "download error " + e.getMessage() + " " + info.url);
            if (callback != null) {
                callback.onError(-1);
            }
        }
    }
}
