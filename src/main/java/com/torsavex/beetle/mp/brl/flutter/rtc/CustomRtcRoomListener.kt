/*
 * Turns callbacks from the RTC room SDK into named events for Flutter. Each callback packs its
 * arguments into a JSON string, either with a fastjson JSONObject or by serializing a model
 * through JsonUtil, and passes the name and string to the attached RTCRoomEventHandler. The
 * handler is set after construction and can be cleared again; while it is null, callbacks still
 * build their JSON but send nothing. RTCRoomMethodCallHandler creates one instance per createRoom
 * call and attaches its event handler. On destroyRoom it clears that handler before removing the
 * listener from the controller.
 */
package com.torsavex.beetle.mp.brl.flutter.rtc

import com.alibaba.fastjson.JSONObject
import com.torsavex.awesome.live.rtc.model.BeetleRTCNetworkQualityDataResult
import com.torsavex.awesome.live.rtc.model.BeetleRTCNetworkQualityInfo
import com.torsavex.beetle.mp.bsl.utils.JsonUtil
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomListener
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCRemoteUserVolumeInfo
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCRoomStatistics
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCUserVolumeInfo

class CustomRtcRoomListener : BeetleRTCRoomListener {

    /**
     * Null until setEventHandler is called and again after clearEventHandler. Because each send
     * uses a safe-call, events raised in those windows are dropped rather than queued.
     */
    private var eventHandler: RTCRoomEventHandler? = null

    override fun onUserVolumes(
        userVolumes: ArrayList<BeetleRTCUserVolumeInfo>?,
        totalVolume: Int
    ) {
        // Bundles the total volume with the per-user list into one model, so Dart gets a single
        // payload per report; a null list is passed into the model as is.
        val remoteUserVolume = BeetleRTCRemoteUserVolumeInfo(totalVolume, userVolumes)
        val dataJson: String = JsonUtil.toJson(remoteUserVolume)
        eventHandler?.sendEvent("onRemoteUserVoiceVolume", dataJson)
    }

    override fun onLocalVolume(volume: Int) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("volume", volume)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onLocalUserVoiceVolume", dataJson)
    }

    override fun onFirstAudioFrame(userId: String?) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("userId", userId)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onFirstAudioFrame", dataJson)
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("userId", userId)
        // Booleans go over the channel as 1 or 0; for example, available=true yields an
        // "available" entry of 1.
        jsonObject.put("available", if (available) 1 else 0)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onUserAudioAvailable", dataJson)
    }

    override fun onExitRoom(code: Int, duration: Long) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("duration", duration)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onEnterRoom", dataJson)
    }

    override fun onError(code: Int, msg: String?) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("message", msg)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onError", dataJson)
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("available", if (available) 1 else 0)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onUserVideoAvailable", dataJson)
    }

    override fun onFirstVideoFrame(
        userId: String?,
        width: Int?,
        height: Int?,
        streamType: BeetleRTCRoomDef.StreamType?
    ) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("width", width)
        jsonObject.put("height", height)
        // The enum is sent as its value field, and a null stream type gives a null entry instead
        // of reading value.
        jsonObject.put("streamType", streamType?.value)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onFirstVideoFrame", dataJson)
    }

    override fun onEnterRoomError(code: Int, msg: String?) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("message", msg)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onSwitchRole", dataJson)
    }

    override fun onStatistics(statistics: BeetleRTCRoomStatistics?) {
        // The possibly null statistics object is handed to JsonUtil unchanged; no fields are
        // picked or renamed here.
        val dataJson: String = JsonUtil.toJson(statistics)
        eventHandler?.sendEvent("onStatistics", dataJson)
    }

    override fun onNetworkQuality(
        localQuality: BeetleRTCNetworkQualityInfo?,
        remoteQuality: ArrayList<BeetleRTCNetworkQualityInfo>?
    ) {
        // Local and remote quality are wrapped in one result model, so both arrive in the same
        // event.
        val dataJson: String = JsonUtil.toJson(BeetleRTCNetworkQualityDataResult(localQuality, remoteQuality))
        eventHandler?.sendEvent("onNetworkQuality", dataJson)
    }

    override fun onExitRoomError(code: Int, msg: String?) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("message", msg)
        val dataJson: String = jsonObject.toString()
        eventHandler?.sendEvent("onSwitchRoom", dataJson)
    }

    override fun onRoomReset() {
        // Carries no payload, so the Dart side receives a map whose "data" entry is null.
        eventHandler?.sendEvent("onExitRoom", null)
    }

    /**
     * Callbacks reach Flutter only after this is called; passing null has the same effect as
     * clearEventHandler.
     */
    fun setEventHandler(eventHandler: RTCRoomEventHandler?) {
        this.eventHandler = eventHandler
    }

    /**
     * Called on destroyRoom so that callbacks arriving during teardown are not forwarded.
     */
    fun clearEventHandler() {
        this.eventHandler = null
    }

}
