/*
 * Adapts the shared ChdRtcEngine interface to the evrilix RTC engine. One RTCVideo is created at
 * construction, and each enterRoom creates a fresh RTCRoom from it. Calls are translated from Chd
 * enums to engine types through small mapping helpers, then forwarded to the engine or room; when
 * either is null the call does nothing. setRemoteRenderParams caches render settings per remote
 * user, and startRemoteView applies them when it builds a canvas. Shown views are tracked so the
 * stop calls can hide them. addListener must run before enterRoom, because enterRoom is the only
 * place the room listener is attached.
 */
package com.torsavex.awesome.live.rtc.volc

import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import com.torsavex.awesome.live.rtc.ChdRtcDef.AudioQuality
import com.torsavex.awesome.live.rtc.ChdRtcDef.MirrorType
import com.torsavex.awesome.live.rtc.ChdRtcDef.RenderMode
import com.torsavex.awesome.live.rtc.ChdRtcDef.RotationType
import com.torsavex.awesome.live.rtc.ChdRtcDef.StreamType
import com.torsavex.awesome.live.rtc.ChdRtcDef.UserRoleType
import com.torsavex.awesome.live.rtc.ChdRtcDef.VideoQosType
import com.torsavex.awesome.live.rtc.ChdRtcListener
import com.torsavex.awesome.live.rtc.ChdRtcVideoView
import com.torsavex.awesome.live.rtc.base.ChdRtcEngine
import com.torsavex.awesome.live.rtc.model.ChdRenderParams
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomConfig
import com.ss.evrilix.engine.RTCRoom
import com.ss.evrilix.engine.RTCRoomConfig
import com.ss.evrilix.engine.RTCVideo
import com.ss.evrilix.engine.UserInfo
import com.ss.evrilix.engine.VideoCanvas
import com.ss.evrilix.engine.VideoEncoderConfig
import com.ss.evrilix.engine.data.AudioPropertiesConfig
import com.ss.evrilix.engine.data.EngineConfig
import com.ss.evrilix.engine.data.RemoteMirrorType
import com.ss.evrilix.engine.data.RemoteStreamKey
import com.ss.evrilix.engine.data.StreamIndex
import com.ss.evrilix.engine.data.VideoRotation
import com.ss.evrilix.engine.type.AudioProfileType
import com.ss.evrilix.engine.type.ChannelProfile
import com.ss.evrilix.engine.type.MediaStreamType

class VolcRtcRoom : ChdRtcEngine() {
    private val logTag = "AwesomeVolcRoom"
    /**
     * Created in initEngine and handed to the engine at creation; addListener only changes the
     * listener it forwards to.
     */
    private var videoListener: VolcCustomVideoListener? = null
    /**
     * A new instance is made on every addListener call, but it reaches a room only in enterRoom,
     * so a listener added after entering takes effect on the next enterRoom.
     */
    private var roomListener: VolcCustomRoomListener? = null
    private var rtcVideo: RTCVideo? = null
    private var rtcRoom: RTCRoom? = null
    /**
     * Used to build every RemoteStreamKey; both enterRoom and setRemoteRenderParams overwrite it,
     * so the later call wins.
     */
    private var roomId: String? = null
    private var userId: String? = null

    /**
     * Null or unmatched qualities fall back to the standard profile; startLocalAudio only calls
     * this with a non-null value.
     */
    private fun mapAudioProfile(quality: AudioQuality?): AudioProfileType {
        return when (quality) {
            AudioQuality.AUDIO_QUALITY_SPEECH -> AudioProfileType.AUDIO_PROFILE_FLUENT
            AudioQuality.AUDIO_QUALITY_MUSIC -> AudioProfileType.AUDIO_PROFILE_HD
            else -> AudioProfileType.AUDIO_PROFILE_STANDARD
        }
    }

    /**
     * Kept across setNetworkQosParam calls, so later calls change only the encode preference on
     * the same object.
     */
    private var encoderConfig: VideoEncoderConfig? = null

    private fun mapEncoderPreference(preference: VideoQosType?): VideoEncoderConfig.EncoderPreference {
        return when (preference) {
            VideoQosType.VIDEO_QOS_TYPE_CLEAR -> VideoEncoderConfig.EncoderPreference.MAINTAIN_QUALITY
            else -> VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE
        }
    }

    private fun mapMirrorType(mirrorType: MirrorType): RemoteMirrorType {
        return when (mirrorType) {
            MirrorType.MIRROR_TYPE_ENABLE -> RemoteMirrorType.RENDER
            else -> RemoteMirrorType.NONE
        }
    }

    //返回值为 VideoCanvas.renderMode 的取值
    private fun mapRenderMode(renderMode: RenderMode): Int {
        return when (renderMode) {
            RenderMode.FILL -> 1
            RenderMode.FIT -> 2
            RenderMode.SCALE -> 3
            else -> 1
        }
    }

    private fun mapRotation(rotation: RotationType): VideoRotation {
        return when (rotation) {
            RotationType.VIDEO_ROTATION_270 -> VideoRotation.VIDEO_ROTATION_270
            RotationType.VIDEO_ROTATION_180 -> VideoRotation.VIDEO_ROTATION_180
            RotationType.VIDEO_ROTATION_90 -> VideoRotation.VIDEO_ROTATION_90
            else -> VideoRotation.VIDEO_ROTATION_0
        }
    }

    /**
     * Only the sub stream maps to the screen index; null and any other type use STREAM_INDEX_MAIN.
     */
    private fun mapStreamIndex(streamType: StreamType?): StreamIndex {
        return when (streamType) {
            StreamType.STREAM_TYPE_SUB -> StreamIndex.STREAM_INDEX_SCREEN
            else -> StreamIndex.STREAM_INDEX_MAIN
        }
    }

    /**
     * The this() call runs the property initializers first, so videoViews is already null when
     * initEngine checks it.
     */
    constructor(context: Context, sdkAppId: String) : this() {
        initEngine(context, sdkAppId)
    }

    private fun initEngine(context: Context, sdkAppId: String) {
        Log.d(logTag, "init sdkAppId:$sdkAppId")
        videoListener = VolcCustomVideoListener()
        val engineConfig = EngineConfig(sdkAppId)
        rtcVideo = RTCVideo.createRTCVideo(context, videoListener, engineConfig)
        // Creates the view map once so startRemoteView and the stop methods can record and hide
        // views.
        if (videoViews == null) {
            videoViews = mutableMapOf()
        }
    }

    override fun addListener(listener: ChdRtcListener) {
        Log.d(logTag, "addListener")
        videoListener?.setListener(listener)
        roomListener = VolcCustomRoomListener().apply {
            setListener(listener)
        }
    }

    override fun destroyRoom() {
        Log.d(logTag, "destroyRoom")
        // exitRoom clears the local processor and leaves, and the room is destroyed before the
        // engine that created it.
        exitRoom()
        rtcRoom?.destroy()
        rtcVideo?.stopAudioCapture()
        rtcVideo?.stopVideoCapture()
        RTCVideo.destroyRTCVideo()
        // Drops the tracked views without hiding them.
        videoViews?.clear()
    }

    override fun enableAudioVolumeEvaluation(enable: Boolean, intervalMs: Int) {
        Log.d(logTag, "enableAudioVolumeEvaluation enable:$enable intervalMs:$intervalMs")
        // Disabling sends an interval of 0, e.g. enable=false with intervalMs=300 reports with 0;
        // enabled calls pass the interval unchanged.
        val config = AudioPropertiesConfig(if (enable) intervalMs else 0)
        rtcVideo?.enableAudioPropertiesReport(config)
    }

    override fun enterRoom(roomConfig: ChdRtcRoomConfig) {
        Log.d(
            logTag,
            "enterRoom roomId:${roomConfig.strRoomId} userId:${roomConfig.userId} role:${roomConfig.role}"
        )
        roomId = roomConfig.strRoomId
        userId = roomConfig.userId
        // Leaves and destroys any previous room before creating the new one.
        rtcRoom?.leaveRoom()
        rtcRoom?.destroy()
        // Null if the engine was never created, in which case every later room call here is
        // skipped.
        rtcRoom = rtcVideo?.createRTCRoom(roomConfig.strRoomId)
        // roomListener stays null until addListener runs; in that case the target id is not set
        // and the room gets a null handler.
        roomListener?.setTargetUserId(roomConfig.userId)
        rtcRoom?.setRTCRoomEventHandler(roomListener)
        // The anchor flag fills the second and third config arguments, so an audience member joins
        // with both false while the last two stay true.
        val isAnchor = roomConfig.role == UserRoleType.ROLE_TYPE_ANCHOR
        val rtcUserInfo = UserInfo(roomConfig.userId, roomConfig.businessInfo)
        val rtcRoomConfig = RTCRoomConfig(
            ChannelProfile.CHANNEL_PROFILE_COMMUNICATION,
            isAnchor,
            isAnchor,
            true,
            true
        )
        rtcRoom?.joinRoom(roomConfig.userSign, rtcUserInfo, rtcRoomConfig)
    }

    override fun exitRoom() {
        Log.d(logTag, "exitRoom")
        clearVideoProcessor()
        rtcRoom?.leaveRoom()
    }

    override fun muteAllRemoteAudio(mute: Boolean) {
        Log.d(logTag, "muteAllRemoteAudio mute:$mute")
        // Muting unsubscribes remote audio for all streams; unmuting subscribes them all again.
        if (mute) {
            rtcRoom?.unsubscribeAllStreams(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        } else {
            rtcRoom?.subscribeAllStreams(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO)
        }
    }

    override fun muteLocalAudio(mute: Boolean) {
        Log.d(logTag, "muteLocalAudio mute:$mute")
        // Only publishing is toggled; capture keeps running, which stopLocalAudio handles
        // separately.
        rtcRoom?.publishStreamAudio(!mute)
    }

    override fun removeListener() {
        Log.d(logTag, "removeListener")
        videoListener?.clearListener()
        roomListener?.clearListener()
    }

    override fun setNetworkQosParam(preference: VideoQosType?) {
        Log.d(logTag, "setNetworkQosParam preference:$preference")
        // Reuses the existing config or creates one, and sets only encodePreference, e.g.
        // VIDEO_QOS_TYPE_CLEAR gives MAINTAIN_QUALITY and null gives MAINTAIN_FRAMERATE.
        encoderConfig?.apply {
            encodePreference = mapEncoderPreference(preference)
        } ?: kotlin.run {
            encoderConfig = VideoEncoderConfig().apply {
                encodePreference = mapEncoderPreference(preference)
            }
        }
        rtcVideo?.setVideoEncoderConfig(encoderConfig)
    }

    override fun setRemoteRenderParams(
        userId: String?,
        roomId: String,
        renderParams: ChdRenderParams
    ) {
        Log.d(
            logTag,
            "setRemoteRenderParams remoteUserId:$userId roomId:$roomId fillMode:${renderParams}.renderMode"
        )
        // This also changes the room used in the keys built by startRemoteView and stopRemoteView.
        this.roomId = roomId
        // run {} on a non-null map yields Unit, so the elvis branch runs only while the map is
        // null; this creates the map lazily.
        renderParamsMap?.run {}?.let {
        } ?: kotlin.run {
            renderParamsMap = HashMap()
        }
        // Settings passed with a null user id are not cached.
        userId?.let {
            renderParamsMap?.put(it, renderParams)
        }
    }

    override fun startLocalAudio(vararg quality: AudioQuality?) {
        Log.d(logTag, "startLocalAudio")
        val audioProfile = AudioProfileType.AUDIO_PROFILE_DEFAULT
        // Only the first vararg value counts; with no value or a null first value
        // AUDIO_PROFILE_DEFAULT is used, e.g. startLocalAudio(AUDIO_QUALITY_MUSIC) sets
        // AUDIO_PROFILE_HD.
        rtcVideo?.setAudioProfile(
            quality.getOrNull(0)?.let {
                mapAudioProfile(
                    it
                )
            } ?: audioProfile)
        rtcVideo?.startAudioCapture()
        muteLocalAudio(false)
    }

    /**
     * Keyed by remote user id and stays null until setRemoteRenderParams runs, so until then
     * startRemoteView gets no cached params.
     */
    private var renderParamsMap: HashMap<String, ChdRenderParams>? = null
    /**
     * Keyed by user id only, so a user's main and sub streams share one entry and the later view
     * replaces the earlier one.
     */
    private var videoViews: MutableMap<String, ChdRtcVideoView?>? = null
    override fun startRemoteView(
        view: ChdRtcVideoView,
        userId: String?,
        streamType: StreamType?,
        @ColorInt vararg backgroundColor: Int?
    ) {
        Log.d(logTag, "startRemoteView userId:$userId streamType:$streamType")

        // Without cached params, rotation and render mode keep the canvas defaults.
        val params = renderParamsMap?.get(userId)
        val videoCanvas = VideoCanvas()
        videoCanvas.renderView = view.getVideoView()

        params?.rotation?.let {
            videoCanvas.renderRotation = mapRotation(it)
        }
        params?.renderMode?.let {
            videoCanvas.renderMode = mapRenderMode(it)
        }
        val remoteStreamKey = RemoteStreamKey(
            roomId, userId, mapStreamIndex(streamType)
        )
        // Set on every call, and reset to NONE when no mirror setting is cached.
        rtcVideo?.setRemoteVideoMirrorType(
            remoteStreamKey,
            params?.mirrorType?.let { mapMirrorType(it) } ?: RemoteMirrorType.NONE
        )
        // The first non-null colour wins; with none, the canvas background is left unchanged.
        backgroundColor.firstNotNullOfOrNull { it }?.let {
            videoCanvas.backgroundColor = it
        }
        rtcRoom?.subscribeStreamVideo(userId, true)
        rtcVideo?.setRemoteVideoCanvas(remoteStreamKey, videoCanvas)
        view.visibility = View.VISIBLE
        // Recorded so stopRemoteView and stopAllRemoteView can hide it later.
        userId?.let { videoViews?.put(it, view) }
    }

    override fun stopAllRemoteView() {
        Log.d(logTag, "stopAllRemoteView")
        // Unsubscribes video only; audio subscriptions stay as muteAllRemoteAudio left them.
        rtcRoom?.unsubscribeAllStreams(MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO)
        rtcVideo?.setRemoteVideoCanvas(null, null)
        // Views are hidden but kept in the map.
        videoViews?.forEach { entry -> entry.value?.visibility = View.GONE }
    }

    override fun stopLocalAudio() {
        Log.d(logTag, "stopLocalAudio")
        // Stops capture and then unpublishes through muteLocalAudio, the reverse of
        // startLocalAudio.
        rtcVideo?.stopAudioCapture()
        muteLocalAudio(true)
    }

    override fun stopRemoteView(userId: String?, vararg streamType: StreamType?) {
        Log.d(logTag, "stopRemoteView userId:$userId streamType:$streamType")
        val remoteStreamKey = RemoteStreamKey(
            roomId, userId,
            streamType.getOrNull(0)?.let { mapStreamIndex(it) } ?: StreamIndex.STREAM_INDEX_MAIN)

        rtcRoom?.subscribeStreamVideo(userId, false)
        rtcVideo?.setRemoteVideoCanvas(remoteStreamKey, null)
        userId?.let { videoViews?.get(it)?.visibility = View.GONE }
    }

    override fun switchRole(roleType: UserRoleType) {
        Log.d(logTag, "switchRole roleType:$roleType")
        // Only the anchor role is made visible; any other role hides the user without rejoining
        // the room.
        rtcRoom?.setUserVisibility(roleType == UserRoleType.ROLE_TYPE_ANCHOR)
    }

    override fun switchRoom(roomConfig: ChdRtcRoomConfig) {
        Log.d(
            logTag,
            "switchRoom roomId:${roomConfig.strRoomId} userId:${roomConfig.userId} role:${roomConfig.role}"
        )
        // enterRoom also leaves and destroys the old room itself before creating the new one.
        exitRoom()
        enterRoom(roomConfig)
    }

    //清空本地视频处理器
    fun clearVideoProcessor() {
        // Called from exitRoom on every exit.
        rtcVideo?.registerLocalVideoProcessor(null, null)
    }
}
