/*
 * Pushes system volume changes to Flutter as events. A broadcast receiver listens for the
 * volume-change action and reads the current and maximum volume of the stream named in the intent.
 * It turns them into a 0–1 ratio and sends it through the EventChannel sink. Callers set the sink
 * and call registerVolumeReceiver to start, and call unregisterVolumeReceiver to stop. Changes
 * that arrive while the sink is null are dropped.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.alibaba.fastjson.JSONObject
import com.torsavex.awesome.common.base.LogHelper
import io.flutter.plugin.common.EventChannel

class GZVolumeDelegate(private val context: Context) {
    
    /**
     * Null until setEventSink and after clearEventSink; sendVolumeEvent sends nothing while it is
     * null.
     */
    private var eventSink: EventChannel.EventSink? = null
    
    /**
     * Lazy, so the AudioManager is first fetched when a volume broadcast arrives.
     */
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                // The stream type comes from the broadcast extra, with -1 if it is absent.
                val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                val currentVolume = audioManager.getStreamVolume(streamType)
                val maxVolume = audioManager.getStreamMaxVolume(streamType)
                
                LogHelper.d("VolumeChange", "Stream: $streamType Volume: $currentVolume/$maxVolume")
                
                // Calculate volume level (0.0 - 1.0)
                val volume = currentVolume.toDouble() / maxVolume.toDouble()
                // For example, volume 7 of a max of 15 gives about 0.467.
                sendVolumeEvent(volume)
            }
        }
    }
    
    fun setEventSink(events: EventChannel.EventSink) {
        eventSink = events
    }
    
    fun clearEventSink() {
        eventSink = null
    }
    
    private fun sendVolumeEvent(volume: Double) {
        // The event has the shape {method, data: {eventName, eventData: {volume}}}, with the same
        // name at both levels.
        val eventMap: MutableMap<String, Any> = HashMap()
        eventMap["method"] = "CHDVOLUMECHANGE_CALL"
        
        // The JSON payload is built and put into eventMap under the "data" key.
        val eventDataInner = JSONObject()
        eventDataInner["eventName"] = "CHDVOLUMECHANGE_CALL"
        val dataInner = JSONObject()
        dataInner["volume"] = volume
        eventDataInner["eventData"] = dataInner
        eventMap["data"] = eventDataInner
        
        eventSink?.success(eventMap)
    }
    
    fun initialize() {
    }
    
    fun registerVolumeReceiver() {
        val filter = IntentFilter()
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        // Each call registers the receiver. It must be paired with unregisterVolumeReceiver,
        // because Android throws when unregistering a receiver that is not registered.
        context.registerReceiver(volumeReceiver, filter)
    }
    
    fun unregisterVolumeReceiver() {
        context.unregisterReceiver(volumeReceiver)
    }
    
    fun release() {
    }
}
