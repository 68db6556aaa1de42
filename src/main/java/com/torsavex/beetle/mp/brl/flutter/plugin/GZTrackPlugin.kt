/*
 * Forwards tracking events from Flutter to native tracking services. The channel handler sends any
 * supported track type to ITrackingService. The companion reportTrack also routes the MONITOR type
 * to ITrackingMonitorService, passing eventid and tag from the params. Both paths tag the params
 * with isFlutterTrack="1" and answer success, or "-1" when the type string maps to no TrackType.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin

import com.torsavex.awesome.common.base.Common
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class GZTrackPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var methodChannel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel = MethodChannel(binding.binaryMessenger, "cars.cylavik.flutter.channel/method_native_track")
        methodChannel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // Only "reportTrack" is handled here, and it goes to the instance method, which has no
        // MONITOR branch.
        when (methodCall.method) {
            "reportTrack" -> handleReportTrack(methodCall, result)
            else -> result.notImplemented()
        }
    }

    private fun handleReportTrack(methodCall: MethodCall, result: MethodChannel.Result?) {
        val trackType = methodCall.argument<String>("trackType")
        // toMutableMap makes a new map, so adding the flag leaves the argument map unchanged.
        val trackParams = methodCall.argument<Map<String, String>>("trackParams")?.toMutableMap()
        
        // Null means the type string is unsupported, which gives the "-1" error below.
        val nativeTrackType = ITrackingService.TrackType.getStatisticTrackType(trackType)
        if (nativeTrackType != null) {
            // When trackParams is null the flag is skipped and the event is sent with null params.
            trackParams?.put("isFlutterTrack", "1")
            Common.getService(ITrackingService::class.java).trackEvent(nativeTrackType, trackParams)
            result?.success("send track success")
        } else {
            result?.error("-1", "send track error", "trackType not support")
        }
    }

    companion object {
        fun reportTrack(methodCall: MethodCall, result: MethodChannel.Result?) {
            val trackType = methodCall.argument<String>("trackType")
            val trackParams = methodCall.argument<Map<String, String>>("trackParams")?.toMutableMap()
            
            val nativeTrackType = ITrackingService.TrackType.getStatisticTrackType(trackType)
            // MONITOR is tested first, so monitor events never reach ITrackingService.
            if (nativeTrackType != null && nativeTrackType == ITrackingService.TrackType.MONITOR) {
                trackParams?.put("isFlutterTrack", "1")
                // eventid and tag are read from the same map that already holds the isFlutterTrack
                // flag, and the whole map goes along too.
                Common.getService(ITrackingMonitorService::class.java).trackEvent(
                    trackParams?.get("eventid") as String?,
                    trackParams?.get("tag") as String?,
                    trackParams
                )
                result?.success("send track success")
            } else if (nativeTrackType != null) {
                trackParams?.put("isFlutterTrack", "1")
                Common.getService(ITrackingService::class.java).trackEvent(nativeTrackType, trackParams)
                result?.success("send track success")
            } else {
                result?.error("-1", "send track error", "trackType not support")
            }
        }
    }
}
