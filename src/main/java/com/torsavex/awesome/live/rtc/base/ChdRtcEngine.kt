package com.torsavex.awesome.live.rtc.base

import androidx.annotation.ColorInt

import com.torsavex.awesome.live.rtc.ChdRtcDef
import com.torsavex.awesome.live.rtc.ChdRtcListener
import com.torsavex.awesome.live.rtc.ChdRtcVideoView
import com.torsavex.awesome.live.rtc.model.ChdRenderParams
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomConfig

/**
 * Abstract contract that each RTC implementation fills in, so changing a signature here forces a
 * change in every subclass. backgroundColor in bindRemoteVideoView, streamType in stopRemoteView
 * and quality in setAudioQuality are vararg, so callers may pass none and an implementation must
 * handle an empty array; each backgroundColor element may also be null. userId is nullable in
 * startRemoteView, bindRemoteVideoView and stopRemoteView, so an implementation must decide how to
 * treat a null user. The listener and all config parameters are non-null, unlike the QoS
 * preference and stream type.
 */
abstract class ChdRtcEngine {

    /**
     * 设置rtc事件监听
     * @param listener 事件回调实现者
     */
    abstract fun setEventListener(listener: ChdRtcListener)

    /**
     * AV Room模式下有大小流的概念，分为主图像和辅图像 1：主图像称为大流，一般用来传输摄像头的数据；2：辅图像称为小流，一般用来传输屏幕分享的数据。
     * 先调用startRemoteView再调用bindRemoteVideoView则显示该view中。
     * @param userId 需要订阅画面的目标userID
     * @param roomId 目标房间ID
     * @param renderParams 云端流相关渲染参数
     */
    abstract fun startRemoteView(userId: String?, roomId: String, renderParams: ChdRenderParams)

    /**
     * AV Room模式下有大小流的概念，分为主图像和辅图像 1：主图像称为大流，一般用来传输摄像头的数据；2：辅图像称为小流，一般用来传输屏幕分享的数据。
     * 先调用startRemoteView再调用bindRemoteVideoView则显示该view中。
     * @param streamType 指定需要渲染的云端视频流类型，由 ChdRtcDef.StreamType 枚举定义。
     *                   暂时支持：STREAM_TYPE_BIG（视频大流，Web、小程序 和 普通角色 不支持拉取辅流）。
     * @param view 指定渲染远端视频画面的view
     * @param userId 需要订阅画面的目标userID
     * @param backgroundColor 指定当前绑定画面的颜色；
     *                        该RGB颜色主要目的是处理画面除对齐外多余黑边的颜色（详情可见该参数对应的注释）。
     *                        使用屏幕分享功能时，针对摄影等多媒体运营场景，可通过该参数，适当填充前景画面。
     */
     abstract fun bindRemoteVideoView(view: ChdRtcVideoView, userId: String?, streamType: ChdRtcDef.StreamType?, @ColorInt vararg backgroundColor: Int?)

    /**
     * 进入房间
     * @param roomConfig 进房配置属性
     */
    abstract fun enterRoom(roomConfig: ChdRtcRoomConfig)

    /**
     * 切房
     * @param roomConfig 切房配置属性
     */
    abstract fun switchRoom(roomConfig: ChdRtcRoomConfig)

    /**
     * 退出房间
     */
    abstract fun exitRoom()

    /**
     * 销毁SDK
     */
    abstract fun destroy()

    /**
     * 调整视频Qos偏好
     * @param preference 视频Qos偏好类型
     */
    abstract fun setVideoQosPreference(preference: ChdRtcDef.VideoQosType?)

    /**
     * 设置用户角色
     * @param roleType 用户角色属性
     */
    abstract fun setUserRole(roleType: ChdRtcDef.UserRoleType)

    /**
     * 开启本地视频预览
     */
    abstract fun startLocalPreview()

    /**
     * 停止SDK内部推送本地视频数据
     */
    abstract fun stopLocalPreview()

    /**
     * 取消订阅画面并且释放相应资源
     * @param userId 需要取消订阅画面的目标userID
     * @param streamType 指定需要渲染的云端视频流类型。本接口只有暂停云端的视频流能力，所以只有无需播放该用户该类型视频的时候，才需传入该参数。
     * 暂时支持：STREAM_TYPE_BIG（视频大流，Web、小程序和普通角色不支持拉取辅流） 不能和 STREAM_TYPE_SMALL 同时使用
     */
    abstract fun stopRemoteView(userId: String?, vararg streamType: ChdRtcDef.StreamType)

    /**
     * 如果当前有多路远端画面正在订阅中，您可以通过该接口一次性取消所有订阅并且释放相应的资源
     */
    abstract fun stopAllRemoteViews()

    /**
     * 开启/关闭音频采集与传输功能
     * @param mute true:关闭 false:开启
     */
    abstract fun muteLocalAudio(mute: Boolean)

    /**
     * 开启/关闭视频编码与传输功能
     * @param mute true:关闭 false:开启
     */
    abstract fun muteLocalVideo(mute: Boolean)

    /**
     * 设置音频质量
     * @param quality 支持MUSIC(音乐场景), SPEECH(语音场景)
     */
    abstract fun setAudioQuality(vararg quality: ChdRtcDef.AudioQuality)

    /**
     * 启动网络质量监控
     * @param enable 开启或关闭网络质量监控
     * @param intervalMs 监测间隔（毫秒为单位），建议设置为2000。 如果设置为0则停止探测。
     */
    abstract fun enableNetworkQualityReport(enable: Boolean, intervalMs: Int)
}
