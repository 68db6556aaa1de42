/*
 * Connects volume change events from a GZVolumeDelegate to Flutter. A method channel lets Dart
 * register or unregister the delegate's volume receiver. An event channel passes the delegate a
 * sink for pushing events, and that sink exists only between onListen and onCancel. The delegate
 * is initialized on attach and released on detach.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin

import com.torsavex.awesome.common.base.Common
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 音量监听插件，音量事件通过 EventChannel 推送
 */
class GZVolumePlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    companion object {
        /**
         * Names the Dart side must use for the method channel and the event channel; both must
         * match exactly.
         */
        const val CHANNEL_NAME_Volume = "gzf_volume"
        const val EVENT_CHANNEL_NAME_Volume = "gzf_volume/event_channel"
    }

    private lateinit var methodChannel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Built when the plugin object is constructed, so Common must already supply a context at that
     * point, before any engine attach.
     */
    private var delegate: GZVolumeDelegate = GZVolumeDelegate(Common.getInstance().context)


    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // 注册 MethodChannel
        methodChannel = MethodChannel(binding.binaryMessenger, CHANNEL_NAME_Volume)
        // Routes every call on this channel to onMethodCall below.
        methodChannel.setMethodCallHandler(this)

        // 注册 EventChannel
        eventChannel = EventChannel(binding.binaryMessenger, EVENT_CHANNEL_NAME_Volume)
        eventChannel.setStreamHandler(this)

        // 初始化代理
        delegate.initialize()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        // Both lateinit channels must have been set by onAttachedToEngine first; otherwise
        // accessing methodChannel throws UninitializedPropertyAccessException.
        delegate.release()
    }

    /**
     * Methods other than the two listed get no reply on result; the two listed reply with success
     * once forwarded.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // 将 MethodCall 转发给代理
        when (methodCall.method) {
            "registerReceiver" -> {
                delegate.registerVolumeReceiver()
                // Each of the two known methods replies success with a null value after forwarding
                // to the delegate.
                result.success(null)
            }
            "unRegisterReceiver" -> {
                delegate.unregisterVolumeReceiver()
                result.success(null)
            }
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // 设置 EventChannel 监听器
        if (events != null) {
            // A null sink is ignored and setEventSink is not called.
            delegate.setEventSink(events)
        }
    }

    override fun onCancel(arguments: Any?) {
        // After this the delegate has no sink until the next onListen.
        delegate.clearEventSink()
    }
}
