package com.torsavex.awesome.live.rtc.model

import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef

/**
 * Description：远端收集数据类; user_id,宽、高、收包帧率、收包音频码率、音频丢包率、音频卡顿时长、视频卡顿时长、网络延迟
 */
class BeetleRTCRemoteStatistics {

    /**
     * 用户ID
     */
    var userId: String? = null

    /**
     * 视频分辨率，宽
     */
    var width: Int = 0

    /**
     * 视频分辨率，高
     */
    var height: Int = 0

    /**
     * 接收帧率 fps
     */
    var frameRate: Int = 0

    /**
     * 接收视频码率  kbps
     */
    var videoBitrate: Int = 0

    /**
     * 视频播放总卡顿时长 ms
     */
    var videoTotalBlockTime: Int = 0

    /**
     * 视频播放卡顿率 0-100
     */
    var videoBlockRate: Int = 0

    /**
     * 音频采样率 HZ
     */
    var audioSampleRate: Int = 0

    /**
     * 接收音频码率 kbps
     */
    var audioBitrate: Int = 0

    /**
     * 音频丢包率 0-100
     */
    var audioPacketLoss: Int = 0

    /**
     * 音频播放总卡顿时长 ms
     */
    var audioTotalBlockTime: Int = 0

    /**
     * 音频播放卡顿率 0-100
     */
    var audioBlockRate: Int = 0

    /**
     * 包抖动对于播放带来的影响 ms
     */
    var jitterBufferDelay: Int = 0

    /**
     * 点对点网络延迟时长 ms
     */
    var point2PointDelay: Int = 0

    /**
     * RTT（Round Trip Time）(ms)在RTC中，指的是发包端从发出数据包到收到回应包的整个耗时
     */
    var remoteNetworkRTT: Int = 0

    /**
     * 远端网络上行丢包率
     */
    var remoteNetworkUplinkLoss: Int = 0

    /**
     * 视频丢包率
     */
    var videoPacketLoss: Int = 0

    /**
     * 当前统计视频的流类型 默认大流
     */
    var streamType: Int? = BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG.value
}
