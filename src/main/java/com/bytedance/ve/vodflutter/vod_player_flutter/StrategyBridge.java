/*
 * Bridges a Flutter method channel to the video engine's global preload and pre-render strategy.
 * Dart calls arrive through the handler installed by registerChannel. That handler turns source
 * maps into StrategySource lists, or passes enable flags and preload indexes, to TTVideoEngine and
 * StrategyManager. The other direction starts at the engine listener set when the class loads: it
 * asks Dart over the same stored channel for a pre-render engine and looks the answer up among
 * engines known to TTVideoEngineBridge. registerChannel must therefore have run before the engine
 * asks for a pre-render engine.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import android.content.Context;

import com.bytedance.ve.vodflutter.vod_player_flutter.utils.SourceUtils;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.EngineStrategyListener;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;

public class StrategyBridge {

    private static final String TAG = "Flutter_StrategyBridge";
    private static final String STRATEGY_METHOD_CHANNEL = "com.vevideoengine.ttvideoenginestrategy.methodchannel";
    /**
     * Set by registerChannel and reset by onDetachedFromEngineStatic.
     */
    private static boolean sIsinitialized = false;
    /**
     * Serves both incoming Dart calls and the synchronous callback in the engine listener;
     * detaching does not clear it.
     */
    private static SampleMethodChannel sGlobalChannel = null;

    static  {
        // Installed once, when the class is initialized, so the listener is in place before
        // registerChannel runs and stays through detach and reattach cycles.
        TTVideoEngine.setEngineStrategyListener(new EngineStrategyListener() {
            @Override
            public TTVideoEngine createPreRenderEngine(StrategySource strategySource) {
                // Blocks until Dart answers with the hash code of an engine it created; any other
                // answer supplies no pre-render engine.
                Object methodObject = sGlobalChannel.invokeMethodSyncWithResult("onCreatePreRenderEngine",
                        SourceUtils.strategySource2JSON(strategySource));
                if (!(methodObject instanceof Integer)) {
                    return null;
                }
                // A hash code comes back rather than an engine because only plain values cross the
                // channel; findEngine maps it back, and a code with no matching engine yields
                // null, which the log prints as 0.
                int engineHashCode = (int) methodObject;
                TTVideoEngine engine = TTVideoEngineBridge.EngineParams.findEngine(engineHashCode);
                TTVideoEngineLog.d(TAG, "createPreRenderEngine hashCode:" + engineHashCode +" engine:" +
                        Integer.toHexString(engine == null ? 0 : engine.hashCode()) + " vid:" + strategySource.vid());
                return engine;
            }
        });
    }

    public static void registerChannel(BinaryMessenger messenger, Context context) {
        // Only the first attachment since the last detach wires the channel; later attachments
        // keep its messenger.
        if (sIsinitialized) {
            return;
        }
        sIsinitialized = true;
        sGlobalChannel = new SampleMethodChannel(
                new MethodChannel(messenger, STRATEGY_METHOD_CHANNEL));
        // Each handled method replies null once its helper returns, and unknown method names get
        // notImplemented; none of the helpers return a value to Dart.
        sGlobalChannel.setMethodCallHandler((call, result) -> {
            Object arguments = call.arguments();
            TTVideoEngineLog.d(TAG, "onGlobal MethodCall " + call.method + ", arguments:" + arguments);
            switch (call.method) {
                case "enableEngineStrategy":
                    enableEngineStrategy(messenger, arguments);
                    result.success(null);
                    break;
                case "clearAllEngineStrategy":
                    TTVideoEngine.clearAllStrategy();
                    result.success(null);
                    break;
                case "setStrategyVideoSources":
                    setStrategyVideoSources(messenger, arguments);
                    result.success(null);
                    break;
                case "addStrategyVideoSources":
                    addStrategyVideoSources(messenger, arguments);
                    result.success(null);
                    break;
                case "startPreloadWithIndex":
                    startPreloadWithIndex(messenger, arguments);
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    /**
     * Unhooks the handler and clears the init flag, so a reattach registers a new handler on
     * its own messenger.
     */
    public static void onDetachedFromEngineStatic() {
        if (sGlobalChannel != null) {
            sGlobalChannel.setMethodCallHandler(null);
        }
        sIsinitialized = false;
    }

    /**
     * Arguments must be a map holding integer "scene" and "strategyType", or the casts throw. The
     * type picks which engine strategy codes are enabled for the scene: 0 enables code 1 only, 1
     * enables code 2 with LRU release of pre-render engines, 2 enables both with that LRU release,
     * and any other value changes nothing.
     */
    private static void enableEngineStrategy(BinaryMessenger messenger, Object arguments) {
        HashMap map = (HashMap) arguments;
        int scenario = (int) map.get("scene");
        int type = (int) map.get("strategyType");
        TTVideoEngineLog.d(TAG, "enableEngineStrategy type:" + type + ", scene:" + scenario);
        switch (type) {
            case 1:
                TTVideoEngine.enableEngineStrategy(2, scenario);
                StrategyManager.instance().enableReleasePreRenderEngineInstanceByLRU(true);
                break;
            case 2:
                TTVideoEngine.enableEngineStrategy(1, scenario);
                TTVideoEngine.enableEngineStrategy(2, scenario);
                StrategyManager.instance().enableReleasePreRenderEngineInstanceByLRU(true);
                break;
            case 0:
                TTVideoEngine.enableEngineStrategy(1, scenario);
                break;
        }
    }

    /**
     * Replaces the engine's source list, while addStrategyVideoSources appends to it; an empty
     * Dart list reaches the engine as null.
     */
    private static void setStrategyVideoSources(BinaryMessenger messenger, Object arguments) {
        ArrayList<StrategySource> strategySources = transMediaSourceWithFlutterList((ArrayList<HashMap>) arguments);
        TTVideoEngine.setStrategySources(strategySources);
    }

    private static void addStrategyVideoSources(BinaryMessenger messenger, Object arguments) {
        ArrayList<StrategySource> strategySources = transMediaSourceWithFlutterList((ArrayList<HashMap>) arguments);
        TTVideoEngine.addStrategySources(strategySources);
    }

    /**
     * The argument must be an Integer; negative values are ignored, so passing -1 starts no
     * preload.
     */
    private static void startPreloadWithIndex(BinaryMessenger messenger, Object arguments) {
        int preloadIndex = (int) arguments;
        if (preloadIndex < 0) {
            return;
        }
        StrategyManager.instance().preload(preloadIndex);
    }

    /**
     * Converts each Dart map with SourceUtils and drops entries it cannot convert, so three maps
     * with one unconvertible give a two-element list. An empty input returns null rather than an
     * empty list, while a non-empty input whose entries all fail returns an empty list.
     */
    private static ArrayList<StrategySource> transMediaSourceWithFlutterList(ArrayList<HashMap> sourceArr) {
        if (sourceArr.isEmpty()) {
            return null;
        }
        ArrayList<StrategySource> strategySources = new ArrayList<>();
        for (HashMap sourceMap : sourceArr) {
            StrategySource source = SourceUtils.map2StrategySource(sourceMap);
            if (source != null) {
                strategySources.add(source);
            }
        }
        return strategySources;
    }
}
