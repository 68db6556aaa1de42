/*
 * Bridges Dart code to native IM handling: attaching to an engine opens a method channel and an
 * event channel and sends both to one IMDelegate instance. Method calls either reply at once (room
 * registration, leaving the chat, platform version) or pass the Result to the delegate, which
 * replies later from a send callback. Listening and cancelling on the event channel give the
 * stream sink to the delegate and then clear it, so pushed messages reach Dart only between
 * onListen and onCancel. onAttachedToEngine must run before anything else, since it assigns the
 * lateinit channels.
 */
package com.torsavex.cylavik.bl.tab.flutter.plugin

import com.torsavex.awesome.deviceinfo.DeviceInfoManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class GZIMPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    companion object {
        const val CHANNEL_NAME_IM = "gzf_im"
        const val EVENT_CHANNEL_NAME_IM = "gzf_im/event_channel"
    }

    private lateinit var methodChannel: MethodChannel
    private lateinit var eventChannel: EventChannel

    /**
     * Holds the room, helper and event sink that every handler below reads or changes.
     */
    private var imDelegate: IMDelegate = IMDelegate()

    /**
     * 获取Android当前系统版本
     */
    private val androidVersion: String
        get() {
            // Computed on each read as "Android " followed by the version name from
            // DeviceInfoManager.
            return "Android " + DeviceInfoManager.getInstance().versionName
        }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel = MethodChannel(binding.binaryMessenger, CHANNEL_NAME_IM)
        methodChannel.setMethodCallHandler(this)
        eventChannel = EventChannel(binding.binaryMessenger, EVENT_CHANNEL_NAME_IM)
        eventChannel.setStreamHandler(this)
        imDelegate.init()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        imDelegate.removeCallback()
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // A null sink is ignored, which leaves any sink set earlier in place.
        events?.let {
            imDelegate.setEventSink(it)
        }
    }

    override fun onCancel(arguments: Any?) {
        imDelegate.dispose()
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {

        when (methodCall.method) {
            "registerImMsg" -> {
                val roomId: String? = methodCall.argument("roomId")
                imDelegate.registerRoom(roomId)
                // Replies with null at once, even when registerRoom returns early for an empty
                // room id or a logged-out user.
                result.success(null)
            }
            "unRegisterImMsg" -> {
                imDelegate.stopLiveChat()
                result.success(null)
            }
            "sendVideoCallMessage" -> imDelegate.sendVideoCallMessage(methodCall, result)
            "sendLiveChatMessage" -> imDelegate.sendLiveChatMessage(methodCall, result)
            "getPlatformVersion" -> result.success(androidVersion)
            else -> result.notImplemented()
        }
    }
}
