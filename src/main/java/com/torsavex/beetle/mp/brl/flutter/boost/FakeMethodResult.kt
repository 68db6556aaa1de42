/*
 * Implements MethodChannel.Result by turning each outcome into a map and sending it as the
 * callback event through both FlutterBoost and SubFlutterBoost. Every map carries the invoke id
 * given at construction, so the Flutter side can match replies to calls. Success, error and
 * notImplemented differ only in the keys they fill.
 */
package com.torsavex.beetle.mp.brl.flutter.boost

import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_CALLBACK
import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_ERROR_CODE_DEFAULT
import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_ERROR_MSG_DEFAULT
import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_PARAM_CODE
import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_PARAM_DATA
import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_PARAM_DETAIL
import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_PARAM_INVOKE_ID
import com.torsavex.beetle.mp.brl.flutter.boost.GZBoostConst.Companion.CHD_CHANNEL_PARAM_MESSAGE
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.subboost.SubFlutterBoost
import io.flutter.plugin.common.MethodChannel
import java.util.LinkedHashMap

/**
 * MethodCall Result模拟
 */
class FakeMethodResult(private val invokeId: Any?) : MethodChannel.Result {
    override fun success(result: Any?) {
        val data = LinkedHashMap<String, Any?>()
        // A map result is spread into the top level, with each key stored as its text. Any other
        // value, null included, is stored under "data".
        if (result is Map<*, *>) {
            for ((key, value) in result.entries) {
                data[key.toString()] = value
            }
        } else {
            data[CHD_CHANNEL_PARAM_DATA] = result
        }
        // Written after the result's entries, so the invoke id replaces any "_INVOKE_ID" key the
        // result carried.
        data[CHD_CHANNEL_PARAM_INVOKE_ID] = invokeId
        FlutterBoost.instance().sendEventToFlutter(CHD_CHANNEL_CALLBACK, data)
        SubFlutterBoost.g().h(CHD_CHANNEL_CALLBACK, data)
    }

    override fun error(
        errorCode: String,
        errorMessage: String?,
        errorDetails: Any?
    ) {
        val data = LinkedHashMap<String, Any?>()
        data[CHD_CHANNEL_PARAM_CODE] = errorCode
        data[CHD_CHANNEL_PARAM_MESSAGE] = errorMessage
        data[CHD_CHANNEL_PARAM_DETAIL] = errorDetails
        data[CHD_CHANNEL_PARAM_INVOKE_ID] = invokeId
        FlutterBoost.instance().sendEventToFlutter(CHD_CHANNEL_CALLBACK, data)
        SubFlutterBoost.g().h(CHD_CHANNEL_CALLBACK, data)
    }

    /**
     * Reports the default code "-1" and message "notImplemented", with no detail key.
     */
    override fun notImplemented() {
        val data = LinkedHashMap<String, Any?>()
        data[CHD_CHANNEL_PARAM_CODE] = CHD_CHANNEL_ERROR_CODE_DEFAULT
        data[CHD_CHANNEL_PARAM_MESSAGE] = CHD_CHANNEL_ERROR_MSG_DEFAULT
        data[CHD_CHANNEL_PARAM_INVOKE_ID] = invokeId
        FlutterBoost.instance().sendEventToFlutter(CHD_CHANNEL_CALLBACK, data)
        SubFlutterBoost.g().h(CHD_CHANNEL_CALLBACK, data)
    }

}
