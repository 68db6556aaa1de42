package com.torsavex.awesome.live.rtc.model

/**
 * volume defaults to 0 when omitted; userId may be null.
 */
class ChdUserVolumeInfo(
    // 说话人用户 ID
    var userId: String?,

    // 说话人音量大小
    var volume: Int? = 0
)
