/*
 * Exposes a lightweight H5 web view to Flutter. Attaching registers a platform view factory and a
 * method channel, and detaching drops the handler and empties the channel map. The factory
 * receives the same channelMap object the plugin holds, so the factory also sees the map emptied
 * on detach. The channel itself answers only getPlatformVersion.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin;

import android.os.Build;

import androidx.annotation.NonNull;

import com.torsavex.beetle.mp.brl.flutter.view.SimpleH5WebViewPlatformViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * flutter 轻量H5插件
 */
public class SimpleH5WebViewPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel methodChannel;
    private FlutterPluginBinding pluginBinding;
    /**
     * The plugin never adds entries to this map; it only passes the map to the factory and clears
     * it on detach.
     */
    private final Map<Integer, MethodChannel> channelMap = new HashMap<>();

    public static final String PLATFORM_VIEW_TYPE = "SimpleH5WebView";
    public static final String METHOD_CHANNEL = "com.cylavik.simple_h5_webview";

    public static final String TAG = "SimpleH5WebViewPlugin";

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        this.pluginBinding = binding;
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL);
        methodChannel.setMethodCallHandler(this);
        binding.getPlatformViewRegistry().registerViewFactory(PLATFORM_VIEW_TYPE,
                new SimpleH5WebViewPlatformViewFactory(pluginBinding.getBinaryMessenger(), channelMap));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        methodChannel.setMethodCallHandler(null);
        channelMap.clear();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "getPlatformVersion": {
                result.success("Android " + android.os.Build.VERSION.RELEASE);
            }
            break;
            // Dart is told that any other method name is not implemented.
            default: {
                result.notImplemented();
            }
            break;
        }
    }
}
