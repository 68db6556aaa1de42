// Stand-in for the sub-engine flutter_boost (the Flutter engine cannot run here): a second boost
// whose engine never runs Dart, so events sent towards Flutter go nowhere.
package com.idlefish.subboost;

import java.util.Map;

public class SubFlutterBoost {
    private static final SubFlutterBoost INSTANCE = new SubFlutterBoost();

    public static SubFlutterBoost instance() {
        return INSTANCE;
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
    }

    // Shorter entry points some callers use for instance() and sendEventToFlutter().
    public static SubFlutterBoost g() {
        return instance();
    }

    public void h(String key, Map<String, Object> args) {
        sendEventToFlutter(key, args);
    }
}
