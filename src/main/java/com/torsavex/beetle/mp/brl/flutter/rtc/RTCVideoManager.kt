/*
 * A process-wide singleton, created on first access to instance, that keeps video views and room
 * controllers keyed by an integer managerId so callers can share them. Each single get, put or
 * remove on either map is synchronized. Calling containsVideoView and then getVideoView is still
 * two separate steps. It also remembers only the latest platform view and hands out ids from a
 * counter.
 */
package com.torsavex.beetle.mp.brl.flutter.rtc

import com.torsavex.beetle.mp.cbl.rtc.IBeetleRTCRoomController
import com.torsavex.beetle.mp.cbl.rtc.IBeetleRTCVideoView
import java.util.Collections

/**
 * 视频插件管理类
 */
class RTCVideoManager private constructor() {

    companion object {
        @JvmStatic
        val instance: RTCVideoManager by lazy { RTCVideoManager() }
    }

    private var platformView: RTCRoomPlatformView? = null
    /**
     * Values may be null, so containsVideoView can be true while getVideoView returns null.
     */
    private val videoViews: MutableMap<Int, IBeetleRTCVideoView?> = Collections.synchronizedMap(hashMapOf<Int, IBeetleRTCVideoView?>())
    private val roomControllers: MutableMap<Int, IBeetleRTCRoomController?> = Collections.synchronizedMap(hashMapOf<Int, IBeetleRTCRoomController?>())
    private var counter = 10000

    fun getPlatformView(): RTCRoomPlatformView? = platformView

    fun setPlatformView(platformView: RTCRoomPlatformView?) {
        this.platformView = platformView
    }

    fun putVideoView(managerId: Int, view: IBeetleRTCVideoView?) {
        videoViews[managerId] = view
    }

    fun getVideoView(managerId: Int): IBeetleRTCVideoView? = videoViews[managerId]
    fun containsVideoView(managerId: Int): Boolean = videoViews.containsKey(managerId)

    fun putRoomController(managerId: Int, view: IBeetleRTCRoomController?) {
        roomControllers[managerId] = view
    }

    fun getRoomController(managerId: Int): IBeetleRTCRoomController? = roomControllers[managerId]

    /**
     * Drops the platform view reference whatever id is passed, not only the view tied to
     * managerId.
     */
    fun removeManager(managerId: Int) {
        videoViews.remove(managerId)
        roomControllers.remove(managerId)
        platformView = null
    }

    /**
     * Pre-increments, so the first id returned is 10001, then 10002.
     */
    fun nextCounter(): Int {
        return ++counter
    }
}
