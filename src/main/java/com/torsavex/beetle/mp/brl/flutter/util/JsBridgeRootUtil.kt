/*
 * Bridges Flutter method calls to native routes. The handlerName argument is looked up in a fixed
 * name-to-path table. When found, map arguments are encoded as a query string and opened through
 * IRouterService under the app's configured scheme, and the router callback's value becomes the
 * method result. Unknown names fail at once with error code 404.
 */
package com.torsavex.beetle.mp.brl.flutter.util

import android.net.Uri
import androidx.annotation.NonNull
import com.torsavex.awesome.common.base.Common
import com.torsavex.beetle.mp.bsal.api.IGlobalService
import com.torsavex.beetle.mp.bsal.api.IRouterService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

/**
 *
 *@ClassName:       JsBridgeRootUtil
 *
 */
class JsBridgeRootUtil {


    companion object {


        /**
         * Returns the live table rather than a copy, so entries added through it affect later
         * lookups.
         */
        fun getHandlerPaths(): HashMap<String, String> {
            return handlerPaths
        }

        public fun handleMethodCall(
            @NonNull call: MethodCall,
            @NonNull result: MethodChannel.Result
        ) {
            // A missing handlerName becomes the string "null", which is not a key, so the call
            // takes the 404 path.
            val path = getPath(call.argument<Any>("handlerName").toString())
            if (path.isEmpty()) {
                result.error("404", "未找到该nativeApi", null)
                return;
            }
            // For JSONObject arguments only the print below happens, and no router call is made.
            if (call.arguments is Map<*, *>) {
                val arguments = call.arguments as Map<*, *>
                println(arguments)
                val sb = StringBuilder()
                // Keys and values are appended with toString(), percent-encoded for the query.
                for ((key, value) in arguments) {
                    // Every entry, including handlerName itself, goes into the query; for example
                    // {handlerName: logout, a: 1} gives handlerName=logout&a=1& before the
                    // trailing ampersand is trimmed.
                    sb.append(Uri.encode(key.toString())).append("=").append(Uri.encode(value.toString())).append("&");
                }
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }

                // For example, path /nativeApi/logout gives
                // <scheme>://router/nativeApi/logout?handlerName=logout.
                val url =
                    "${
                        Common.getService(IGlobalService::class.java).getGlobalConfig().getScheme()
                    }://router${path}?${sb.toString()}"
                Common.getService(IRouterService::class.java)
                    .openWithCallback(
                        Common.getInstance().getCurrentActivity(),
                        url,
                        "",
                        null,
                        object : IRouterService.APIResult {
                            // The Flutter result is answered only when the router invokes this
                            // callback.
                            override fun onComplete(value: Any?) {
                                result.success(value)
                            }
                        })
            } else if (call.arguments is JSONObject) {
                val arguments = call.arguments as JSONObject
                println(arguments)
            }
        }

        /**
         * Uses an empty string for an unknown name; handleMethodCall checks for this.
         */
        fun getPath(handlerName: String): String {
            return getHandlerPaths()[handlerName] ?: ""
        }

        // handler 映射关系
        private var handlerPaths: HashMap<String, String> = hashMapOf(
            "getUserInfo" to "/nativeApi/getUserinfo",
            "getDeviceInfo" to "/nativeApi/getDeviceInfo",
            "getSelectedCity" to "/nativeApi/getSelectedCity",
            "changeWebViewLayout" to "/nativeApi/changeWebViewLayout",
            "controlCheckCarFlowPop" to "/nativeApi/controlCheckCarFlowPop",
            "setJSContext" to "/nativeApi/setJSContext",
            "logout" to "/nativeApi/logout",
        )

    }

}
