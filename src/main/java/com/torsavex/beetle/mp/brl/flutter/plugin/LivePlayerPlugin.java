/*
 * Bridges Dart and native live-player code over one method channel and one registered platform
 * view type. On attach it keeps the binding, listens on the static channel and registers a view
 * factory that is given the layout map of the LiveGroupManager singleton. Dart then calls
 * createManager to attach a live connector for a manager id, reAddPlayerView to rebind that id's
 * layout to its connector, and destroy to release it. Detaching releases all managers.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin;

import android.os.Build;

import androidx.annotation.NonNull;

import com.torsavex.beetle.mp.brl.flutter.liveplayer.LiveGroupManager;
import com.torsavex.beetle.mp.brl.flutter.liveplayer.SingleLiveConnector;
import com.torsavex.beetle.mp.brl.flutter.view.AutoFitTextureFrameLayout;
import com.torsavex.beetle.mp.brl.flutter.view.LivePlayerPlatformViewFactory2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * flutter 直播插件
 */
public class LivePlayerPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel methodChannel;
    /**
     * Kept so createManager can pass the engine binding on to attachLive.
     */
    private FlutterPluginBinding pluginBinding;
    /**
     * This is the same singleton that reAddPlayerView reaches through getInstance, so both paths
     * work on the same layouts and connectors.
     */
    private final LiveGroupManager groupManager = LiveGroupManager.getInstance();

    public static final String LIVE_PLAYER_PLATFORM_VIEW = "LivePlayerPlatformView";

    public static final String STATIC_CHANNEL = "com.chehaoduo.live_player_plugin";
    public static final String PLAYER_CHANNEL = "com.chehaoduo.live_player.";
    public static final String EVENT_CHANNEL_NAME = "com.chehaoduo.live_player.observer.event.";

    public static final String TAG = "LivePlayerPlugin";

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        this.pluginBinding = flutterPluginBinding;
        methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), STATIC_CHANNEL);
        methodChannel.setMethodCallHandler(this);
        flutterPluginBinding.getPlatformViewRegistry().registerViewFactory(LIVE_PLAYER_PLATFORM_VIEW,
                new LivePlayerPlatformViewFactory2(groupManager.getLayouts()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // The handler is removed before the managers are released, so Dart calls stop reaching
        // this plugin first.
        methodChannel.setMethodCallHandler(null);
        groupManager.releaseAll();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            /**
             * 创建直播管理者
             *  managerId + type
             */
            case "createManager": {
                // A missing supplierType falls back to type 1; otherwise the value sent from Dart
                // is passed through as it is.
                if (call.argument("supplierType") == null) {
                    groupManager.attachLive(call.argument("managerId"), 1, pluginBinding);
                } else {
                    groupManager.attachLive(call.argument("managerId"), call.argument("supplierType"), pluginBinding);
                }
                result.success("创建管理");
            }
            break;
            // This branch replies to Dart with null once any rebinding is done.
            case "reAddPlayerView": {
                // managerId is unboxed into an int here, so Dart must send it; a missing key
                // throws before any reply is sent.
                int managerId = call.argument("managerId");
                AutoFitTextureFrameLayout autoFitTextureView = LiveGroupManager.getInstance().getLayouts().get(managerId);
                // When no layout is stored for the id, nothing is rebound.
                if (autoFitTextureView != null) {
                    autoFitTextureView.bindConnector(LiveGroupManager.getInstance().getConnectors().get(managerId));
                }
                result.success(null);
            }
            break;
            case "getPlatformVersion": {
                result.success("Android " + android.os.Build.VERSION.RELEASE);
            }
            break;
            case "destroy": {
                // Releases only the manager for this id, while onDetachedFromEngine releases every
                // manager.
                groupManager.release(call.argument("managerId"));
                result.success("销毁播放器");
            }
            break;
        }
    }
}
