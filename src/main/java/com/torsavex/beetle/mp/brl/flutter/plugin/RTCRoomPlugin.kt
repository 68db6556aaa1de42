/*
 * Manages Flutter channels for each RTC room, keyed by managerId. On attach it registers the
 * "chd_rtc_video_view" platform view factory and a fixed plugin channel. Dart calls
 * "initialization" on that channel to create a room's method and event channels. This wires a new
 * RTCRoomMethodCallHandler to a fresh BeetleRTCRoomControllerImpl and an RTCRoomEventHandler, and
 * registers the controller with RTCVideoManager. "deallocation" unhooks those channels and removes
 * the controller. The binding stored on attach is required for both operations.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin

import com.torsavex.awesome.utils.log.LogHelper
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCRoomEventHandler
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCRoomFactory
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCRoomMethodCallHandler
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCRoomMethodChannel
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCRoomPlatformView
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCVideoManager
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomControllerImpl
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class RTCRoomPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Maps from managerId to that room's channels, null until attach. A method channel value is
     * null when no messenger was available.
     */
    private var methodChannels: HashMap<Int, RTCRoomMethodChannel?>? = null
    private var eventChannels: HashMap<Int, EventChannel>? = null
    private var methodChannel: MethodChannel? = null
    /**
     * Kept because room channels are created later, on Dart calls, and need its messenger and
     * application context.
     */
    private var binding: FlutterPlugin.FlutterPluginBinding? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        this.binding = binding
        methodChannels = HashMap()
        eventChannels = HashMap()

        registerVideoViewFactory(binding)

        methodChannel = MethodChannel(binding.binaryMessenger, CHANNEL_CHD_RTC_PLUGIN)
        methodChannel!!.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clears the room maps and the binding, so later initRoomChannel and releaseRoomChannel
        // calls return at their binding check.
        methodChannel?.setMethodCallHandler(null)
        methodChannels?.clear()
        eventChannels?.clear()
        this.binding = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initialization" -> {
                val managerId = call.argument<Int>("managerId")
                // When supplierType is absent, it defaults to the Tencent supplier value.
                val supplierType = call.argument<Int>("supplierType") ?: BeetleRTCRoomDef.SupplierType.SUPPLIER_TYPE_TENCENT.value
                initRoomChannel(managerId, supplierType)
                // Replies 0 even when initRoomChannel returned early for a missing binding or
                // managerId.
                result.success(0)
            }
            "deallocation" -> {
                val managerId = call.argument<Int>("managerId")
                val supplierType = call.argument<Int>("supplierType") ?: BeetleRTCRoomDef.SupplierType.SUPPLIER_TYPE_TENCENT.value
                releaseRoomChannel(managerId, supplierType)
                result.success(0)
            }
            "reAddRtc" -> {
                // Forwards only when managerId is present and RTCVideoManager has a platform view;
                // the reply is 0 either way.
                call.argument<Int>("managerId")?.let {
                    val manager: RTCRoomPlatformView? = RTCVideoManager.instance.getPlatformView()
                    manager?.reAddRtc(it)
                }
                result.success(0)
            }
        }
    }

    private fun initRoomChannel(managerId: Int?, supplierType: Int) {
        if (binding == null) return
        if (managerId == null) return
        // Channel names append managerId to a prefix: managerId 3 gives "chd_rtc_room_event_3"
        // here and "chd_rtc_room_3" for the method channel.
        val eventChannel = EventChannel(binding!!.binaryMessenger, CHANNEL_EVENT_RTC_ROOM + managerId)
        // One event handler per room, also handed to that room's method call handler through
        // setEventHandler.
        val eventHandler = RTCRoomEventHandler()
        eventChannel.setStreamHandler(eventHandler)

        val messenger = binding?.binaryMessenger
        val name = CHANNEL_RTC_ROOM + managerId
        var channel: RTCRoomMethodChannel? = null
        if (messenger != null) {
            LogHelper.withTag("ChdRtcRoom")?.debug("initRoomChannel methodName = $name")
            channel = RTCRoomMethodChannel(messenger, name)
        }

        val handler = RTCRoomMethodCallHandler()
        handler.setEventHandler(eventHandler)

        val roomController = BeetleRTCRoomControllerImpl()
        // The controller is registered under managerId, and releaseRoomChannel removes it under
        // the same id.
        RTCVideoManager.instance.addRoomController(managerId, roomController)
        handler.setRoomController(roomController)

        handler.setContext(binding?.applicationContext)
        channel?.setMethodCallHandler(handler)

        // A repeated managerId overwrites the stored entries, so earlier channel objects for that
        // id are no longer reachable from these maps.
        methodChannels?.put(managerId, channel)
        eventChannels?.put(managerId, eventChannel)
    }

    private fun registerVideoViewFactory(binding: FlutterPlugin.FlutterPluginBinding) {
        binding.platformViewRegistry.registerViewFactory(
            "chd_rtc_video_view",
            RTCRoomFactory(binding.binaryMessenger)
        )
    }

    private fun releaseRoomChannel(managerId: Int?, supplierType: Int) {
        if (binding == null) return
        if (managerId == null) return
        // Proceeds when the map is null or holds any entries. An empty map skips everything,
        // including the controller removal.
        if (methodChannels == null || methodChannels!!.isNotEmpty()) {
            LogHelper.withTag("ChdRtcRoom")?.debug("releaseRoomChannel managerId = $managerId")
            val methodChannel: RTCRoomMethodChannel? = methodChannels?.get(managerId)
            val eventChannel: EventChannel? = eventChannels?.get(managerId)
            if (methodChannel != null) {
                // Handlers are unset before the entries are dropped, so later Dart calls on that
                // room's channel names reach no handler here.
                methodChannel.setMethodCallHandler(null)
            }
            if (eventChannel != null) {
                eventChannel.setStreamHandler(null)
            }
            methodChannels?.remove(managerId)
            eventChannels?.remove(managerId)
            // Runs even when this managerId had no stored channels, because the check above looks
            // only at whether the whole map is empty.
            RTCVideoManager.instance.removeRoomController(managerId)
        }
    }

    companion object {
        const val CHANNEL_CHD_RTC_PLUGIN = "chd_rtc_plugin"
        const val CHANNEL_EVENT_CHD_RTC_PLUGIN = "chd_rtc_plugin_event"
        const val CHANNEL_RTC_ROOM: String = "chd_rtc_room_"
        const val CHANNEL_EVENT_RTC_ROOM: String = "chd_rtc_room_event_"
    }
}
