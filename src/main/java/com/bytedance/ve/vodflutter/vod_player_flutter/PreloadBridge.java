/*
 * Receives preload commands from Dart on one method channel and turns them into video engine
 * preload calls. registerChannel installs a handler that dispatches on the method name.
 * Cache-clearing and cancel calls go straight to the engine. Add calls unpack a HashMap of
 * arguments and create a per-task bridge object, which queues the task and reports its outcome on
 * its own event channel. registerChannel also installs the engine's HLS URL choice callback, which
 * asks Dart synchronously which URLs to preload from a master playlist. The channel wrapper sits
 * in a static field shared by the handler, that callback and onDetachedFromEngineStatic.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineMasterPlaylist;
import com.ss.ttvideoengine.TTVideoEnginePreloadHLSChooseUrlCallback;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreloadBridge {
    private static final String PRELOAD_METHOD_CHANNEL = "com.vevideoengine.preloadtask.methodchannel";

    private static final String TAG = "Flutter_PreloadBridge";

    /**
     * Also read by the HLS choose-URL callback, so that callback relies on registerChannel having
     * set this first.
     */
    private static SampleMethodChannel sGlobalChannel;

    private static void addPreloadTask(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, Object arguments) {
        // The arguments must be a map, and the int fields must be present as Integers, since
        // casting a missing value to int throws.
        HashMap<String, Object> params = (HashMap<String, Object>) arguments;
        String key = (String) params.get("key");
        String videoId = (String) params.get("videoId");
        String cacheFilePath = (String) params.get("cacheFilePath");
        int preloadSize = (int) params.get("preloadSize");
        int priorityLevel = (int)params.get("priorityLevel");
        // The Dart-side identity of the preload item; it selects the event channel the new bridge
        // sends on.
        int preloaderItemHashCode = (int)params.get("hashCode");
        ArrayList urlsList = (ArrayList)params.get("urls");
        // With no URL list no task is added, yet the dispatcher still answers the call with
        // success.
        if (urlsList == null) {
            return;
        }
        // Copies the list into the String array the engine item takes; each element must be a
        // String or the cast throws.
        String[] urls = new String[urlsList.size()];
        for (int i = 0; i < urlsList.size(); i++) {
            urls[i] = (String)urlsList.get(i);
        }
        TTVideoEngineLog.d(TAG, "addPreloadTask key:" + key
                + ", videoId:" + videoId + ", cacheFilePath:" + cacheFilePath
                + ", preloadSize:" + preloadSize + ", priorityLevel:" + priorityLevel
                + ", urls:" + urls.length);
        // A new bridge per task, so every task gets its own event channel and its own recorded
        // preload size.
        PreloaderURLItemBridge preloaderURLItemBridge =
                new PreloaderURLItemBridge(flutterPluginBinding, preloaderItemHashCode);
        preloaderURLItemBridge.addTask(key, videoId, preloadSize, urls, cacheFilePath, priorityLevel);
    }

    private static void addVidPreloadTask(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, Object arguments) {
        HashMap<String, Object> params = (HashMap<String, Object>)arguments;
        String vid = (String)params.get("vid");
        String playAuthToken = (String)params.get("playAuthToken");
        int preloadSize = (int)params.get("preloadSize");
        int priorityLevel = (int)params.get("priorityLevel");
        int preloaderItemHashCode = (int)params.get("hashCode");
        // subTag is read and logged only; it is not passed on to the task.
        String tag = (String)params.get("tag");
        String subTag = (String)params.get("subTag");
        int resolution = (int)params.get("resolution");
        int codecType = (int)params.get("codecType");

        TTVideoEngineLog.d(TAG, "addVidPreloadTask vid:" + vid
                + ", playAuthToken:" + playAuthToken + ", preloadSize:" + preloadSize + ", priorityLevel:"
                + priorityLevel + ", tag:" + tag + ", subTag:" + subTag + ", resolution:" + resolution
                + ", codecType:" + codecType + ", hashCode:" + preloaderItemHashCode);

        PreloaderVidItemBridge preloaderVidItemBridge =
                new PreloaderVidItemBridge(flutterPluginBinding, preloaderItemHashCode);
        // resolution and codecType are still ints here; addTask maps them to engine types.
        preloaderVidItemBridge.addTask(vid, playAuthToken, preloadSize, priorityLevel, tag, resolution, codecType);
    }

    private static void cancelPreloadTask(Object arguments) {
        // The argument is the bare key string, not a map.
        String key = (String)arguments;
        TTVideoEngine.cancelPreloadTask(key);
    }

    private static void masterPlaylistPreloaderListener() {
        // Runs on every registerChannel call and sets this callback on the engine again.
        TTVideoEngine.setPreloadChooseUrlCallback(new TTVideoEnginePreloadHLSChooseUrlCallback() {
            @Override
            public List<TTVideoEnginePreloadUrlInfo> chooseUrls(TTVideoEngineMasterPlaylist ttVideoEngineMasterPlaylist) {
                // The playlist goes to Dart as Gson JSON, and the reply is parsed back from a JSON
                // array into URL info objects.
                String jsonStr = Utils.getGson().toJson(ttVideoEngineMasterPlaylist);
                // Blocks the engine's calling thread until Dart answers with success, error or
                // notImplemented.
                Object result = sGlobalChannel.invokeMethodSyncWithResult("onMasterM3U8PlaylistSelectPreloadUrls", jsonStr);
                if (result instanceof String) {
                    List<TTVideoEnginePreloadUrlInfo> urls =
                            (List<TTVideoEnginePreloadUrlInfo>)Utils.getGson().fromJson((String)result,
                                    new TypeToken<List<TTVideoEnginePreloadUrlInfo>>(){}.getType());
                    return urls;
                }
                // Any non-string reply gives null, including the null returned after an error,
                // notImplemented or an interruption.
                return null;
            }
        });
    }

    /**
     * Only the method handler is removed; the choose-URL callback stays set on the engine.
     */
    public static void onDetachedFromEngineStatic() {
        if (sGlobalChannel != null) {
            sGlobalChannel.setMethodCallHandler(null);
        }
    }

    public static void registerChannel(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, Context context) {
        MethodChannel channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), PRELOAD_METHOD_CHANNEL);
        sGlobalChannel = new SampleMethodChannel(channel);
        sGlobalChannel.setMethodCallHandler((call, result) -> {
            Object arguments = call.arguments();
            TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.method + ", arguments:" + arguments);
            switch (call.method) {
                case "ls_clearAllCaches":
                    TTVideoEngine.clearAllCaches();
                    result.success(null);
                    break;
                case "ls_cancelAllTask":
                    TTVideoEngine.cancelAllPreloadTasks();
                    result.success(null);
                    break;
                case "ls_addTaskWithURLItem":
                    addPreloadTask(flutterPluginBinding, arguments);
                    result.success(null);
                    break;
                case "ls_cancelTaskByVideoId":
                    // Like cancel by key, this takes the argument as a bare string.
                    TTVideoEngine.cancelPreloadTaskByVideoId((String) arguments);
                    result.success(null);
                    break;
                case "ls_cancelTaskByKey":
                    cancelPreloadTask(arguments);
                    result.success(null);
                    break;
                case "ls_addTaskWithVidItem":
                    addVidPreloadTask(flutterPluginBinding, arguments);
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });

        masterPlaylistPreloaderListener();
    }
}
