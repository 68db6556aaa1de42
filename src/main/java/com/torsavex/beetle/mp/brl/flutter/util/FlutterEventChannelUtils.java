/*
 * Registers an EventChannel under the given name and holds the active sink while Dart listens,
 * ending and clearing it on cancel; the class exposes no method to send events or release the
 * channel.
 */
package com.torsavex.beetle.mp.brl.flutter.util;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class FlutterEventChannelUtils {
    private EventChannel channel;
    private EventChannel.EventSink sink;

    public FlutterEventChannelUtils(BinaryMessenger messenger, String channelName) {
        channel = new EventChannel(messenger, channelName);
        channel.setStreamHandler(
                new EventChannel.StreamHandler(){
            @Override
            public void onListen(Object arguments, EventChannel.EventSink eventSink) {
                sink = eventSink;
            }

            @Override
            public void onCancel(Object arguments) {
                sink.endOfStream();
                sink = null;
            }
        }
        );
    }
}
