package com.torsavex.awesome.live.rtc.model

/**
 * 网络质量信息对象
 *
 */
class BeetleRTCNetworkQualityInfo(
    /**
     * 主播ID
     */
    var userId: String?,
    /**
     * 数值越小，主播网络质量越差 0:NETWORK_QUALITY_UNKNOWN 未知网络质量   1:NETWORK_QUALITY_EXCELLENT 完美网络质量
     * 2:NETWORK_QUALITY_GOOD 网络质量较好 3:NETWORK_QUALITY_POOR 较差的网络质量  4:NETWORK_QUALITY_BAD 很差的网络质量
     * 5:NETWORK_QUALITY_VERY_BAD 极差的网络质量  6:NETWORK_QUALITY_DOWN
     */
    var quality: Int? = 0
)
