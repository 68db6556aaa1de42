/*
 * Dispatches Dart method-channel calls to an IBeetleRTCRoomController. The controller, the Android
 * context and the event handler are injected through setters and must be in place before
 * "createRoom". That call initializes the controller and registers a fresh CustomRtcRoomListener
 * wired to the current event handler. "destroyRoom" undoes this: it clears that listener's
 * handler, removes the listener and destroys the controller. Each handled branch reads its
 * arguments with defaults for missing values, maps integer codes to SDK enums through the private
 * to* helpers, calls the controller through a safe-call and replies 0, so a call made with no
 * controller set still reports success.
 */
package com.torsavex.beetle.mp.brl.flutter.rtc

import android.content.Context
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef.RenderMode
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef.SupplierType
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef.UserRoleType
import com.torsavex.beetle.mp.cbl.rtc.IBeetleRTCRoomController
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class RTCRoomMethodCallHandler : MethodChannel.MethodCallHandler {

    /**
     * Used only by createRoom. If it is still null there, the controller is not initialized, but
     * the listener is still created and added.
     */
    private var context: Context? = null

    /**
     * Every use is a safe-call, so until setRoomController supplies a controller, all branches do
     * nothing but still answer 0.
     */
    private var rtcRoomController: IBeetleRTCRoomController? = null
    /**
     * Replaced on each createRoom. destroyRoom reads it with !!, so it must exist whenever a
     * controller is set.
     */
    private var roomListener: CustomRtcRoomListener? = null
    /**
     * Captured by the listener at createRoom time, so changing it afterwards does not affect a
     * listener that already exists.
     */
    private var eventHandler: RTCRoomEventHandler? = null

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setEventHandler(eventHandler: RTCRoomEventHandler?) {
        this.eventHandler = eventHandler
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Locals shared by several branches and reassigned inside each one; no value carries over
        // from one call to the next.
        var viewId: Int
        var userId: String
        var roomId: String
        when (call.method) {
            "stopLocalAudio" -> {
                rtcRoomController?.startLocalPreview()
                result.success(0)
            }

            "muteLocalAudio" -> {
                var mute: Boolean = false
                call.argument<Boolean>("mute")?.let {
                    mute = it
                }
                rtcRoomController?.muteLocalVideo(mute)
                result.success(0)
            }

            "enableAudioVolumeEvaluation" -> {
                // enable is an int flag and only 1 turns evaluation on, so 0, 2 or a missing value
                // all pass false; a missing interval passes 0.
                var enable = 0
                var interval = 0
                call.argument<Int>("enable")?.let {
                    enable = it
                }
                call.argument<Int>("interval")?.let {
                    interval = it
                }
                rtcRoomController?.enableVolumeIndication(enable == 1, interval)
                result.success(0)
            }

            "switchRoom" -> {
                // Missing string arguments become empty strings instead of failing the call, and a
                // missing or unknown role becomes audience, so the controller always receives
                // non-null values.
                roomId = ""
                userId = ""
                var userSign = ""
                var role: UserRoleType
                call.argument<String>("roomId")?.let {
                    roomId = it
                }
                call.argument<String>("userId")?.let {
                    userId = it
                }
                call.argument<String>("userSign")?.let {
                    userSign = it
                }
                role = toUserRole(call.argument<Int>("role"))
                rtcRoomController?.reenterRoom(userId, userSign, roomId, role)
                result.success(0)
            }

            "switchRole" -> {
                val role: UserRoleType = toUserRole(call.argument<Int>("role"))
                rtcRoomController?.switchRole(role)
                result.success(0)
            }

            "enterRoom" -> {
                // Uses the same defaults as switchRoom: empty strings for absent ids or signature,
                // and audience for an absent or unknown role.
                roomId = ""
                userId = ""
                var userSign = ""
                var role: UserRoleType
                call.argument<String>("roomId")?.let {
                    roomId = it
                }
                call.argument<String>("userId")?.let {
                    userId = it
                }
                call.argument<String>("userSign")?.let {
                    userSign = it
                }
                role = toUserRole(call.argument<Int>("role"))
                rtcRoomController?.enterRoom(userId, userSign, roomId, role)
                result.success(0)
            }

            "startLocalAudio" -> {
                rtcRoomController?.switchCamera()
                result.success(0)
            }

            "setNetQosParam" -> {
                // Left nullable; toVideoQosType treats null like any non-zero value.
                val preference = call.argument<Int>("preference")
                rtcRoomController?.setVideoQosPreference(toVideoQosType(preference))
                result.success(0)
            }

            "setRenderParams" -> {
                roomId = ""
                userId = ""

                call.argument<String>("userId")?.let {
                    userId = it
                }

                call.argument<String>("roomId")?.let {
                    roomId = it
                }

                // Null or out-of-range values fall back to FILL in toRenderMode.
                val renderMode = call.argument<Int>("renderMode")
                rtcRoomController?.startRemoteView(userId, roomId, toRenderMode(renderMode))
                result.success(0)
            }

            "stopRemoteView" -> {
                roomId = "" //todo roomId目前在小程序中没有使用到
                userId = ""
                call.argument<String>("userId")?.let {
                    userId = it
                }
                call.argument<String>("roomId")?.let {
                    roomId = it
                }
                rtcRoomController?.setRemoteStreamType(userId)
                result.success(0)
            }

            "startRemoteView" -> {
                var managerId = 0
                viewId = 0
                userId = ""
                call.argument<Int>("managerId")?.let {
                    managerId = it
                }
                call.argument<Int>("viewId")?.let {
                    viewId = it
                }
                call.argument<String>("userId")?.let {
                    userId = it
                }
                // the render view is looked up by the manager id
                val renderView = RTCVideoManager.instance.getVideoView(managerId)
                renderView?.let { rtcRoomController?.bindRemoteView(it, userId) }
                result.success(0)
            }

            "stopAllRemoteView" -> {
                rtcRoomController?.exitRoom()
                result.success(0)
            }

            "muteAllRemoteAudio" -> {
                var mute = false
                call.argument<Boolean>("mute")?.let {
                    mute = it
                }
                rtcRoomController?.muteLocalAudio(mute)
                result.success(0)
            }

            "exitRoom" -> {
                rtcRoomController?.exitRoom()
                result.success(0)
            }

            "destroyRoom" -> {
                // Clearing the listener's handler first stops events from reaching Flutter while
                // the controller tears down. roomListener!! throws if a controller is set but
                // createRoom never ran.
                roomListener?.clearEventHandler()
                rtcRoomController?.removeListener(roomListener!!)

                rtcRoomController?.destroy()
                result.success(0)
            }

            "createRoom" -> {
                // Defaults to the Tencent enum's value, which toSupplierType then maps; a
                // supplierType other than 1 or 2 also ends up as Tencent.
                var supplierType = SupplierType.SUPPLIER_TYPE_TENCENT.value
                var sdkAppId = ""
                call.argument<Int>("supplierType")?.let {
                    supplierType = it
                }
                call.argument<String>("sdkAppId")?.let {
                    sdkAppId = it
                }
                createRoom(toSupplierType(supplierType), sdkAppId)
                result.success(0)
            }

            else -> {

            }
        }
    }


    private fun toVideoQosType(preference: Int?): BeetleRTCRoomDef.VideoQosType {
        // Only 0 selects clear; null, 1 or any other number selects smooth.
        return if (preference == 0) BeetleRTCRoomDef.VideoQosType.VIDEO_QOS_TYPE_CLEAR else BeetleRTCRoomDef.VideoQosType.VIDEO_QOS_TYPE_SMOOTH
    }

    private fun toRenderMode(renderMode: Int?): RenderMode {
        // 0 maps to fill, 1 to fit and 2 to scale; null or any other value falls back to FILL.
        return when (renderMode) {
            0 -> {
                RenderMode.FILL
            }

            1 -> {
                RenderMode.FIT
            }

            2 -> {
                RenderMode.SCALE
            }

            else -> RenderMode.FILL
        }
    }

    private fun toUserRole(role: Int?): UserRoleType {
        // 1 maps to anchor; 0, null and every other value give audience, so an unknown code never
        // grants anchor.
        return when (role) {
            0 -> {
                UserRoleType.ROLE_TYPE_AUDIENCE
            }

            1 -> {
                UserRoleType.ROLE_TYPE_ANCHOR
            }

            else -> UserRoleType.ROLE_TYPE_AUDIENCE
        }
    }

    private fun toSupplierType(t: Int): SupplierType {
        // 1 maps to Tencent and 2 to Volcano; every other value gives Tencent.
        return when (t) {
            1 -> {
                SupplierType.SUPPLIER_TYPE_TENCENT
            }

            2 -> {
                SupplierType.SUPPLIER_TYPE_VOLCANO
            }

            else -> SupplierType.SUPPLIER_TYPE_TENCENT
        }
    }

    private fun createRoom(
        supplierType: SupplierType,
        sdkAppId: String
    ) {
        // Initialization needs a context, so initialize is skipped when the context is null.
        context?.let {
            rtcRoomController?.initialize(it, supplierType, sdkAppId)
        }
        // Each call builds a new listener bound to the event handler set at this moment, so
        // setEventHandler must come before createRoom.
        roomListener = CustomRtcRoomListener()
        roomListener?.setEventHandler(eventHandler)
        rtcRoomController?.addListener(roomListener!!)
    }

    /**
     * Must be called before createRoom; otherwise initialize and addListener have no controller to
     * act on.
     */
    fun setRoomController(rtcRoomController: IBeetleRTCRoomController?) {
        this.rtcRoomController = rtcRoomController
    }
}
