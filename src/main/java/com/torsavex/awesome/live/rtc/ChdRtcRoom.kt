/*
 * Routes every room operation to one supplier-specific engine that createRoom builds: a Tencent
 * engine given the app id as an Int, or a Volcano engine given it as a String. Each public method
 * logs its call under one tag, then forwards its arguments unchanged through a nullable engine
 * field. createRoom must come first. Until it has set the engine, every other call, including
 * addListener, is skipped by the safe call and leaves no trace. Calling createRoom again
 * overwrites the field with a new engine.
 */
package com.torsavex.awesome.live.rtc

import android.content.Context
import android.util.Log
import androidx.annotation.ColorInt
import com.torsavex.awesome.live.rtc.ChdRtcDef.AudioQuality
import com.torsavex.awesome.live.rtc.ChdRtcDef.StreamType
import com.torsavex.awesome.live.rtc.ChdRtcDef.SupplierType
import com.torsavex.awesome.live.rtc.ChdRtcDef.UserRoleType
import com.torsavex.awesome.live.rtc.ChdRtcDef.VideoQosType
import com.torsavex.awesome.live.rtc.base.ChdRtcEngine
import com.torsavex.awesome.live.rtc.model.ChdRenderParams
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomConfig
import com.torsavex.awesome.live.rtc.tencent.TRtcRoom
import com.torsavex.awesome.live.rtc.volc.VolcRtcRoom

class ChdRtcRoom {
    private val tag: String = "AwesomeChdRtcRoom"
    /**
     * Default supplier before createRoom runs; createRoom overwrites it, and only its when branch
     * reads it.
     */
    private var supplierType: SupplierType = SupplierType.SUPPLIER_TYPE_TENCENT
    /**
     * Written by createRoom and not read anywhere else in the class.
     */
    private var sdkAppId: String? = null
    /**
     * Null until a createRoom branch succeeds; every forwarding method uses a safe call, so with
     * no engine they return without doing anything.
     */
    private var engine: ChdRtcEngine? = null

    /**
     * 添加用户事件监听。
     *
     * @param listener 监听器。
     */
    fun addListener(listener: ChdRtcListener) {
        Log.d(tag, "addListener")
        // With no engine yet, the listener is neither attached nor stored, so it must be added
        // after createRoom.
        engine?.addListener(listener)
    }

    /**
     * 用来创建room对象。
     *
     * @param context 上下文。
     * @param supplier 供应商类型，用于指定业务接入使用字节或者腾讯音视频SDK功能，详见[ChdRtcDef.SupplierType]。
     * @param sdkAppId 应用ID，不应为空。
     */
    fun createRoom(context: Context, supplier: SupplierType, sdkAppId: String) {
        Log.d(tag, "createRoom supplier: $supplier sdkAppId: $sdkAppId")
        // Both fields are written before the empty check, so a rejected empty id still replaces
        // the stored supplier and id.
        this.supplierType = supplier
        this.sdkAppId = sdkAppId
        if (sdkAppId.isEmpty()) { throw java.lang.IllegalArgumentException("房间参数sdkAppId不应为空") }
        when (this.supplierType) {
            SupplierType.SUPPLIER_TYPE_TENCENT -> {
                try {
                    // The Tencent engine needs a numeric id: "1400000000" parses, while "abc" or
                    // "3000000000", which exceeds Int.MAX_VALUE, throws NumberFormatException.
                    engine = TRtcRoom(context, sdkAppId.toInt())
                } catch (e: NumberFormatException) {
                    // The parse error is only printed, so the engine field keeps its earlier
                    // value, null on a first call, and later calls are silently skipped.
                    e.printStackTrace()
                }
            }
            SupplierType.SUPPLIER_TYPE_VOLCANO -> {
                // The Volcano engine takes the id as given, with no numeric conversion.
                engine = VolcRtcRoom(context, sdkAppId)
            }
            else -> {
                // Reached for any supplier other than the two above, after the fields were already
                // overwritten.
                throw java.lang.IllegalArgumentException("暂不支持该供应商")
            }
        }
    }

    /**
     * 销毁创建的room对象。
     */
    fun destroyRoom() {
        Log.d(tag, "destroyRoom")
        // The engine field is not cleared here, so later calls still reach the same engine object.
        engine?.destroyRoom()
    }

    /**
     * 启用或禁用音量回调。
     * @param enable ：是否启动音量回调；true 表示启用；false 表示禁用。
     * @param intervalMs ：回调间隔，单位毫秒。
     */
    fun enableAudioVolumeEvaluation(enable: Boolean, intervalMs: Int) {
        Log.d(tag, "enableAudioVolumeEvaluation enable:$enable intervalMs:$intervalMs")
        engine?.enableAudioVolumeEvaluation(enable, intervalMs)
    }

    /**
     * 使用传入的 ChdRtcRoomConfig 内容，进入房间。
     *
     * @param roomConfig 房间配置，详情见 [ChdRtcRoomConfig] 的说明。
     */
    fun enterRoom(roomConfig: ChdRtcRoomConfig) {
        Log.d(tag, "enterRoom roomId:${roomConfig.strRoomId} userId:${roomConfig.userId} role:${roomConfig.role}")
        engine?.enterRoom(roomConfig)
    }

    /**
     * 退出房间。
     */
    fun exitRoom() {
        Log.d(tag, "exitRoom")
        engine?.exitRoom()
    }

    /**
     * 对于当前房间内的所有用户，暂停或恢复订阅与播放远端音频流。
     *
     * @param mute 是否暂停订阅和播放远端音频流，true 表示暂停；false 表示恢复。
     */
    fun muteAllRemoteAudio(mute: Boolean) {
        Log.d(tag, "muteAllRemoteAudio mute:$mute")
        engine?.muteAllRemoteAudio(mute)
    }

    /**
     * 停止/重新开始发送本地音频流。
     *
     * @param mute：true 表示停止发送本地音频流；false 表示继续发送本地音频流。
     */
    fun muteLocalAudio(mute: Boolean) {
        Log.d(tag, "muteLocalAudio mute:$mute")
        engine?.muteLocalAudio(mute)
    }

    /**
     * 移除用户事件监听。
     */
    fun removeListener() {
        Log.d(tag, "removeListener")
        engine?.removeListener()
    }

    /**
     * 指定网络流控相关参数。
     * @param preference 参见[ChdRtcDef.VideoQosType]的定义。
     */
    fun setNetworkQosParam(preference: VideoQosType) {
        Log.d(tag, "setNetworkQosParam preference:${preference}")
        engine?.setNetworkQosParam(preference)
    }

    /**
     * 设置来自指定对端的视频画面渲染参数。
     *
     * @param userId 对端用户id。
     * @param roomId 房间id。
     * @param renderParams 设置视频帧的渲染模式，参见[ChdRenderParams]的定义。
     */
    fun setRemoteRenderView(userId: String?, roomId: String, renderParams: ChdRenderParams) {
        Log.d(tag, "setRemoteRenderView remoteUserId:${userId} roomId:${roomId}")
        engine?.setRemoteRenderView(userId, roomId, renderParams)
    }

    /**
     * 启动本地音频采集。
     *
     * @param quality ：采样质量，参见[AudioQuality]的定义。
     */
    fun startLocalAudio(vararg quality: AudioQuality) {
        Log.d(tag, "startLocalAudio")
        // The vararg is spread as is, so calling with no quality passes an empty array on to the
        // engine.
        engine?.startLocalAudio(*quality)
    }

    /**
     * 订阅房间中指定用户的视频流。
     *
     * @param view 视频渲染控件，参见 [ChdRtcVideoView] 的说明。
     * @param userId 对端用户id。
     * @param streamType 要观看的视频的视频流类型，参见 [StreamType] 的说明。
     * @param backgroundColor 背景颜色。
     */
    fun startRemoteView(view: ChdRtcVideoView, userId: String?, streamType: StreamType?, @ColorInt vararg backgroundColor : Int?) {
        Log.d(tag, "startRemoteView remoteUserId:$userId")
        // Zero or more colours, each possibly null, are passed through unchanged as a vararg.
        engine?.startRemoteView(view, userId, streamType, *backgroundColor)
    }

    /**
     * 停止订阅所有用户的视频流。
     */
    fun stopAllRemoteView() {
        Log.d(tag, "stopAllRemoteView")
        engine?.stopAllRemoteView()
    }

    /**
     * 关闭本地音频的采集和发布。
     */
    fun stopLocalAudio() {
        Log.d(tag, "stopLocalAudio")
        engine?.stopLocalAudio()
    }

    /**
     * 停止订阅指定用户的视频流。
     *
     * @param userId 对端用户id。
     * @param streamType 要观看的视频的视频流类型，参见[StreamType]的说明。
     */
    fun stopRemoteView(userId: String?, vararg streamType: StreamType) {
        Log.d(tag, "stopRemoteView userId:$userId")
        // With no stream type given, an empty array is forwarded.
        engine?.stopRemoteView(userId, *streamType)
    }

    /**
     * 切换角色。
     *
     * @param roleType 目标角色，详见[UserRoleType]的说明。
     */
    fun switchRole(roleType: UserRoleType) {
        Log.d(tag, "switchRole roleType:$roleType")
        engine?.switchRole(roleType)
    }

    /**
     * 不退出房间，切换到另一个房间继续通话。
     *
     * @param roomConfig 房间配置。详见[ChdRtcRoomConfig]参数说明。
     */
    fun switchRoom(roomConfig: ChdRtcRoomConfig) {
        Log.d(tag, "switchRoom roomId:${roomConfig.strRoomId} userId:${roomConfig.userId}")
        engine?.switchRoom(roomConfig)
    }
}
