// Stand-in for flutter_boost (the Flutter engine cannot run here): one engine that never runs Dart,
// so events sent towards Flutter go nowhere.
package com.idlefish.flutterboost;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private final FlutterEngine engine = new FlutterEngine();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
    }
}
