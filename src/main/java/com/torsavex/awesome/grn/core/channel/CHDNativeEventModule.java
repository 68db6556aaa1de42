/*
 * React Native module that pushes events from native code to JS. sendEvent emits a named event
 * with its map through the device event emitter, but only while the React instance is active.
 */
package com.torsavex.awesome.grn.core.channel;

import androidx.annotation.NonNull;

import com.torsavex.awesome.grn.core.GRNLogger;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

@ReactModule(name = CHDNativeEventModule.CLASS_NAME)
public class CHDNativeEventModule extends ReactContextBaseJavaModule{

    /**
     * JS sees this module under this name.
     */
    static final String CLASS_NAME = "CHDNativeEvent";

    private ReactApplicationContext reactContext;

    public CHDNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    @NonNull
    public String getName() {
        return CHDNativeEventModule.CLASS_NAME;
    }

    public void sendEvent(String scene, WritableMap event) {
        boolean active = reactContext.hasActiveReactInstance();
        GRNLogger.logDebug("CHDNativeEvent#sendEvent active:" + active + ", scene:" + scene + ", data:" + ((event != null) ? event.toHashMap() : null));
        // With no active instance the event is dropped after logging; it is not queued.
        if (active) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(scene, event);
        }
    }

}
