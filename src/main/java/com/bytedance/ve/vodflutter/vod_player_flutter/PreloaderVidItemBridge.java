/*
 * Bridges one vid-based preload task to Dart. addTask converts the int codec and resolution into
 * engine types and builds a play-auth-token source from the vid, token, tag, encode type and
 * resolution. It wraps that source with the preload size in an engine item, sets priority and this
 * object as listener, then queues the item. The engine later calls preloadItemInfo, which maps
 * end, error and cancel notifications to event maps. Those maps go out on an event channel named
 * after the Dart-side item's hash code. The size given to addTask is kept so the completion event
 * can echo it.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.SourceUtils;
import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.HashMap;

public class PreloaderVidItemBridge implements IPreLoaderItemCallBackListener {
    /**
     * The constructor appends "_" and the item hash code, so hash code 7 gives
     * "com.vevideoengine.preloadTaskVid.eventchannel_7", one stream per Dart preloader item.
     */
    private static final String PRELOADVID_EVENT_CHANNEL = "com.vevideoengine.preloadTaskVid.eventchannel";

    private final SampleEventChannel mSampleEventChannel;
    /**
     * Set by addTask, then used both as the item's size and as preloadSize in the completion info.
     */
    private long mPreloadSize;

    public PreloaderVidItemBridge(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, int preloaderItemHashCode ) {
        mSampleEventChannel = new SampleEventChannel(flutterPluginBinding,
                PRELOADVID_EVENT_CHANNEL + "_" + preloaderItemHashCode );
    }

    public void addTask(String vid, String token, long size, int priorityLevel, String tag, int resolution, int codecType) {
        mPreloadSize = size;

        // Dart sends the codec and resolution as ints; SourceUtils converts them into the encode
        // type string and Resolution the source builder takes.
        String encodeType = SourceUtils.int2EncodeType(codecType);
        Resolution videoResolution = SourceUtils.int2Resolution(resolution);

        // Only vid, token, tag, encode type and resolution go into the source; priority and size
        // are set on the item below.
        VidPlayAuthTokenSource vidPlayAuthTokenSource = new VidPlayAuthTokenSource.Builder()
                .setVid(vid).setPlayAuthToken(token).setTag(tag).setEncodeType(encodeType)
                .setResolution(videoResolution).build();

        // Uses the stored field, which equals the size argument because the first line of this
        // method sets it.
        PreloaderVidItem item = new PreloaderVidItem(vidPlayAuthTokenSource, mPreloadSize);
        item.setCallBackListener(this);
        item.setPriorityLevel(priorityLevel);
        // Listener and priority are set before queuing, so the engine has both when it takes the
        // item.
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
                // An error end uses the same onDidEnd name as success, and Dart tells them apart
                // by an error entry under params. With no error object, the event has no params at
                // all.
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
                // If the engine supplies no progress info, Dart gets onDidEnd without params.
                DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo = callBackInfo.preloadDataInfo;
                if (progressInfo != null) {
                    HashMap<String, Object> infoMap = new HashMap<>();
                    HashMap<String, Object> params = new HashMap<>();
                    infoMap.put("key", Utils.getNonNullString(progressInfo.mKey));
                    infoMap.put("videoId", Utils.getNonNullString(progressInfo.mVideoId));
                    // Always reported as 0 here, independent of the resolution passed to addTask.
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
