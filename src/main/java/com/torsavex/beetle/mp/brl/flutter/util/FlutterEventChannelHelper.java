/*
 * Wraps a Flutter EventChannel so native code can push map events to Dart. The sink is captured
 * when Dart starts listening and dropped on cancel or dispose. sendEvent delivers events only
 * while a sink is held.
 */
package com.torsavex.beetle.mp.brl.flutter.util;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;

public class FlutterEventChannelHelper {
    private EventChannel channel;
    private EventChannel.EventSink sink;

    public FlutterEventChannelHelper(BinaryMessenger messenger, String channelName) {
        channel = new EventChannel(messenger, channelName);
        channel.setStreamHandler(
                new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
                        sink = eventSink;
                    }

                    @Override
                    public void onCancel(Object arguments) {
                        closeSink();
                    }
                }
        );
    }

    /**
     * 结束并清空 sink
     */
    private void closeSink() {
        // Ends the Dart stream before forgetting the sink; the null check makes repeated calls
        // harmless.
        if (sink != null) {
            sink.endOfStream();
            sink = null;
        }
    }

    /**
     * 销毁
     */
    public void dispose(){
        closeSink();
        // Removing the stream handler stops later listens from setting a new sink after disposal.
        channel.setStreamHandler(null);
    }

    /**
     * 发送回调
     */
    public void sendEvent(Map<String, Object> result) {
        // Events sent while nothing is listening are dropped, not queued.
        if (sink != null) {
            sink.success(result);
        }
    }
}
