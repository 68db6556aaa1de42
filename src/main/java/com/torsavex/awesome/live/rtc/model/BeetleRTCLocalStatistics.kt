package com.torsavex.awesome.live.rtc.model

import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef

/**
 * Description：本地画面统计数据; 内容：分辨率，帧率、视频码率、音频采样率、音频码率
 */
class BeetleRTCLocalStatistics {

    /**
     * 视频分辨率，宽
     */
    var width: Int? = 0

    /**
     * 视频分辨率，高
     */
    var height: Int? = 0

    /**
     * 帧率(fps)
     */
    var frameRate: Int? = 0

    /**
     * 视频发送码率
     */
    var videoBitrate: Int? = 0

    /**
     * 音频采样率 （HZ）
     */
    var audioSampleRate: Int? = 0

    /**
     * 音频发送码率
     */
    var audioBitrate: Int? = 0

    /**
     * 当前统计视频的流类型 默认大流
     */
    var streamType: Int? = BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG.value
}
