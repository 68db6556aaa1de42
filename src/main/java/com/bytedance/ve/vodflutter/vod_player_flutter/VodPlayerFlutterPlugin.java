/*
 * Plugin entry point that wires six bridges and the video view factory to the Flutter engine on
 * attach, and calls the same six bridges' static cleanup on detach. The SDK manager and strategy
 * bridges receive only the binary messenger, while the others receive the full binding. All of
 * them also get the application context.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.ve.vodflutter.vod_player_flutter.view.FlutterVideoViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class VodPlayerFlutterPlugin implements FlutterPlugin {



    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        flutterPluginBinding.getFlutterEngine().getDartExecutor().isExecutingDart();
        Context context = flutterPluginBinding.getApplicationContext();
        TTSDKManagerBridge.registerChannel(flutterPluginBinding.getBinaryMessenger(), context);
        TTVideoEngineBridge.registerChannel(flutterPluginBinding, context);
        PreloadBridge.registerChannel(flutterPluginBinding, context);
        MDLBridge.registerChannel(flutterPluginBinding, context);
        StrategyBridge.registerChannel(flutterPluginBinding.getBinaryMessenger(), context);
        DownloaderBridge.registerChannel(flutterPluginBinding, context);
        FlutterVideoViewFactory.register(flutterPluginBinding);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        TTSDKManagerBridge.onDetachedFromEngineStatic();
        TTVideoEngineBridge.onDetachedFromEngineStatic();
        PreloadBridge.onDetachedFromEngineStatic();
        MDLBridge.onDetachedFromEngineStatic();
        // This reset clears StrategyBridge's init flag, which lets the next attach register a
        // fresh handler on its new messenger.
        StrategyBridge.onDetachedFromEngineStatic();
        DownloaderBridge.onDetachedFromEngineStatic();

    }

}
