/*
 * Wraps one named Flutter event channel. Its stream handler records the sink while Dart listens
 * and clears it on cancel. sendEventToStream posts each event to the main thread, where it is
 * delivered only if a sink exists at that moment.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.os.Handler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;

public class SampleEventChannel {
    private static final String TAG = "Flutter_SampleEventChannel";

    /**
     * Static and replaced by every constructor, each time with a handler on the application's main
     * looper.
     */
    private static Handler sHandler;
    private final String mLogcatTag;
    private EventChannel mEventChannel;
    private EventChannel.EventSink mEventSink;

    public SampleEventChannel(FlutterPlugin.FlutterPluginBinding flutterPluginBinding, String channel) {
        mLogcatTag = TAG + "@" + Integer.toHexString(hashCode());
        sHandler = new Handler(flutterPluginBinding.getApplicationContext().getMainLooper());
        mEventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), channel);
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

    /**
     * Removing the stream handler stops further listen and cancel callbacks; the stored sink is
     * left as it is.
     */
    public void destroy() {
        if (mEventChannel != null) {
            mEventChannel.setStreamHandler(null);
        }
    }

    public void sendEventToStream(Object event) {
        // sink 未被初始化，则不发送任何Event
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery, so an event posted just before a cancel
                // is dropped.
                if (mEventSink != null) {
                    mEventSink.success(event);
                }
            }
        });
    }
}
