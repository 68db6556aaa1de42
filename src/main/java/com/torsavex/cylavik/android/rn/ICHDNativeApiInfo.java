/*
 * Contract for callback-style native handlers found by ServiceLoader, plus helpers that answer
 * JavaScript with a map of code, msg and optional data.
 */
package com.torsavex.cylavik.android.rn;

import com.torsavex.awesome.utils.log.LogHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public interface ICHDNativeApiInfo {
   /**
    * Called on the discovered prototype; the module stores the returned instance under its
    * getName().
    */
   ICHDNativeApiInfo newInstance(ReactApplicationContext reactContext);
   String getName();
   void execute(ReadableMap data, Callback callback);

   class Companion{

      /**
       * A null code becomes -1 and a null msg becomes an empty string, so (null, null, null) sends
       * {code:-1, msg:""}.
       */
      public static void callbackFailure(Callback callback,Integer code, String msg, WritableMap data) {
         code = code ==null ? -1 : code ;
         msg = msg ==null ? "" : msg;
         WritableMap map = generateCallbackMap(code, msg, data);
         LogHelper.tag(GRNLogger.TAG).debug("BeetleNativeApiInfo#callbackFailure map:" + map.toString());
         invoke(callback,map);
      }

      /**
       * Works like the failure path, except that a null code defaults to 0.
       */
      public static void callbackSuccess(Callback callback,Integer code, String msg, WritableMap data) {
         code = code ==null ? 0 : code ;
         msg = msg ==null ? "" : msg;
         WritableMap map = generateCallbackMap(code, msg, data);
         LogHelper.tag(GRNLogger.TAG).debug("BeetleNativeApiInfo#callbackSuccess map:" + map.toString());
         invoke(callback,map);
      }

      private static WritableMap generateCallbackMap(int code, String msg, WritableMap data) {
         WritableMap result = Arguments.createMap();
         result.putInt("code", code);
         result.putString("msg", msg);
         // The data key is left out, not set to null, when there is no payload.
         if (data != null) {
            result.putMap("data", data);
         }
         return result;
      }


      private static void invoke(Callback callback,WritableMap map){
         // There is no null check here, so a null callback throws NullPointerException.
         callback.invoke(map);
      }
   }

}
