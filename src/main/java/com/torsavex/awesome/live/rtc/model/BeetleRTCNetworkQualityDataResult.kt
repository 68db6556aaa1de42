package com.torsavex.awesome.live.rtc.model

/**
 * 网络质量信息对象
 *
 */
internal class BeetleRTCNetworkQualityDataResult(
    /**
     * 本地网络质量信息
     */
    var localQuality: BeetleRTCNetworkQualityInfo?,
    /**
     * 远端网络质量信息
     */
    var remoteQuality: List<BeetleRTCNetworkQualityInfo>?
)
