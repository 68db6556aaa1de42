/*
 * Measures Fresco image requests and uploads one PicLoadTrack per success or failure.
 * onRequestStart stores the start time by request id. The success and failure callbacks remove
 * that id and, while the "picture" task can work and APM is enabled, build a record. The record
 * holds the source URI, its size in Fresco's main disk cache, host and path. Cancellation only
 * removes the id. Producer-level callbacks are ignored.
 */
package com.cylavik.apm.capture.listener;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cylavik.apm.Manager;
import com.cylavik.apm.cloudconfig.CylavikApmConfigManager;
import com.cylavik.apm.tasks.ITask;
import com.cylavik.apm.tasks.TaskManager;
import com.cylavik.apm.track.PicLoadTrack;

import java.util.HashMap;
import java.util.Map;

public class PicRequestListener implements RequestListener {
    /**
     * Request id to start time in milliseconds; an entry exists only between onRequestStart and
     * its final callback.
     */
    private HashMap<String, Long> mHashMap = new HashMap<>();

    /**
     * True only if the task manager exists, its "picture" task exists and can work, and APM is
     * enabled.
     */
    private boolean isPictureTaskRunning() {
        TaskManager taskManager = Manager.getInstance().getTaskManager();
        if (taskManager == null) {
            return false;
        }

        ITask picTask = taskManager.getTask("picture");
        return picTask != null && picTask.isCanWork() && CylavikApmConfigManager.getInstance().getCylavikApmConfigData().isApmEnable;
    }

    @Override
    public void onRequestStart(ImageRequest request, Object callerContextObject, String requestId, boolean isPrefetch) {
        mHashMap.put(requestId, System.currentTimeMillis());
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {

        // When the task is off, the entry is removed and nothing is reported.
        if (!isPictureTaskRunning()) {
            mHashMap.remove(requestId);
            return;
        }
        // An id that has no stored start time, for example one started before this listener was
        // registered, produces no record.
        if (mHashMap.containsKey(requestId)) {
            long start = (long) mHashMap.remove(requestId);
            String cachePath = "";
            long size = 0;
            String host = "";
            String path = "";
            if (request != null && request.getSourceUri() != null) {
                Uri uri = request.getSourceUri();
                cachePath = request.getSourceUri().toString();
                FileCache mainFileCache = Fresco.getImagePipelineFactory().getMainFileCache();
                // The size comes from a lookup in the main disk cache keyed by the URI string;
                // when nothing is stored under that key, the size is 0.
                FileBinaryResource fileBinaryResource = (FileBinaryResource) mainFileCache.getResource(new SimpleCacheKey(uri.toString()));
                size = fileBinaryResource != null ? fileBinaryResource.size() : 0;
                host = uri.getHost();
                path = uri.getPath();
            }
            // Load time is now minus the start time, reported with code 200 and an empty message.
            PicLoadTrack picLoadTrack = new PicLoadTrack(cachePath, size, System.currentTimeMillis() - start,
                    host, path, 200, "");
            // Host and path may be null for URIs that lack them, because they come straight from
            // Uri.
            picLoadTrack.upload();
        }
    }

    @Override
    public void onRequestCancellation(String requestId) {
        if (mHashMap.containsKey(requestId)) {
            mHashMap.remove(requestId);
        }
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {

        if (!isPictureTaskRunning()) {
            mHashMap.remove(requestId);
            return;
        }
        // Failures are recorded only for ids that were started, with duration 0, code -1 and the
        // throwable's localized message.
        if (mHashMap.containsKey(requestId)) {
            mHashMap.remove(requestId);
            String cachePath = "";
            long size = 0;
            String host = "";
            String path = "";

            if (request != null && request.getSourceUri() != null) {
                Uri uri = request.getSourceUri();
                cachePath = request.getSourceUri().toString();
                FileCache mainFileCache = Fresco.getImagePipelineFactory().getMainFileCache();
                FileBinaryResource fileBinaryResource = (FileBinaryResource) mainFileCache.getResource(new SimpleCacheKey(uri.toString()));
                size = fileBinaryResource != null ? fileBinaryResource.size() : 0;
                host = uri.getHost();
                path = uri.getPath();
            }
            PicLoadTrack picLoadTrack = new PicLoadTrack(cachePath, size, 0,
                    host, path, -1, throwable.getLocalizedMessage());
            picLoadTrack.upload();
        }
    }

    @Override
    public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

    }

    @Override
    public boolean requiresExtraMap(String requestId) {
        // Returning false tells Fresco that producers need not build extra maps for this listener.
        return false;
    }


    @Override
    public void onProducerStart(String requestId, String producerName) {

    }

    @Override
    public void onProducerEvent(String requestId, String producerName, String producerEventName) {

    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, @Nullable Map<String, String> extraMap) {

    }

    @Override
    public void onProducerFinishWithCancellation(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

    }
}
