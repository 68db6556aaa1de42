/*
 * Adapts TRTC SDK callbacks into calls on one ChdRtcListener, turning SDK integer codes and
 * statistics objects into the app's Chd model types. The SDK invokes each override, which first
 * calls the superclass, often logs, then converts values and forwards them if a listener is set.
 * setListener replaces any earlier listener and clearListener drops it, so events arriving before
 * setting or after clearing are only logged or lost. setLocalUserId has to be called before volume
 * callbacks arrive for the local speaker to be split out of the remote volume list.
 */
package com.torsavex.awesome.live.rtc.tencent

import android.os.Bundle
import android.util.Log

import com.torsavex.awesome.live.rtc.ChdRtcDef
import com.torsavex.awesome.live.rtc.ChdRtcListener
import com.torsavex.awesome.live.rtc.model.ChdNetworkQualityInfo
import com.torsavex.awesome.live.rtc.model.ChdRtcLocalStatistics
import com.torsavex.awesome.live.rtc.model.ChdRtcRemoteStatistics
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomStatistics
import com.torsavex.awesome.live.rtc.model.ChdUserVolumeInfo
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics

class TRtcCustomListener : TRTCCloudListener() {
    /**
     * Tag for every Log.d call in this class, so the SDK event trace can be filtered in logcat.
     */
    private val logTag = "AwesomeTRTCRoomEvent"
    /**
     * Every forward goes through ?., so while this is null an event is dropped and only its log
     * line, if any, remains.
     */
    private var listener: ChdRtcListener? = null

    /**
     * Maps SDK quality codes 0 to 6 in order onto unknown, excellent, good, poor, bad, very bad
     * and down; null or any other value, e.g. 7 or -1, yields NETWORK_QUALITY_UNKNOWN.
     */
    private fun convertNetworkQuality(quality: Int?): ChdRtcDef.NetworkQuality {
        return when (quality) {
            0 -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_UNKNOWN
            1 -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_EXCELLENT
            2 -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_GOOD
            3 -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_POOR
            4 -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_BAD
            5 -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_VERY_BAD
            6 -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_DOWN
            else -> ChdRtcDef.NetworkQuality.NETWORK_QUALITY_UNKNOWN
        }
    }

    /**
     * Maps the SDK stream type constants one to one; null or an unrecognized value falls back to
     * STREAM_TYPE_BIG, whereas the inline mappings in onFirstVideoFrame and onStatistics fall back
     * to STREAM_TYPE_SMALL.
     */
    private fun convertStreamType(streamType: Int?): ChdRtcDef.StreamType {
        return when (streamType) {
            TRTCCloudDef.TRTCVideoStreamTypeSmall -> ChdRtcDef.StreamType.STREAM_TYPE_SMALL
            TRTCCloudDef.TRTCVideoStreamTypeSub -> ChdRtcDef.StreamType.STREAM_TYPE_SUB
            TRTCCloudDef.TRTCVideoStreamTypeBig -> ChdRtcDef.StreamType.STREAM_TYPE_BIG
            else -> ChdRtcDef.StreamType.STREAM_TYPE_BIG
        }
    }

    /**
     * Only one listener receives events at a time; a second call replaces the first.
     */
    fun setListener(chdRtcListener: ChdRtcListener) {
        this.listener = chdRtcListener
    }

    /**
     * Callbacks keep logging afterwards but forward nothing until setListener is called again.
     */
    fun clearListener() {
        this.listener = null
    }

    /**
     * Compared with each volume entry's userId in onUserVoiceVolume; while null, no entry is
     * treated as local.
     */
    private var localUserId: String? = null
    fun setLocalUserId(userId: String?) {
        this.localUserId = userId
    }

    /**
     * 错误回调
     */
    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        super.onError(errCode, errMsg, extraInfo)
        Log.d(logTag, "onError: errCode=$errCode, errMsg=$errMsg")
        // extraInfo is not passed on; the listener gets only the code and message.
        listener?.onError(errCode, errMsg)
    }

    /**
     * 退出房间回调
     */
    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        Log.d(logTag, "onExitRoom: $reason")
        listener?.onRoomEntered()
    }

    /**
     * 收到第一帧音频帧回调
     */
    override fun onFirstAudioFrame(userId: String?) {
        super.onFirstAudioFrame(userId)
        Log.d(logTag, "onFirstAudioFrame: $userId")
        listener?.onUserJoined(userId)
    }

    /**
     * 收到第一帧视频帧回调
     */
    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        super.onFirstVideoFrame(userId, streamType, width, height)
        Log.d(logTag, "onFirstVideoFrame: $userId, $streamType, $width, $height")
        // Any value other than big or sub, including an unknown one, is reported as the small
        // stream.
        val type = when (streamType) {
            TRTCCloudDef.TRTCVideoStreamTypeBig -> ChdRtcDef.StreamType.STREAM_TYPE_BIG
            TRTCCloudDef.TRTCVideoStreamTypeSub -> ChdRtcDef.StreamType.STREAM_TYPE_SUB
            else -> ChdRtcDef.StreamType.STREAM_TYPE_SMALL
        }
        listener?.onFirstVideoFrameRendered(userId, width, height, type)
    }

    /**
     * SDK 跟服务器的连接断开
     */
    override fun onConnectionLost() {
        super.onConnectionLost()
        listener?.onReconnecting()
    }

    /**
     * SDK 跟服务器的连接恢复
     */
    override fun onConnectionRecovery() {
        super.onConnectionRecovery()
        listener?.onRemoteStreamStarted()
    }

    /**
     * 进入房间回调
     */
    override fun onEnterRoom(result: Long) {
        super.onEnterRoom(result)
        Log.d(logTag, "onEnterRoom: $result")
        // Positive results collapse to 0 in the first argument while the second always carries the
        // raw value: 350 gives (0, 350), -3308 gives (-3308, -3308) and 0 gives (0, 0).
        listener?.onRoomExited((if (result > 0) 0 else result).toInt(), result)
    }

    /**
     * 本地和远端网络质量的回调
     */
    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
        super.onNetworkQuality(localQuality, remoteQuality)
        // Built even when localQuality is null, in which case it carries a null userId and the
        // unknown quality's value.
        val localInfo = ChdNetworkQualityInfo(localQuality?.userId, convertNetworkQuality(localQuality?.quality).value)
        val remoteInfos = ArrayList<ChdNetworkQualityInfo?>()
        // Remote entries keep the SDK's order; a null list yields an empty list, so the listener
        // always receives a non-null list.
        remoteQuality?.forEach {
            remoteInfos.add(ChdNetworkQualityInfo(it.userId, convertNetworkQuality(it.quality).value))
        }
        listener?.onNetworkQualityChanged(localInfo, remoteInfos)
    }

    /**
     * 远程用户进入房间回调
     */
    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
        Log.d(logTag, "onRemoteUserEnterRoom: $userId")
    }

    /**
     * 远程用户退出房间回调
     */
    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason)
        Log.d(logTag, "onRemoteUserLeaveRoom: $userId, $reason")
    }


    /**
     * 定期统计数据回调
     *
     * @param statistics 当前客户端内的推流和多路拉流的混流信息
     */
    override fun onStatistics(statistics: TRTCStatistics?) {
        super.onStatistics(statistics)
        val roomStatistics = ChdRtcRoomStatistics()
        // With a null statistics argument these assignments store null over the model's 0
        // defaults, so the listener must handle null fields.
        roomStatistics.appCpu = statistics?.appCpu
        roomStatistics.systemCpu = statistics?.systemCpu
        roomStatistics.upLoss = statistics?.upLoss
        roomStatistics.downLoss = statistics?.downLoss
        roomStatistics.rtt = statistics?.rtt
        roomStatistics.sendBytes = statistics?.sendBytes?.toLong()
        roomStatistics.receiveBytes = statistics?.receiveBytes?.toLong()
        val localArray = statistics?.localArray
        // Only the first local entry is used and any further ones are ignored; with a null or
        // empty array localStatistics stays null.
        if (!localArray.isNullOrEmpty()) {
            val local = localArray[0]
            val localStatistics = ChdRtcLocalStatistics()
            localStatistics.width = local?.width
            localStatistics.height = local?.height
            localStatistics.frameRate = local?.frameRate
            localStatistics.videoBitrate = local?.videoBitrate
            localStatistics.audioSampleRate = local?.audioSampleRate
            localStatistics.audioBitrate = local?.audioBitrate
            localStatistics.streamType = convertStreamType(local?.streamType)
            roomStatistics.localStatistics = localStatistics
        }

        // Always assigned below, so remoteStatistics is an empty list rather than null when there
        // are no remote entries or statistics is null.
        val remoteStatistics = ArrayList<ChdRtcRemoteStatistics>()
        statistics?.remoteArray?.forEach {
            val remote = ChdRtcRemoteStatistics()
            remote.userId = it.userId
            remote.audioPacketLoss = it.audioPacketLoss
            remote.videoPacketLoss = it.videoPacketLoss
            remote.width = it.width
            remote.height = it.height
            remote.frameRate = it.frameRate
            remote.audioBitrate = it.audioBitrate
            remote.audioSampleRate = it.audioSampleRate
            remote.videoBitrate = it.videoBitrate
            remote.jitterBufferDelay = it.jitterBufferDelay
            remote.point2PointDelay = it.point2PointDelay
            remote.audioTotalBlockTime = it.audioTotalBlockTime
            remote.audioBlockRate = it.audioBlockRate
            remote.videoTotalBlockTime = it.videoTotalBlockTime
            remote.videoBlockRate = it.videoBlockRate
            remote.remoteNetworkUplinkLoss = it.remoteNetworkUplinkLoss
            remote.remoteNetworkRTT = it.remoteNetworkRTT
            // As in onFirstVideoFrame, any type other than big or sub maps to small.
            remote.streamType = when(it.streamType) {
                TRTCCloudDef.TRTCVideoStreamTypeBig -> ChdRtcDef.StreamType.STREAM_TYPE_BIG
                TRTCCloudDef.TRTCVideoStreamTypeSub -> ChdRtcDef.StreamType.STREAM_TYPE_SUB
                else -> ChdRtcDef.StreamType.STREAM_TYPE_SMALL
            }
            remoteStatistics.add(remote)
        }

        roomStatistics.remoteStatistics = remoteStatistics
        listener?.onRoomStatistics(roomStatistics)
    }

    /**
     * 切换角色事件回调
     *
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    override fun onSwitchRole(errCode: Int, errMsg: String?) {
        super.onSwitchRole(errCode, errMsg)
        Log.d(logTag, "onSwitchRole: errCode=$errCode, errMsg=$errMsg")
        listener?.onEnterRoomResult(errCode, errMsg)
    }

    /**
     * 切换房间事件回调
     *
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    override fun onSwitchRoom(errCode: Int, errMsg: String?) {
        super.onSwitchRoom(errCode, errMsg)
        Log.d(logTag, "onSwitchRoom: errCode=$errCode, errMsg=$errMsg")
        listener?.onExitRoomResult(errCode, errMsg)
    }

    /**
     * SDK 尝试重新连接到服务器
     */
    override fun onTryToReconnect() {
        super.onTryToReconnect()
        listener?.onReconnected()
    }

    /**
     * 某个用户的视频可播放状态通知
     */
    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        super.onUserVideoAvailable(userId, available)
        Log.d(logTag, "onUserVideoAvailable: $userId, $available")
        listener?.onUserVideoAvailable(userId, available)
    }

    /**
     * 提示当前谁在说话
     */
    override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
        super.onUserVoiceVolume(userVolumes, totalVolume)
        val list = ArrayList<ChdUserVolumeInfo>()
        userVolumes?.forEach {
            // 本地用户的音量单独回调，不放入列表
            if (it.userId?.equals(this.localUserId) == true) {
                listener?.onLocalVolumeChanged(it.volume)
            } else {
                list.add(ChdUserVolumeInfo(it.userId, it.volume))
            }
        }
        // Called once per callback even when the list is empty, with totalVolume passed through
        // unchanged.
        listener?.onUserVolumeChanged(list, totalVolume)
    }

}
