/*
 * Implements IBeetleRTCRoomController on top of a ChdRtcRoom, translating Beetle enums and
 * arguments into Chd ones before each room call. initialize must run first, because it stores
 * sdkAppId and creates the room. Until then, every room call is skipped through the null-safe room
 * reference. enterRoom and reenterRoom copy the stored sdkAppId into a ChdRtcRoomConfig. Listener
 * registration goes through a single, lazily created BeetleCustomChdRtcListener, which fans room
 * events out to the Beetle listeners.
 */
package com.torsavex.beetle.mp.cbl.rtc

import android.content.Context
import android.graphics.Color

import com.torsavex.awesome.live.rtc.ChdRtcDef
import com.torsavex.awesome.live.rtc.ChdRtcRoom
import com.torsavex.awesome.live.rtc.ChdRtcVideoView
import com.torsavex.awesome.live.rtc.model.ChdRenderParams
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomConfig

class BeetleRTCRoomControllerImpl : IBeetleRTCRoomController {

    private var room: ChdRtcRoom? = null
    private var chdListener: BeetleCustomChdRtcListener? = null
    /**
     * Read by enterRoom and reenterRoom. Before initialize has run, the config receives an empty
     * string instead.
     */
    private var sdkAppId: String? = null

    /**
     * Null and CLEAR map to CLEAR, and every other value becomes SMOOTH.
     */
    private fun toChdVideoQosType(type: BeetleRTCRoomDef.VideoQosType?): ChdRtcDef.VideoQosType {
        if (type == null) return ChdRtcDef.VideoQosType.VIDEO_QOS_TYPE_CLEAR
        return when (type) {
            BeetleRTCRoomDef.VideoQosType.VIDEO_QOS_TYPE_CLEAR -> ChdRtcDef.VideoQosType.VIDEO_QOS_TYPE_CLEAR
            else -> ChdRtcDef.VideoQosType.VIDEO_QOS_TYPE_SMOOTH
        }
    }

    /**
     * Null, and any mode other than FIT or SCALE, renders as FILL.
     */
    private fun toChdRenderMode(type: BeetleRTCRoomDef.RenderMode?): ChdRtcDef.RenderMode {
        if (type == null) return ChdRtcDef.RenderMode.FILL
        return when (type) {
            BeetleRTCRoomDef.RenderMode.FIT -> ChdRtcDef.RenderMode.FIT
            BeetleRTCRoomDef.RenderMode.SCALE -> ChdRtcDef.RenderMode.SCALE
            else -> ChdRtcDef.RenderMode.FILL
        }
    }

    /**
     * Only ANCHOR maps to the anchor role; null and every other role become audience.
     */
    private fun toChdUserRoleType(type: BeetleRTCRoomDef.UserRoleType?): ChdRtcDef.UserRoleType {
        if (type == null) return ChdRtcDef.UserRoleType.ROLE_TYPE_AUDIENCE
        return when (type) {
            BeetleRTCRoomDef.UserRoleType.ROLE_TYPE_ANCHOR -> ChdRtcDef.UserRoleType.ROLE_TYPE_ANCHOR
            else -> ChdRtcDef.UserRoleType.ROLE_TYPE_AUDIENCE
        }
    }

    /**
     * Null and unlisted values default to the big stream, matching the listener's reverse mapping.
     */
    private fun toChdStreamType(type: BeetleRTCRoomDef.StreamType?): ChdRtcDef.StreamType {
        if (type == null) return ChdRtcDef.StreamType.STREAM_TYPE_BIG
        return when (type) {
            BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG -> ChdRtcDef.StreamType.STREAM_TYPE_BIG
            BeetleRTCRoomDef.StreamType.STREAM_TYPE_SMALL -> ChdRtcDef.StreamType.STREAM_TYPE_SMALL
            BeetleRTCRoomDef.StreamType.STREAM_TYPE_SUB -> ChdRtcDef.StreamType.STREAM_TYPE_SUB
            else -> ChdRtcDef.StreamType.STREAM_TYPE_BIG
        }
    }

    /**
     * Null and any supplier other than the two listed default to SUPPLIER_TYPE_TENCENT.
     */
    private fun toChdSupplierType(type: BeetleRTCRoomDef.SupplierType?): ChdRtcDef.SupplierType {
        if (type == null) return ChdRtcDef.SupplierType.SUPPLIER_TYPE_TENCENT
        return when (type) {
            BeetleRTCRoomDef.SupplierType.SUPPLIER_TYPE_TENCENT -> ChdRtcDef.SupplierType.SUPPLIER_TYPE_TENCENT
            BeetleRTCRoomDef.SupplierType.SUPPLIER_TYPE_VOLCANO -> ChdRtcDef.SupplierType.SUPPLIER_TYPE_VOLCANO
            else -> ChdRtcDef.SupplierType.SUPPLIER_TYPE_TENCENT
        }
    }

    override fun setVideoQosPreference(preference: BeetleRTCRoomDef.VideoQosType) {
        this.room?.setNetworkQosParam(toChdVideoQosType(preference))
    }

    override fun startRemoteView(
        userId: String,
        roomId: String,
        fillMode: BeetleRTCRoomDef.RenderMode,
    ) {
        // Remote rendering always requests the big stream; only the render mode comes from the
        // caller.
        val renderParams = ChdRenderParams()
        renderParams.renderMode = toChdRenderMode(fillMode)
        renderParams.streamType = ChdRtcDef.StreamType.STREAM_TYPE_BIG
        this.room?.setRemoteRenderView(userId,roomId,renderParams)
    }

    override fun muteLocalVideo(mute: Boolean) {
        this.room?.muteLocalAudio(mute)
    }

    override fun exitRoom() {
        this.room?.stopAllRemoteView()
    }

    override fun enterRoom(
        userId: String,
        userSign: String,
        strRoomId: String,
        role: BeetleRTCRoomDef.UserRoleType,
    ) {
        // Builds the entry config from the arguments plus the sdkAppId saved by initialize.
        val config = ChdRtcRoomConfig()
        config.sdkAppId = this.sdkAppId ?: ""
        config.userId = userId
        config.userSign = userSign
        config.strRoomId = strRoomId
        config.role = toChdUserRoleType(role)
        this.room?.enterRoom(config)
    }

    override fun initialize(
        context: Context,
        supplier: BeetleRTCRoomDef.SupplierType,
        sdkAppId: String,
    ) {
        this.sdkAppId = sdkAppId
        this.room = ChdRtcRoom()
        this.room?.createRoom(context, toChdSupplierType(supplier), sdkAppId)
    }

    override fun reenterRoom(
        userId: String,
        userSign: String,
        strRoomId: String,
        role: BeetleRTCRoomDef.UserRoleType,
    ) {
        val config = ChdRtcRoomConfig()
        config.sdkAppId = this.sdkAppId ?: ""
        config.userId = userId
        config.userSign = userSign
        config.strRoomId = strRoomId
        // The role is mapped inline here, with the same outcome as toChdUserRoleType.
        config.role = when (role) {
            BeetleRTCRoomDef.UserRoleType.ROLE_TYPE_AUDIENCE -> ChdRtcDef.UserRoleType.ROLE_TYPE_AUDIENCE
            BeetleRTCRoomDef.UserRoleType.ROLE_TYPE_ANCHOR -> ChdRtcDef.UserRoleType.ROLE_TYPE_ANCHOR
            else -> ChdRtcDef.UserRoleType.ROLE_TYPE_AUDIENCE
        }
        this.room?.switchRoom(config)
    }

    override fun bindRemoteView(view: IBeetleRTCVideoView, remoteUserId: String) {
        // A view whose getView() is not a ChdRtcVideoView is ignored without error. Otherwise the
        // big stream is bound with a fixed ARGB background color.
        val videoView = view.getView() as? ChdRtcVideoView
        videoView?.let {
            this.room?.startRemoteView(
                videoView,
                remoteUserId,
                ChdRtcDef.StreamType.STREAM_TYPE_BIG,
                Color.parseColor("#FF303741")
            )
        }
    }

    override fun switchRole(roleType: BeetleRTCRoomDef.UserRoleType) {
        this.room?.switchRole(toChdUserRoleType(roleType))
    }

    override fun setRemoteStreamType(userId: String?, vararg streamType: BeetleRTCRoomDef.StreamType) {
        // Only the first vararg value is used. With no value given, type stays BIG.
        var type = ChdRtcDef.StreamType.STREAM_TYPE_BIG
        streamType.firstOrNull()?.let {
            type = toChdStreamType(it)
        }
        this.room?.stopRemoteView(userId, type)
    }

    override fun enableVolumeIndication(enable: Boolean, intervalMs: Int) {
        this.room?.enableAudioVolumeEvaluation(enable,intervalMs)
    }

    override fun startLocalPreview() {
        this.room?.stopLocalAudio()
    }

    override fun stopLocalPreview() {
        this.room?.exitRoom()
    }

    override fun switchCamera() {
        this.room?.startLocalAudio()
    }

    /**
     * The same wrapper serves every Beetle listener and is passed to room.addListener on each
     * call. A listener added before initialize is still kept in the wrapper, but it receives
     * events only after a later call registers the wrapper with a room.
     */
    override fun addListener(listener: BeetleRTCRoomListener) {
        if (this.chdListener == null) {
            this.chdListener = BeetleCustomChdRtcListener()
        }
        this.chdListener?.addListener(listener)
        this.room?.addListener(this.chdListener!!)
    }

    override fun muteLocalAudio(mute: Boolean) {
        this.room?.muteLocalAudio(mute)
    }

    /**
     * The listener is dropped from the wrapper first. room.removeListener() is then called with no
     * argument whenever a wrapper exists.
     */
    override fun removeListener(listener: BeetleRTCRoomListener) {
        this.chdListener?.removeListener(listener)
        if (this.chdListener != null) {
            this.room?.removeListener()
        }
    }

    /**
     * Only the room is destroyed here; the room, chdListener and sdkAppId fields keep their
     * references.
     */
    override fun destroy() {
        this.room?.destroyRoom()
    }

}
