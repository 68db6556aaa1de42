package com.torsavex.beetle.mp.brl.flutter.view;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Factory for creating SimpleH5WebViewPlatformView instances.
 *
 * <p>Stores each view's MethodChannel in the given map, keyed by view id.
 */
public class SimpleH5WebViewPlatformViewFactory extends PlatformViewFactory {
    /**
     * Channels are named "com.cylavik.simple_h5_webview/<id>", so the Dart side must use the same
     * view id to talk to the view.
     */
    private final BinaryMessenger messenger;
    private final Map<Integer, MethodChannel> channels;

    public SimpleH5WebViewPlatformViewFactory(BinaryMessenger messenger, Map<Integer, MethodChannel> map) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        this.channels = map;
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        Map<String, Object> params = (Map<String, Object>) args;

        // Create MethodChannel for this view
        String channelName = "com.cylavik.simple_h5_webview/" + id;
        MethodChannel channel = new MethodChannel(messenger, channelName);

        // Store channel in map
        channels.put(id, channel);


        return new SimpleH5WebViewPlatformView(context, id, params, channel);
    }
}
