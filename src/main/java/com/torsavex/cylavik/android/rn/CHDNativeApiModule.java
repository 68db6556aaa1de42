/*
 * React Native module that routes JavaScript calls to native API handlers by name. At construction
 * it finds handler prototypes through ServiceLoader, asks each one for a context-bound instance
 * and keys that instance by its reported name. Callback-style handlers and synchronous handlers go
 * into separate maps. JavaScript then calls callNativeAPI or callNativeAPISync with a name and a
 * map, and an unknown name produces a code -1 answer instead of an exception.
 */
package com.torsavex.cylavik.android.rn;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceLoader;

@ReactModule(name = CHDNativeApiModule.CLASS_NAME)
public class CHDNativeApiModule extends ReactContextBaseJavaModule {
   static final String CLASS_NAME = "CHDNativeAPI";
   /**
    * Keyed by each handler's getName(); a later handler with the same name replaces an earlier
    * one, both here and in register.
    */
   private final HashMap<String, ICHDNativeApiInfo> mNativeApiInfoMap = new HashMap();
   private final HashMap<String, ICHDSyncNativeApiInfo> mSyncNativeApiInfoHashMap = new HashMap();
   private ReactApplicationContext reactContext;
   public CHDNativeApiModule(ReactApplicationContext reactContext) {
      super(reactContext);
      this.reactContext = reactContext;
      //所有有效的NativeApi都在这里自动注册
      Iterator iterator = ServiceLoader.load(ICHDNativeApiInfo.class, CHDNativeApiModule.class.getClassLoader()).iterator();

      ICHDNativeApiInfo nativeApiInfo;
      ICHDNativeApiInfo newInfo;
      while(iterator.hasNext()) {
         nativeApiInfo = (ICHDNativeApiInfo)iterator.next();
         // The ServiceLoader instance only acts as a factory; the instance it returns, which holds
         // reactContext, is what gets stored.
         newInfo = nativeApiInfo.newInstance(reactContext);
         Log.e("dev","自动注册api+name"+newInfo.getName());
         Log.e("dev","自动注册api+class name"+newInfo.getClass().getName());
         this.mNativeApiInfoMap.put(newInfo.getName(), newInfo);
      }

      iterator = ServiceLoader.load(ICHDSyncNativeApiInfo.class, CHDNativeApiModule.class.getClassLoader()).iterator();

      ICHDSyncNativeApiInfo syncApiInfo;
      ICHDSyncNativeApiInfo newSyncInfo;
      while(iterator.hasNext()) {
         syncApiInfo = (ICHDSyncNativeApiInfo)iterator.next();
         newSyncInfo = syncApiInfo.newInstance(reactContext);
         Log.e("dev","自动注册同步api+name"+newSyncInfo.getName());
         Log.e("dev","自动注册同步api+class name"+newSyncInfo.getClass().getName());
         this.mSyncNativeApiInfoHashMap.put(newSyncInfo.getName(), newSyncInfo);
      }

   }

   /**
    * Does nothing when callback is null; otherwise it passes code and message as two separate
    * arguments.
    */
   private void callbackFailure(Callback callback, int code, String msg) {
      if (callback != null) {
         callback.invoke(code, msg);
      }
   }

   @ReactMethod
   public void callNativeAPI(String apiName, ReadableMap data, Callback callback) {
      ICHDNativeApiInfo nativeApiInfo = mNativeApiInfoMap.get(apiName);
      if (nativeApiInfo == null) {
         // For apiName "x" and data {a:1} the message is "ApiIsNull(x), data:{a=1}"; null data
         // leaves the part after "data:" empty.
         callbackFailure(callback, -1, "ApiIsNull(" + apiName + "), data:" + (data != null ? data.toHashMap().toString() : ""));
      } else {
         nativeApiInfo.execute(data, callback);
      }
   }

   /**
    * Runs on the JavaScript thread and blocks it until the handler returns.
    */
   @ReactMethod(
           isBlockingSynchronousMethod = true
   )
   public WritableMap callNativeAPISync(String apiName,ReadableMap data) {
      ICHDSyncNativeApiInfo nativeApiInfo = mSyncNativeApiInfoHashMap.get(apiName);
      WritableMap writableMap = null;
      if (nativeApiInfo != null) {
         writableMap = nativeApiInfo.execute(data);
      }

      // A missing handler and a handler that returns null both land here, so both report code -1
      // with the ApiIsNull message.
      if (writableMap == null) {
         WritableMap map = Arguments.createMap();
         map.putInt("code", -1);
         map.putString("msg", "ApiIsNull(" + apiName + "), data:" + (data != null ? data.toHashMap().toString() : ""));
         return map;
      } else {
         // On success the handler's map is wrapped under "data" with code 0.
         WritableMap map = Arguments.createMap();
         map.putInt("code", 0);
         map.putMap("data", writableMap);
         return map;
      }
   }

   @Override
   @NonNull
   public String getName() {
      return "CHDNativeAPI";
   }

   /**
    * Returns the live map, so changes made by callers affect lookups directly.
    */
   public HashMap<String, ICHDNativeApiInfo> getNativeApiInfoMap() {
      return this.mNativeApiInfoMap;
   }

   /**
    * Adds only callback-style handlers; null info or a null, empty or whitespace-only name is
    * ignored without error.
    */
   public void register(String name, ICHDNativeApiInfo info) {
      if (name != null && !name.trim().isEmpty() && info != null) {
         this.mNativeApiInfoMap.put(name, info);
      }

   }

}
