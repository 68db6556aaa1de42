/*
 * React Native module that pushes native events to JavaScript through the device event emitter.
 * Other native code holds this module and calls sendEvent with an event name and a payload.
 */
package com.torsavex.cylavik.android.rn;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.log.LogHelper;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

@ReactModule(name = CHDNativeEventModule.CLASS_NAME)
public class CHDNativeEventModule extends ReactContextBaseJavaModule {

   static final String CLASS_NAME = "CHDNativeEvent";
   private ReactApplicationContext reactContext;
   public CHDNativeEventModule(ReactApplicationContext reactContext) {
      super(reactContext);
      this.reactContext = reactContext;
   }

   @NonNull
   @Override
   public String getName() {
      return CLASS_NAME;
   }



   /**
    * send event to rn
    *
    * @param params event name
    * @param data event payload
    */
   public void sendEvent(String params, WritableMap data) {
       // Without an active React instance the event is only logged and then dropped, not queued.
       boolean active = reactContext.hasActiveReactInstance();
       // The log line includes the whole payload converted to a HashMap, or null when there is no
       // payload.
       LogHelper.tag(GRNLogger.TAG).d("CHDNativeEvent#sendEvent active:" + active
           + ", scene:" + params + ", data:" + (data != null ? data.toHashMap() : null));
       if (active) {
           reactContext
               .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
               .emit(params, data);
       }
   }
}
