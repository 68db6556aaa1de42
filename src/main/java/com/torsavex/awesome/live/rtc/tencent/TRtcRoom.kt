/*
 * Implements ChdRtcEngine on the shared TRTCCloud instance, turning the app's room config, roles,
 * stream types, render and audio settings into TRTC values and forwarding each call. Only the
 * secondary constructor fetches the cloud; with the no-argument constructor cloud stays null and
 * every SDK call is skipped. addListener wraps the app listener in a TRtcCustomListener, and
 * enterRoom passes the user id to that wrapper, so addListener must run before enterRoom for the
 * wrapper to receive it. None of the override methods return SDK results to the caller.
 */
package com.torsavex.awesome.live.rtc.tencent

import android.content.Context
import android.util.Log
import androidx.annotation.ColorInt
import com.torsavex.awesome.live.rtc.ChdRtcDef
import com.torsavex.awesome.live.rtc.ChdRtcListener
import com.torsavex.awesome.live.rtc.ChdRtcVideoView
import com.torsavex.awesome.live.rtc.base.ChdRtcEngine
import com.torsavex.awesome.live.rtc.model.ChdRenderParams
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomConfig
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

class TRtcRoom() : ChdRtcEngine() {
    private val tag = "AwesomeTRTCRoom"
    private var cloud: TRTCCloud? = null
    /**
     * Fallback app id, used by enterRoom when the room config's id string is empty.
     */
    private var sdkAppId: Int? = null
    /**
     * Set by enterRoom; switchRoom only logs it and does not update it or roomId.
     */
    private var userId: String? = null
    private var roomId: String? = null
    private var videoProcessEnabled: Boolean = false
    /**
     * Kept so removeListener can detach the same wrapper object that addListener registered; each
     * addListener call replaces it.
     */
    private var customListener: TRtcCustomListener? = null

    constructor(context: Context, sdkAppId: Int) : this() {
        initCloud(context, sdkAppId)
    }

    private fun initCloud(context: Context, sdkAppId: Int) {
        Log.d(tag, "init TRTCCloud sdkAppId:" + sdkAppId)
        this.sdkAppId = sdkAppId
        cloud = TRTCCloud.sharedInstance(context)
    }

    override fun addListener(listener: ChdRtcListener) {
        Log.d(tag, "addListener TRTCCloud")

        customListener = TRtcCustomListener().apply { setListener(listener) }
        cloud?.addListener(customListener)
    }

    /**
     * Destroys the process-wide shared instance, so every holder of TRTCCloud.sharedInstance is
     * affected, not only this engine.
     */
    override fun destroyRoom() {
        Log.d(tag, "destroyRoom TRTCCloud")
        TRTCCloud.destroySharedInstance()
    }

    override fun enableAudioVolumeEvaluation(enable: Boolean, intervalMs: Int) {
        Log.d(tag, "enableAudioVolumeEvaluation TRTCCloud enable:" + enable + " intervalMs:" + intervalMs)

        // The interval goes to the SDK unchanged, in milliseconds.
        val evaluateParams =
            TRTCCloudDef.TRTCAudioVolumeEvaluateParams().apply { interval = intervalMs }
        cloud?.enableAudioVolumeEvaluation(enable, evaluateParams)
    }

    override fun enterRoom(roomConfig: ChdRtcRoomConfig) {
        val trtcRoomParams = TRTCCloudDef.TRTCParams()
        // The config carries the app id as a string: an empty string falls back to the
        // constructor's id, or 0 if none was given. "42" parses to 42, while "abc" throws
        // NumberFormatException, which is printed, and the params keep their default sdkAppId.
        if (roomConfig.sdkAppId.isEmpty()) {
            trtcRoomParams.sdkAppId = sdkAppId ?: 0
        } else {
            try {
                trtcRoomParams.sdkAppId = roomConfig.sdkAppId.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        trtcRoomParams.userId = roomConfig.userId
        trtcRoomParams.userSig = roomConfig.userSign
        trtcRoomParams.strRoomId = roomConfig.strRoomId
        trtcRoomParams.businessInfo = roomConfig.businessInfo
        // Only ROLE_TYPE_ANCHOR enters as anchor; every other role enters as audience.
        trtcRoomParams.role = when (roomConfig.role) {
            ChdRtcDef.UserRoleType.ROLE_TYPE_ANCHOR -> TRTCCloudDef.TRTCRoleAnchor
            else -> TRTCCloudDef.TRTCRoleAudience
        }

        this.userId = roomConfig.userId
        this.roomId = roomConfig.strRoomId
        // The wrapper only receives the id if addListener has already created it; otherwise this
        // step is skipped.
        customListener?.setUserId(userId)

        Log.d(
            tag,
            "enterRoom TRTCCloud userId:" + userId + " roomId:" + roomId
        )
        // The scene is always video call, whatever the config holds.
        cloud?.enterRoom(trtcRoomParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
    }

    override fun exitRoom() {
        Log.d(tag, "exitRoom TRTCCloud")
        cloud?.exitRoom()
        if (videoProcessEnabled) {
            clearVideoProcessListener()
        }
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        Log.d(tag, "muteAllRemoteAudio TRTCCloud mute:" + mute)
        cloud?.muteAllRemoteAudio(mute)
    }

    override fun muteLocalAudio(mute: Boolean) {
        Log.d(tag, "muteLocalAudio TRTCCloud mute:" + mute)
        cloud?.muteLocalAudio(mute)
    }

    override fun removeListener() {
        Log.d(tag, "removeListener TRTCCloud")

        // Detaches the app listener from the wrapper, then removes the wrapper from the cloud.
        customListener?.clearListener()
        cloud?.removeListener(customListener)
    }

    override fun setNetworkQosParam(preference: ChdRtcDef.VideoQosType?) {
        Log.d(tag, "setNetworkQosParam TRTCCloud preference:" + preference)

        val trtcNetworkQosParam = TRTCCloudDef.TRTCNetworkQosParam()
        // clear preference only for VIDEO_QOS_TYPE_CLEAR, smooth for everything else
        trtcNetworkQosParam.preference = when (preference) {
            ChdRtcDef.VideoQosType.VIDEO_QOS_TYPE_CLEAR -> 2
            else -> 1
        }
        cloud?.setNetworkQosParam(trtcNetworkQosParam)
    }

    override fun setRemoteRenderView(
        userId: String?,
        roomId: String,
        renderParams: ChdRenderParams
    ) {
        Log.d(
            tag,
            "setRemoteRenderView TRTCCloud remoteUserId:" + userId + " roomId:" + roomId + " renderMode:" + renderParams.renderMode
        )

        val params = TRTCCloudDef.TRTCRenderParams()
        // Only non-null fields of renderParams overwrite the TRTCRenderParams defaults, so a null
        // rotation leaves the SDK default in place.
        renderParams.renderMode?.also { params.fillMode = toSdkRenderMode(it) }
        renderParams.rotation?.also { params.rotation = toSdkRotation(it) }
        renderParams.mirrorType?.also { params.mirrorType = toSdkMirrorType(it) }
        // A null stream type sends the literal 0; a non-null one goes through toSdkStreamType.
        val streamType = renderParams.streamType?.let { toSdkStreamType(it) } ?: 0

        // roomId is only logged; the SDK call is keyed by userId and stream type.
        cloud?.setRemoteRenderParams(userId, streamType, params)
    }

    override fun startLocalAudio(vararg quality: ChdRtcDef.AudioQuality) {
        Log.d(tag, "startLocalAudio TRTCCloud")
        // Only the first vararg is used; with no arguments the SDK default quality is passed.
        cloud?.startLocalAudio(
            quality.firstOrNull()?.let { toSdkAudioQuality(it) }
                ?: TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT
        )
    }

    override fun startRemoteView(
        view: ChdRtcVideoView,
        userId: String?,
        streamType: ChdRtcDef.StreamType?,
        @ColorInt vararg backgroundColor: Int?
    ) {
        Log.d(tag, "startRemoteView TRTCCloud userId:" + userId + "}")

        val innerView = view.videoView
        // Only a TXCloudVideoView is rendered into; any other view type is ignored without error.
        when (innerView) {
            is TXCloudVideoView -> {
                // The first non-null color wins: for (null, 0xFF000000.toInt()) the view
                // background becomes opaque black; with none, the background is left unchanged.
                backgroundColor.filterNotNull().firstOrNull()?.also {
                    innerView.setBackgroundColor(it)
                }
                cloud?.startRemoteView(userId, toSdkStreamType(streamType), innerView)
            }
        }
    }

    override fun stopAllRemoteView() {
        Log.d(tag, "stopAllRemoteView TRTCCloud")
        cloud?.stopAllRemoteView()
    }

    override fun stopLocalAudio() {
        Log.d(tag, "stopLocalAudio TRTCCloud")
        cloud?.stopLocalAudio()
    }

    override fun stopRemoteView(userId: String?, vararg streamType: ChdRtcDef.StreamType) {
        Log.d(tag, "stopRemoteView TRTCCloud userId:" + userId + "}")
        // With no stream type given, toSdkStreamType(null) selects the big stream.
        cloud?.stopRemoteView(userId, toSdkStreamType(streamType.firstOrNull()))
    }

    override fun switchRole(roleType: ChdRtcDef.UserRoleType) {
        Log.d(tag, "switchRole TRTCCloud roleType:" + roleType)
        if (roleType == ChdRtcDef.UserRoleType.ROLE_TYPE_ANCHOR) {
            cloud?.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        } else {
            cloud?.switchRole(TRTCCloudDef.TRTCRoleAudience)
        }
    }

    override fun switchRoom(roomConfig: ChdRtcRoomConfig) {
        // Only the signature and string room id go to the SDK; app id, user id and role stay those
        // of the current session.
        val config = TRTCCloudDef.TRTCSwitchRoomConfig().apply {
            userSig = roomConfig.userSign
            strRoomId = roomConfig.strRoomId
        }
        Log.d(
            tag,
            "switchRoom TRTCCloud userId:" + userId + " roomId:" + roomConfig.strRoomId
        )
        cloud?.switchRoom(config)
    }

    /**
     * Any value other than speech or music, including null, maps to the SDK default quality.
     */
    private fun toSdkAudioQuality(quality: ChdRtcDef.AudioQuality?): Int {
        return when (quality) {
            ChdRtcDef.AudioQuality.AUDIO_QUALITY_SPEECH -> TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH
            ChdRtcDef.AudioQuality.AUDIO_QUALITY_MUSIC -> TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC
            else -> TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT
        }
    }

    /**
     * Any value other than enable or disable maps to auto mirroring.
     */
    private fun toSdkMirrorType(mirrorType: ChdRtcDef.MirrorType): Int {
        return when (mirrorType) {
            ChdRtcDef.MirrorType.MIRROR_TYPE_ENABLE -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
            ChdRtcDef.MirrorType.MIRROR_TYPE_DISABLE -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE
            else -> TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO
        }
    }

    /**
     * FIT maps to the SDK fit constant and SCALE to the literal 2; every other mode fills.
     */
    private fun toSdkRenderMode(renderMode: ChdRtcDef.RenderMode): Int {
        return when (renderMode) {
            ChdRtcDef.RenderMode.FIT -> TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
            ChdRtcDef.RenderMode.SCALE -> 2
            else -> TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        }
    }

    /**
     * Any value other than 90, 180 or 270 maps to no rotation.
     */
    private fun toSdkRotation(rotation: ChdRtcDef.RotationType): Int {
        return when (rotation) {
            ChdRtcDef.RotationType.VIDEO_ROTATION_270 -> TRTCCloudDef.TRTC_VIDEO_ROTATION_270
            ChdRtcDef.RotationType.VIDEO_ROTATION_90 -> TRTCCloudDef.TRTC_VIDEO_ROTATION_90
            ChdRtcDef.RotationType.VIDEO_ROTATION_180 -> TRTCCloudDef.TRTC_VIDEO_ROTATION_180
            else -> TRTCCloudDef.TRTC_VIDEO_ROTATION_0
        }
    }

    /**
     * SUB and SMALL map to their SDK constants; null and every other value select the big stream.
     */
    private fun toSdkStreamType(streamType: ChdRtcDef.StreamType?): Int {
        return when (streamType) {
            ChdRtcDef.StreamType.STREAM_TYPE_SUB -> TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB
            ChdRtcDef.StreamType.STREAM_TYPE_SMALL -> TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL
            else -> TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
        }
    }

    /**
     * Passing a null listener with 2D texture format and texture buffer type unregisters local
     * video processing; exitRoom calls this only when videoProcessEnabled is true.
     */
    fun clearVideoProcessListener() {
        cloud?.setLocalVideoProcessListener(
            TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
            TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,
            null
        )
    }
}
