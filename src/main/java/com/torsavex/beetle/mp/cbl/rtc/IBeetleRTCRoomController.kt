/*
 * Declares room operations: initialization with a supplier and app ID, listener registration,
 * entering, re-entering and leaving rooms, local preview and mute, remote views and stream types,
 * volume indication and video QoS. Apart from Android Context and plain values, it uses only this
 * package's types.
 */
package com.torsavex.beetle.mp.cbl.rtc

import android.content.Context

interface IBeetleRTCRoomController {
    fun initialize(context: Context, supplier: BeetleRTCRoomDef.SupplierType, sdkAppId: String)

    fun addListener(listener: BeetleRTCRoomListener)

    fun removeListener(listener: BeetleRTCRoomListener)

    /**
     * The vararg allows zero or several StreamType values for one user.
     */
    fun setRemoteStreamType(
        userId: String?,
        vararg streamType: BeetleRTCRoomDef.StreamType
    )

    fun enableVolumeIndication(enable: Boolean, intervalMs: Int)

    fun switchRole(roleType: BeetleRTCRoomDef.UserRoleType)

    fun switchCamera()

    fun muteLocalAudio(mute: Boolean)

    fun muteLocalVideo(mute: Boolean)

    fun startRemoteView(
        userId: String,
        roomId: String,
        fillMode: BeetleRTCRoomDef.RenderMode,
    )
    fun bindRemoteView(view: IBeetleRTCVideoView, remoteUserId: String)

    fun startLocalPreview()

    fun stopLocalPreview()

    fun enterRoom(
        userId: String,
        userSign: String,
        strRoomId: String,
        role: BeetleRTCRoomDef.UserRoleType,
    )

    fun exitRoom()

    fun reenterRoom(
        userId: String,
        userSign: String,
        strRoomId: String,
        role: BeetleRTCRoomDef.UserRoleType,
    )

    fun destroy()

    fun setVideoQosPreference(preference: BeetleRTCRoomDef.VideoQosType)
}
