/*
 * Connects a Flutter method channel and event channel to the Downloader singleton. registerChannel
 * must run first: it stores the context, builds a main-thread Handler, tracks the event sink as
 * Dart listens and cancels, and routes each method name to a static handler. Every handler except
 * loadAllTask answers success(null) right away. Downloader callbacks reach one shared listener,
 * which turns the task into JSON with taskToJson, wraps it with buildEventMap into an {"event",
 * "params"} string and posts it to the main thread for the sink. loadAllTask answers later,
 * through a single static listener slot that downloaderDidLoadAllTask invokes.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.SourceUtils;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.database.VideoModelDBManager;
import com.ss.ttvideoengine.download.DownloadTask;
import com.ss.ttvideoengine.download.DownloadURLTask;
import com.ss.ttvideoengine.download.DownloadVidTask;
import com.ss.ttvideoengine.download.Downloader;
import com.ss.ttvideoengine.download.IDownloaderListener;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloaderBridge {
    private static final String TAG="Flutter_DownloaderBridge";
    /**
     * All state is static, so one registration serves the whole process. Calling registerChannel
     * again overwrites the context, handler and channels.
     */
    private static Context mContext;
    /**
     * A single slot: each loadAllTask call replaces it, and downloaderDidLoadAllTask answers
     * whichever caller is stored at that moment.
     */
    private static LoadAllTaskListener sLoadAllTaskListener;
    private static FlutterPlugin.FlutterPluginBinding mFlutterPluginBinding;
    /**
     * Set by onListen and cleared by onCancel. While it is null, events are dropped.
     */
    private static EventChannel.EventSink mEventSink;
    private static EventChannel mEventChannel;
    /**
     * Created in registerChannel. sendSuccessEvent posts through it, so events can only be sent
     * after registration.
     */
    private static Handler mMainHandler;

    private static SampleMethodChannel sGlobalChannel;

    /**
     * These channel names must match the names the Dart side opens, or calls and events never
     * connect.
     */
    private static final String Downloader_METHOD_CHANNEL = "com.vevideoengine.downloadtask.methodchannel";
    private static final String Downloader_EVENT_CHANNEL = "com.vevideoengine.downloadtask.eventchannel";


    /**
     * One listener for the process. loadAllTask installs it only when the Downloader has no
     * listener yet, so a listener set earlier keeps receiving callbacks instead.
     */
    private static final IDownloaderListener mDownloaderListener = new IDownloaderListener() {
        @Override
        public void downloaderStateChanged(Downloader downloader, DownloadTask task, int state) {
            // Sends a string shaped like
            // {"event":"onStateChanged","params":{"task":{...},"state":n}}. A JSONException is
            // rethrown unchecked out of the callback.
            TTVideoEngineLog.d(TAG, "downloaderStateChanged task:" + task.getVideoId() + ", state:" + state);

            try {
                JSONObject map = taskToJson(task);
                JSONObject params = new JSONObject();
                params.put("task", map);
                params.put("state", state);
                sendSuccessEvent(buildEventMap("onStateChanged", params));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void downloaderDidResume(Downloader downloader, DownloadTask task, long fileOffset, long expectedTotalBytes) {
            // onResume carries the byte offset the download resumes from, along with the expected
            // total.
            TTVideoEngineLog.d(TAG, "downloaderResume fileOffset:" + fileOffset + ", expectedTotalBytes:" + expectedTotalBytes);

            try {
                JSONObject map = taskToJson(task);
                JSONObject params = new JSONObject();
                params.put("task", map);
                params.put("fileOffset", fileOffset);
                params.put("expectedTotalBytes", expectedTotalBytes);
                sendSuccessEvent(buildEventMap("onResume", params));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        // Per-write notifications are not forwarded; Dart sees progress only through
        // downloaderProgress.
        @Override
        public void downloaderWriteData(Downloader downloader, DownloadTask task, long writeBytes, long totalBytes) {
        }

        @Override
        public void downloaderProgress(Downloader downloader, DownloadTask task, long didDownloadBytes, long expectedTotalBytes) {
            // Guards against a zero total: 250 of 1000 bytes gives 0.25, and a total of 0 keeps
            // progress at 0. Without the guard the division would produce a non-finite double,
            // which JSONObject.put rejects with JSONException.
            double progress = 0;
            if (expectedTotalBytes > 0) {
                progress = didDownloadBytes * 1.0 / expectedTotalBytes;
            }

            TTVideoEngineLog.d(TAG, "downloaderProgress:" + progress + ",  receivedSize:" + didDownloadBytes + ", totalSize:" + expectedTotalBytes);

            try {
                JSONObject map = taskToJson(task);
                // Overwrites any progress taskToJson computed from the task's counters with the
                // value from this callback's arguments. It also sets the key when taskToJson left
                // it out.
                map.put("progress", progress);
                JSONObject params = new JSONObject();
                params.put("task", map);
                sendSuccessEvent(buildEventMap("onProgress", params));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void downloaderDidComplete(Downloader downloader, DownloadTask task, @Nullable com.ss.ttvideoengine.utils.Error error) {
            TTVideoEngineLog.d(TAG, "downloaderDidComplete error " + error
                    + ", bytesReceived:" + task.getBytesReceived() + ", bytesExpectedToReceive:" + task.getBytesExpectedToReceive());

            try {
                JSONObject map = taskToJson(task);
                JSONObject params = new JSONObject();
                params.put("task", map);
                // Error fields are added only when an error is passed, so a successful finish
                // sends onComplete with just the task.
                if (error != null ){
                    params.put("error_code", error.code);
                    params.put("error_msg", error.description);
                }
                sendSuccessEvent(buildEventMap("onComplete", params));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void downloaderDidLoadAllTask(Downloader downloader, @Nullable List<DownloadTask> allTasks, @Nullable com.ss.ttvideoengine.utils.Error error) {
            TTVideoEngineLog.d(TAG, "downloaderDidLoadAllTask allTasks:" + allTasks + ", error:" + error);

            // Results reach only the stored loadAllTask caller; nothing goes out on the event
            // channel, and the error argument is only logged.
            if (sLoadAllTaskListener != null) {
                TTVideoEngineLog.d(TAG, "sLoadAllTaskListener call");
                sLoadAllTaskListener.onAllTaskLoad(allTasks);
            }
        }
    };


    public static void enableHlsProxy(Object arguments, MethodChannel.Result result) {
        // The argument must be a Boolean. True writes 1 and false writes 0 to both engine int
        // keys.
        boolean isEnable = (Boolean)arguments;
        int value = isEnable ? 1 : 0;
        TTVideoEngine.setIntValue(9008, value);
        TTVideoEngine.setIntValue(9016, value);
        result.success(null);
    }


    /**
     * Rebuilds a task from the map shape taskToJson produces, choosing the task kind by the urls
     * entry. A non-empty list asks Downloader for a URL task keyed by cacheKey and videoId.
     * Otherwise it requests a vid task from videoId, resolution, codec and playAuthToken. Returns
     * null for a null map, and state must be present as an Integer because it is unboxed.
     */
    public static DownloadTask jsonToTask(HashMap<String,Object> args) {
        if (args == null) {return null;}

        int state = (Integer)args.get("state");
        String authToken = (String) args.get("playAuthToken");
        String videoId = (String) args.get("videoId");

        List<String> urls = (List<String>)args.get("urls");
        String cacheKey = (String)args.get("cacheKey");

        if (urls != null && urls.size() > 0){
            String[] strArray = urls.toArray(new String[0]);
            return Downloader.getInstance().urlTask(strArray, cacheKey, videoId);
        }else{
            // resolution and codecType are read only on this branch, and here they must be
            // integers.
            Resolution resolution = SourceUtils.int2Resolution((Integer)args.get("resolution"));
            String codecType = SourceUtils.int2EncodeType((Integer)args.get("codecType"));
            return Downloader.getInstance().vidTask(videoId, resolution, codecType, false, false, authToken);
        }
    }

    public static void loadAllTask(Object arguments, MethodChannel.Result result, Context context) {

        // Installs the shared listener lazily so load, progress and completion callbacks reach
        // this bridge.
        if (Downloader.getInstance().getListener() == null) {
            Downloader.getInstance().setListener(mDownloaderListener);
        }

        // Stored before loadAllTasks starts, so the callback finds it even if loading finishes
        // quickly. It answers with a JSON array string, and a null list gives "[]".
        sLoadAllTaskListener = new LoadAllTaskListener() {
            @Override
            public void onAllTaskLoad(List<DownloadTask> tasks) {
                JSONArray maps = new JSONArray();
                if (tasks != null) {
                    for (DownloadTask task : tasks) {
                        JSONObject json = taskToJson(task);
                        maps.put(json);
                    }
                }
                TTVideoEngineLog.d(TAG, "loadAllTask" + " call back to flutter " + " AllTasks :" + maps.toString());
                result.success(maps.toString());
            }
        };

        // Uses the context saved by registerChannel, not the context parameter.
        Downloader.getInstance().loadAllTasks(mContext);
    }

    /**
     * Detaches only the method handler; the event channel's stream handler and all static fields
     * remain.
     */
    public static void onDetachedFromEngineStatic() {
        if (null != sGlobalChannel) {
            sGlobalChannel.setMethodCallHandler(null);
        }
    }

    interface LoadAllTaskListener {
        void onAllTaskLoad(List<DownloadTask> tasks);
    }

    public static void registerChannel(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, Context context) {
        mContext = context;
        mFlutterPluginBinding = flutterPluginBinding;
        // A Handler on the main looper, because sendSuccessEvent delivers sink.success calls
        // through it.
        mMainHandler = new Handler(mFlutterPluginBinding.getApplicationContext().getMainLooper());

        mEventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), Downloader_EVENT_CHANNEL);
        mEventChannel.setStreamHandler(
                new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object arguments, EventChannel.EventSink events) {
                        mEventSink = events;
                    }

                    @Override
                    public void onCancel(Object arguments) {
                        mEventSink = null;
                    }
                }
        );

        sGlobalChannel = new SampleMethodChannel(new MethodChannel(flutterPluginBinding.getBinaryMessenger(), Downloader_METHOD_CHANNEL));
        // Dispatches on the method name, and an unknown name answers notImplemented. Each handler
        // casts its own arguments, so a Dart value of the wrong type throws inside that handler.
        sGlobalChannel.setMethodCallHandler((call, result) -> {
            Object arguments = call.arguments();
            TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.method + ", arguments:" + arguments);

            switch (call.method) {
                case "enableHlsProxy":
                    enableHlsProxy(arguments, result);
                    break;
                case "setDownloadDirectory":
                    setDownloadDirectory(arguments, result);
                    break;
                case "setLimitFreeDiskSize":
                    setLimitFreeDiskSize(arguments, result);
                    break;
                case "setLimitFreeDiskCount":
                    setLimitFreeDiskCount(arguments, result);
                    break;
                case "setMaxDownloadOperationCount":
                    setMaxDownloadOperationCount(arguments, result);
                    break;
                case "loadAllTask":
                    loadAllTask(arguments, result, context);
                    break;
                case "suspendTask":
                    suspendTask(arguments, result);
                    break;
                case "suspendAllTask":
                    suspendAllTask(arguments, result);
                    break;
                case "resumeTask":
                    resumeTask(arguments, result);
                    break;
                case "resumeAllTask":
                    resumeAllTask(arguments, result);
                    break;
                case "removeTask":
                    removeTask(arguments, result);
                    break;
                case "removeAllTask":
                    removeAllTask(arguments, result);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }


    /**
     * Serializes a task into the map shape jsonToTask reads back. It always writes byte counters,
     * state, local path and videoId, and adds progress and error fields when present. Vid tasks
     * add resolution, playAuthToken and codecType, and URL tasks add urls and cacheKey. Checked
     * JSON and reflection exceptions are rethrown as RuntimeException.
     */
    public static JSONObject taskToJson(DownloadTask task) {
        try {
            JSONObject map = new JSONObject();
            map.put("countOfBytesReceived", task.getBytesReceived());
            map.put("countOfBytesExpectedToReceive", task.getBytesExpectedToReceive());
            // Progress is left out when the expected size is not positive. For example, 300 of
            // 1200 bytes gives 0.25.
            if (task.getBytesExpectedToReceive() > 0) {
                map.put("progress", task.getBytesReceived() * 1.0 / task.getBytesExpectedToReceive());
            }
            map.put("state", task.getState());

            com.ss.ttvideoengine.utils.Error error = task.getError();
            if (error != null) {
                map.put("error_code", error.code);
                map.put("error_msg", error.description);
            }

            map.put("availableLocalFilePath", task.getAvailableLocalFilePath());

            task.getVideoId();
            map.put("videoId", task.getVideoId());


            if (task instanceof DownloadVidTask) {

                map.put("resolution", SourceUtils.resolution2Int(((DownloadVidTask) task).getResolution()));
                // authToken is not exposed, read it from the superclass field
                Field authTokenField = task.getClass().getSuperclass().getDeclaredField("authToken");
                // getSuperclass looks exactly one level above the runtime class, and setAccessible
                // allows reading a non-public field. If that class declares no authToken, the
                // resulting NoSuchFieldException surfaces as a RuntimeException.
                authTokenField.setAccessible(true);
                map.put("playAuthToken", (String)authTokenField.get(task));

                // Starts at 0, and the later checks overwrite it: H.266 alone gives 4 and H.265
                // gives 3. With both flags set, H.265 wins because it is checked last.
                map.put("codecType", 0);
                if (((DownloadVidTask) task).ish266Enable()) {map.put("codecType", 4);}
                if (((DownloadVidTask) task).ish265Enable()) {map.put("codecType", 3);}

            } else if (task instanceof DownloadURLTask) {
                // A null URL list leaves the urls key out of the map.
                ArrayList<String> urls = ((DownloadURLTask) task).getUrls();
                if (urls != null) {
                    JSONArray array = new JSONArray();
                    for (String url : urls) {
                        array.put(url);
                    }
                    map.put("urls", array);
                }
                map.put("cacheKey", ((DownloadURLTask) task).getKey());
            }
            return map;

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    //给event通信封装一个正确的格式
    private static String buildEventMap(String event,  JSONObject params) {
        // A null or empty event name returns null instead of a JSON string. For example,
        // ("onResume", p) gives {"event":"onResume","params":p}, and null params leaves out the
        // params key.
        if (event == null || event.length() == 0) {
            return null;
        }
        try {
            JSONObject eventMap = new JSONObject();
            eventMap.put("event", event);
            if(params!= null){
                eventMap.put("params", params);
            }
            return eventMap.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static void sendSuccessEvent(final Object event) {
        // Posted straight to the main handler, so events keep their order; the sink is read at
        // run time, so a listener cancelled in between receives nothing.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventChannel.EventSink sink = mEventSink;
                if (sink != null) {
                    sink.success(event);
                }
            }
        });
    }


    public static void removeAllTask(Object arguments, MethodChannel.Result result) {
        // Cancels and invalidates every task through the Downloader in a single call.
        Downloader.getInstance().invalidateAndCancelAllTasks();
        result.success(null);
    }

    public static void removeTask(Object arguments, MethodChannel.Result result) {
        // arguments must be a HashMap in taskToJson's shape. A null map yields no task, and the
        // call still answers success.
        DownloadTask task = jsonToTask((HashMap<String, Object>)arguments);
        if (task != null){
            task.invalidateAndCancel();
        }
        result.success(null);
    }

    public static void resumeAllTask(Object arguments, MethodChannel.Result result) {
        Downloader.getInstance().resumeAllTasks();
        result.success(null);
    }

    public static void resumeTask(Object arguments, MethodChannel.Result result) {
        // arguments must describe a task in the same map shape that taskToJson writes.
        jsonToTask((HashMap<String, Object>)arguments).resume();
        result.success(null);
    }

    public static void suspendAllTask(Object arguments, MethodChannel.Result result) {
        Downloader.getInstance().suspendAllTasks();
        result.success(null);
    }

    public static void suspendTask(Object arguments, MethodChannel.Result result) {
        DownloadTask task = jsonToTask((HashMap<String, Object>) arguments);
        if (task != null) {
            task.suspend();
        }
        result.success(null);
    }

    public static void setDownloadDirectory(Object arguments, MethodChannel.Result result) {
        // The argument must be a String path.
        String dir = (String) arguments;

        // 111 is the engine key for the download directory
        TTVideoEngine.setStringValue(111, dir);
        result.success(null);
    }

    public static void setLimitFreeDiskCount(Object arguments, MethodChannel.Result result) {
        // Cast to Integer, so Dart must send a value that arrives as an Integer. The limit goes to
        // the video model database's cache size, not to Downloader.
        Integer maxCount = (Integer) arguments;
        VideoModelDBManager.setCacheSize(maxCount);
        result.success(null);
    }

    public static void setLimitFreeDiskSize(Object arguments, MethodChannel.Result result) {
        // Taken as a Number and converted with longValue, so it accepts both the Integer and the
        // Long that Flutter's codec produces depending on the value's size.
        Number limitSize = (Number) arguments;
        Downloader.getInstance().setLimitFreeDiskSize(limitSize.longValue());
        result.success(null);
    }

    public static void setMaxDownloadOperationCount(Object arguments, MethodChannel.Result result) {
        // Uses the same Number handling as setLimitFreeDiskSize, so either integer width from Dart
        // works.
        Number maxOperationCount = (Number) arguments;
        Downloader.getInstance().setMaxDownloadOperationCount(maxOperationCount.longValue());
        result.success(null);
    }
}
