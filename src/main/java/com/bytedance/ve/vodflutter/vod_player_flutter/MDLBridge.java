/*
 * Forwards the data loader's speed notifications to Dart over a fixed event channel, and Dart
 * turns this on with a method call. registerChannel sets up the method channel, whose
 * ls_setPreloadDelegate handler calls addMDLListener. It also sets up the event channel, whose
 * listen and cancel callbacks set or clear the shared static sink. The listener builds a map with
 * an event name and params and hands it to sendEventToStream, which posts delivery to the main
 * thread. All state is static, so a later registerChannel call replaces the channels stored by an
 * earlier one.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;
import android.os.Handler;

import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class MDLBridge {
    private static final String MDL_METHOD_CHANNEL = "com.vevideoengine.preloadDelegate.methodchannel";
    private static final String MDL_EVENT_CHANNEL = "com.vevideoengine.preloadDelegate.eventchannel";
    private static final String TAG = "Flutter_MDLBridge";

    /**
     * Created lazily on the first send from the binding's application context, so registerChannel
     * must have run first.
     */
    private static Handler mMainHandler;
    private static SampleMethodChannel sGlobalChannel;
    private static EventChannel mEventChannel;
    /**
     * Set by onListen and cleared by onCancel; while it is null there is no Dart subscriber and
     * events are dropped.
     */
    private static EventChannel.EventSink mEventSink;
    private static FlutterPlugin.FlutterPluginBinding mFlutterPluginBinding;

    private static void addMDLListener() {
        // Each call registers one more listener; nothing here checks whether one was added before.
        DataLoaderHelper.getDataLoader().addListener((type, sizeByte, timeInternalMs, info) -> {
            // 2: speed info notification
            if (type == 2) {
                HashMap<Object, Object> event = new HashMap<>();
                event.put("event", "localServerTestSpeedInfo");
                HashMap<String, Object> params = new HashMap<>();
                // Sent as a double, so 250 ms arrives in Dart as 250.0, while sizeByte keeps its
                // own type.
                params.put("timeInternalMs", (double) timeInternalMs);
                params.put("sizeByte", sizeByte);
                event.put("params", params);

                TTVideoEngineLog.d(TAG, "NOTIFY_SPEEDINFO " + event);
                sendEventToStream(event);
            }
        });
    }

    /**
     * Only the method handler is detached; the event channel's stream handler and sink are left as
     * they are.
     */
    public static void onDetachedFromEngineStatic() {
        if (sGlobalChannel != null) {
            sGlobalChannel.setMethodCallHandler(null);
        }
    }

    public static void registerChannel(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, Context context) {
        MethodChannel channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), MDL_METHOD_CHANNEL);
        sGlobalChannel = new SampleMethodChannel(channel);
        sGlobalChannel.setMethodCallHandler((call, result) -> {
            Object arguments = call.arguments();
            TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.method + ", arguments:" + arguments);
            switch (call.method) {
                case "ls_setPreloadDelegate":
                    addMDLListener();
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });
        // Kept so that sendEventToStream can reach the application context when it first builds
        // the main handler.
        mFlutterPluginBinding = flutterPluginBinding;
        mEventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), MDL_EVENT_CHANNEL);
        mEventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                mEventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                mEventSink = null;
            }
        });
    }

    private static void sendEventToStream(HashMap<Object, Object> event) {
        // sink 未被初始化，则不发送任何Event
        if (mEventSink == null) {
            return;
        }
        if (mMainHandler == null) {
            mMainHandler = new Handler(mFlutterPluginBinding.getApplicationContext().getMainLooper());
        }
        // Posted straight to the main handler, so events are delivered in the order they are sent.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read again on the main thread because onCancel may have cleared the sink after
                // the event was posted.
                EventChannel.EventSink sink = mEventSink;
                if (sink != null) {
                    sink.success(event);
                }
            }
        });
    }
}
