/*
 * Delivers native events to Dart over an EventChannel. sendEvent wraps a method name and data into
 * a map and posts it to the UI thread, where it goes to whichever sink onListen last stored.
 */
package com.torsavex.beetle.mp.brl.flutter.rtc

import com.torsavex.awesome.common.base.ThreadManager
import io.flutter.plugin.common.EventChannel

class RTCRoomEventHandler : EventChannel.StreamHandler {

    private var eventSink: EventChannel.EventSink? = null

    fun sendEvent(method: String, data: Any?) {
        // Posting to the UI thread lets sendEvent be called from any thread, since EventSink calls
        // must run on the platform main thread.
        ThreadManager.runOnUi {
            val event: MutableMap<String, Any?> = HashMap()
            event["method"] = method
            event["data"] = data
            // The sink is read when the posted block runs, not when sendEvent is called, so an
            // event posted just before onCancel is dropped.
            eventSink?.success(event)
        }
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        this.eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        this.eventSink = null
    }
}
