/*
 * Receives FlutterBoost events and wraps each one as a MethodCall whose method is the event key.
 * It routes the call by that name to the track, network, permission, live, bridge, router or event
 * bus handlers. Each handler answers through a FakeMethodResult holding the event's invoke id, so
 * the reply can be matched to its request. Router calls are further split by substrings of rawUrl.
 * Unknown method names get no reply.
 */
package com.torsavex.beetle.mp.brl.flutter.boost

import android.os.Bundle
import android.text.TextUtils
import com.torsavex.awesome.common.base.Common
import com.torsavex.beetle.mp.brl.flutter.plugin.GZNetPlugin
import com.torsavex.beetle.mp.brl.flutter.plugin.GZPermissionPlugin
import com.torsavex.beetle.mp.brl.flutter.plugin.GZTrackPlugin
import com.torsavex.beetle.mp.brl.flutter.plugin.LiveHeartbeatChannel
import com.torsavex.beetle.mp.brl.flutter.util.JsBridgeRootUtil
import com.torsavex.beetle.mp.bsal.api.ICHDBusService
import com.torsavex.beetle.mp.bsal.api.IRouterService
import com.idlefish.flutterboost.EventListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class CommonBoostChannelHandler : EventListener {
    /**
     * 事件处理入口
     */
    override fun onEvent(key: String?, args: Map<String, Any>?) {
        // Reads the invoke id from the event arguments; when it is absent, toString below turns it
        // into the text "null".
        val invokeId = args?.get(GZBoostConst.CHD_CHANNEL_PARAM_INVOKE_ID)
        // A null key becomes an empty method name, which matches no branch in dispatchMethodCall.
        val methodCall = MethodCall(if (key == null) "" else key, args)
        val result = FakeMethodResult(invokeId.toString())
        dispatchMethodCall(methodCall, result)
    }

    /**
     * 事件分发
     */
    private fun dispatchMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when (methodCall.method) {
            GZBoostConst.CHD_TRACK_CALL -> //轨迹
                GZTrackPlugin.reportTrack(methodCall, result)
            GZBoostConst.CHD_NETWORK_CALL -> //网络
                GZNetPlugin.handleMethodCall(methodCall, result)
            GZBoostConst.CHD_ROUTER_CALL -> {
                //路由/权限
                val rawUrl =
                    methodCall.argument<Any>("rawUrl").toString()
                // An empty rawUrl returns without calling result, so the caller gets no reply.
                if (TextUtils.isEmpty(rawUrl)) return
                // The first matching substring wins. For example, a rawUrl containing
                // "/permission/check" reaches handlePermissionCall with mode 1, and any path that
                // matches no substring goes to the router.
                when {
                    rawUrl.contains("/permission/request") -> {
                        GZPermissionPlugin.handlePermissionCall(methodCall, result, 0)
                    }
                    rawUrl.contains("/permission/check") -> {
                        GZPermissionPlugin.handlePermissionCall(methodCall, result, 1)
                    }
                    rawUrl.contains("/live/config") -> {
                        LiveHeartbeatChannel.handleLiveConfig(methodCall, result)
                    }
                    rawUrl.contains("/jsbridge/root") -> {
                        JsBridgeRootUtil.handleJsBridgeRoot(methodCall, result)
                    }
                    else -> {
                        // Opens rawUrl from the current activity with the remaining arguments as
                        // extras. Whatever the router passes to onComplete goes back as success.
                        Common.getService(IRouterService::class.java).openWithCallback(
                            Common.getInstance().getCurrentActivity(), rawUrl, "",
                            toBundle(methodCall), object : IRouterService.APIResult {
                                override fun onComplete(data: Any?) {
                                    result.success(data)
                                }
                            })
                    }
                }
            }
            GZBoostConst.CHD_BUS_CALL -> {
                //事件bus
                val eventName =
                    methodCall.argument<Any>("eventName").toString()
                val eventData =
                    methodCall.argument<Any>("eventData").toString()
                Common.getService(ICHDBusService::class.java).dispatchEvent(
                    eventName,
                    eventData
                )
                // Replies true once dispatchEvent returns.
                result.success(true)

            }
            else -> {

            }
        }
    }

    /**
     * Copies call arguments into a Bundle, skipping rawUrl and keys starting with an underscore
     * such as the invoke id; only String, Int and Boolean values are kept. For example, {rawUrl,
     * _INVOKE_ID: 7, id: 3, name: "a", price: 1.5} yields id=3 and name="a".
     */
    fun toBundle(methodCall: MethodCall): Bundle {
        val bundle = Bundle()
        val arguments = methodCall.arguments
        if (arguments is Map<*, *>) {
            for ((key, value) in arguments.entries) {
                if (key == "rawUrl" || key.toString().startsWith("_")) continue
                if (value is String) {
                    bundle.putString(key.toString(), value)
                } else if (value is Int) {
                    bundle.putInt(key.toString(), value)
                } else if (value is Boolean) {
                    bundle.putBoolean(key.toString(), value)
                }
            }
        }
        return bundle
    }
}
