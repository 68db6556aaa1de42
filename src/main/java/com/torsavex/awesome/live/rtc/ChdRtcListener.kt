package com.torsavex.awesome.live.rtc

import com.torsavex.awesome.live.rtc.ChdRtcDef.StreamType
import com.torsavex.awesome.live.rtc.model.ChdNetworkQualityInfo
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomStatistics
import com.torsavex.awesome.live.rtc.model.ChdUserVolumeInfo

/**
 * Room, user, volume and network events from the engine. Every parameter except the plain Int,
 * Long and Boolean ones is nullable, so implementations must handle null.
 */
interface ChdRtcListener {

    /**
     * 进房结果回调
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    fun onEnterRoomResult(errCode: Int, errMsg: String?)

    /**
     * 退房结果回调
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    fun onExitRoomResult(errCode: Int, errMsg: String?)

    /**
     * 进入房间回调
     */
    fun onRoomEntered()

    /**
     * 房间统计数据回调
     * @param statistics 包括本地和远端的统计数据，详见 ChdRtcRoomStatistics 的定义
     */
    fun onRoomStatistics(statistics: ChdRtcRoomStatistics?)

    /**
     * 退出房间回调
     * @param errCode 错误码
     * @param duration 时长
     */
    fun onRoomExited(errCode: Int, duration: Long)

    /**
     * 错误回调
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    fun onError(errCode: Int, errMsg: String?)

    /**
     * 远程用户首帧视频帧渲染回调
     * @param remoteUserId 远程用户ID
     * @param width 视频帧宽度
     * @param height 视频帧高度
     * @param streamType 流类型
     */
    fun onFirstVideoFrameRendered(
        remoteUserId: String?,
        width: Int?,
        height: Int?,
        streamType: StreamType?
    )

    /**
     * 对端进房通知
     * @param remoteUserId 进房用户ID
     */
    fun onUserJoined(remoteUserId: String?)

    /**
     * 用户声音开启通知：房间内其他用户声音开启时，本地用户会收到该用户声音开启的通知
     * @param remoteUserId 用户ID
     * @param isEnable 声音是否开启
     */
    fun onUserAudioAvailable(remoteUserId: String?, isEnable: Boolean)

    /**
     * 用户声音音量变化通知
     * @param userVolumes 用户声音音量信息
     * @param totalVolume 总音量
     */
    fun onUserVolumeChanged(userVolumes:ArrayList<ChdUserVolumeInfo>?, totalVolume: Int)

    /**
     * 本地音量变化通知
     * @param volume 本地音量
     */
    fun onLocalVolumeChanged(volume: Int)

    /**
     * 用户视频开启通知：房间内其他用户视频开启时，本地用户会收到该用户视频开启的通知
     * @param remoteUserId 用户ID
     * @param isEnable 视频是否开启
     */
    fun onUserVideoAvailable(remoteUserId: String?, isEnable: Boolean)

    /**
     * 远端流播放开始回调
     */
    fun onRemoteStreamStarted()

    /**
     * 对端重连中通知
     */
    fun onReconnecting()

    /**
     * 对端重连结束通知
     */
    fun onReconnected()

    /**
     * 网络质量回调
     * @param localQuality 本地网络质量
     * @param remoteQuality 远端网络质量
     */
    fun onNetworkQualityChanged(
        localQuality: ChdNetworkQualityInfo?,
        remoteQuality: ArrayList<ChdNetworkQualityInfo?>?
    )
}
