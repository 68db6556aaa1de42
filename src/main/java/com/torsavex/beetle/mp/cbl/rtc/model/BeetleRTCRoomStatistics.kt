package com.torsavex.beetle.mp.cbl.rtc.model

import com.torsavex.awesome.live.rtc.model.BeetleRTCLocalStatistics
import com.torsavex.awesome.live.rtc.model.BeetleRTCRemoteStatistics

/**
 * Holds one statistics snapshot from onStatistics; the numeric fields default to 0 and are
 * nullable, so 0 can mean not reported.
 */
class BeetleRTCRoomStatistics {
    var localStatistics: BeetleRTCLocalStatistics? = null
    var remoteStatistics: List<BeetleRTCRemoteStatistics>? = null
    var appCpu: Int? = 0 // 当前 App 的 CPU 使用率（%）。
    var systemCpu: Int? = 0 // 当前系统的 CPU 使用率（%）。
    var upLoss: Int? = 0 // 上行丢包率（%）。
    var downLoss: Int? = 0 // 下行丢包率（%）。
    var rtt: Int? = 0 // 延迟（毫秒）。
    /**
     * Long, because a byte count over a long session can overflow an Int.
     */
    var sendBytes: Long? = 0 // 已发送的数据（字节）。
    var receiveBytes: Long? = 0 // 已接收的数据（字节）。
}
