package com.torsavex.awesome.hybrid.nativeapi;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared state of the native APIs that keep none themselves: the callback and the raw parameters
 * of the current call, kept per API instance (weakly, so finished pages can go).
 */
public class LogUtil2 {

    private static final Map<NativeApi, NativeApi.ResponseCallback> callbacks =
            Collections.synchronizedMap(new WeakHashMap<NativeApi, NativeApi.ResponseCallback>());
    private static final Map<NativeApi, String> params =
            Collections.synchronizedMap(new WeakHashMap<NativeApi, String>());

    /**
     * APIs run on the main thread unless they say otherwise.
     */
    public static boolean isAsync(NativeApi api) {
        return false;
    }

    public static boolean defaultIsAsync(NativeApi api) {
        return false;
    }

    public static void setCallback(NativeApi api, NativeApi.ResponseCallback callback) {
        if (api != null) {
            callbacks.put(api, callback);
        }
    }

    public static void defaultSetCallback(NativeApi api, NativeApi.ResponseCallback callback) {
        setCallback(api, callback);
    }

    public static NativeApi.ResponseCallback getCallback(NativeApi api) {
        return callbacks.get(api);
    }

    /**
     * Keeps the raw parameters for getOriginalParams; accepts any parameters.
     */
    public static boolean checkParams(NativeApi api, String data) {
        if (api != null) {
            params.put(api, data);
        }
        return true;
    }

    public static boolean defaultCheckParams(NativeApi api, String data) {
        return checkParams(api, data);
    }

    public static String getOriginalParams(NativeApi api) {
        return params.get(api);
    }
}
