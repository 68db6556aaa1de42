/*
 * Registers the video platform view factory under VIEW_TYPE and records each created view in a
 * static map keyed by Flutter's view id. Other code can then look up a view by id without keeping
 * it alive.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FlutterVideoViewFactory extends PlatformViewFactory {
    public static final String VIEW_TYPE = "com.vevideoengine.TTVideoEngineFlutterPlayerView";
    /**
     * Weak references let disposed views be collected. Entries are never removed here, so a lookup
     * can hit a cleared reference.
     */
    private static Map<Integer, WeakReference<FlutterVideoView>> sFlutterVideoViews = new HashMap<>();

    FlutterVideoViewFactory() {
        // StandardMessageCodec decodes the creation arguments, which are then cast to a Map in
        // create.
        super(StandardMessageCodec.INSTANCE);
    }

    @Nullable
    public static FlutterVideoView getFlutterVideoView(int i) {
        WeakReference<FlutterVideoView> reference = sFlutterVideoViews.get(i);
        return reference != null ? reference.get() : null;
    }

    public static void register(FlutterPlugin.FlutterPluginBinding binding) {
        PlatformViewRegistry registry = binding.getPlatformViewRegistry();
        registry.registerViewFactory(VIEW_TYPE, new FlutterVideoViewFactory());
    }

    @NonNull
    @Override
    public PlatformView create(@NonNull Context context, int viewId, @Nullable Object args) {
        Map<String, Object> creatorParams = (Map<String, Object>) args;
        FlutterVideoView flutterVideoView = new FlutterVideoView(context, viewId, creatorParams);
        // A later view with the same id replaces the earlier entry.
        sFlutterVideoViews.put(viewId, new WeakReference<>(flutterVideoView));
        return flutterVideoView;
    }
}
