/*
 * Bridges one URL-based preload task to Dart. addTask builds an engine preload item from the key,
 * video id, size, URLs and cache path, sets its priority, registers itself as the item's callback
 * and queues it. The engine later calls preloadItemInfo, which turns the end, error or cancel
 * notification into a map with an event name and optional params. That map goes out on an event
 * channel whose name carries the Dart-side item's hash code. The size passed to addTask is kept so
 * the completion event can report it back.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.TTVideoEngine;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.HashMap;

public class PreloaderURLItemBridge implements IPreLoaderItemCallBackListener {
    /**
     * The constructor appends "_" and the item hash code, so hash code 42 gives
     * "com.vevideoengine.preloadTaskURL.eventchannel_42" and each Dart preloader item has its own
     * stream.
     */
    private static final String PRELOAD_URL_EVENT_CHANNEL = "com.vevideoengine.preloadTaskURL.eventchannel";

    private final SampleEventChannel mSampleEventChannel;
    /**
     * Set by addTask and echoed as preloadSize in the completion info; it stays 0 if addTask never
     * ran.
     */
    private long mPreloadSize;

    public PreloaderURLItemBridge(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, int preloaderItemHashCode) {
        mSampleEventChannel = new SampleEventChannel(flutterPluginBinding,
                PRELOAD_URL_EVENT_CHANNEL + "_" + preloaderItemHashCode );
    }

    public void addTask(String key, String videoId, long size, String[] urls, String cacheFilePath, int priorityLevel) {
        // Stored before the item is queued, so the value is already in place whenever the engine
        // reports back.
        mPreloadSize = size;
        PreloaderURLItem item = new PreloaderURLItem(key, videoId, size, urls, cacheFilePath);
        item.setPriorityLevel(priorityLevel);
        // Registers this object as the listener, so the engine's notifications for this item
        // arrive in preloadItemInfo.
        item.setCallBackListener(this);
        TTVideoEngine.addTask(item);
    }

    @Override
    public void preloadItemInfo(PreLoaderItemCallBackInfo callBackInfo) {
        if (callBackInfo == null) {
            return;
        }
        int key = callBackInfo.getKey();
        // 2: finished with data info, 3: ended with error, 5: canceled
        switch (key) {
            case 3:
                // An error end reuses the onDidEnd event name, and Dart tells it apart by params
                // holding error rather than info. params is left out entirely when the engine
                // gives no error object.
                HashMap<Object, Object> durationChangedEvent01 = new HashMap<>();
                durationChangedEvent01.put("event", "onDidEnd");
                com.ss.ttvideoengine.utils.Error preloadError = callBackInfo.preloadError;
                if (preloadError != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    HashMap<String, Object> errorMap = new HashMap<>();
                    errorMap.put("code", preloadError.code);
                    errorMap.put("msg", preloadError.description);
                    params.put("error", errorMap);
                    durationChangedEvent01.put("params", params);
                }
                mSampleEventChannel.sendEventToStream(durationChangedEvent01);
                break;
            case 5:
                HashMap<Object, Object> durationChangedEvent02 = new HashMap<>();
                durationChangedEvent02.put("event", "onCancel");
                mSampleEventChannel.sendEventToStream(durationChangedEvent02);
                break;
            case 2:
                HashMap<Object, Object> durationChangedEvent03 = new HashMap<>();
                durationChangedEvent03.put("event", "onDidEnd");
                // When the engine gives no progress info, Dart receives onDidEnd with no params.
                DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo = callBackInfo.preloadDataInfo;
                if (progressInfo != null) {
                    HashMap<String, Object> infoMap = new HashMap<>();
                    HashMap<String, Object> params = new HashMap<>();
                    infoMap.put("key", Utils.getNonNullString(progressInfo.mKey));
                    infoMap.put("videoId", Utils.getNonNullString(progressInfo.mVideoId));
                    // Always 0 for URL tasks, whatever was preloaded.
                    infoMap.put("resolution", 0);
                    infoMap.put("preloadSize", mPreloadSize);
                    infoMap.put("localFilePath", Utils.getNonNullString(progressInfo.mLocalFilePath));
                    infoMap.put("mediaSize", progressInfo.mMediaSize);
                    infoMap.put("cacheSizeFromZero", progressInfo.mCacheSizeFromZero);
                    infoMap.put("decryptionKey", Utils.getNonNullString(progressInfo.mDecryptionKey));
                    infoMap.put("taskType", progressInfo.mTaskType);

                    params.put("info", infoMap);
                    durationChangedEvent03.put("params", params);
                }
                mSampleEventChannel.sendEventToStream(durationChangedEvent03);
                break;
            // Any other callback key sends no event.
            default:
                break;
        }
    }
}
