package com.torsavex.awesome.live.rtc.model

/**
 * 当前客户端内的推流和多路拉流的混流信息
 */
class ChdRtcRoomStatistics {
    /**
     * 本地视频统计信息
     */
    var localStatistics: ChdRtcLocalStatistics? = null

    /**
     * 远端数据统计信息
     */
    var remoteStatistics: List<ChdRtcRemoteStatistics>? = null

    /**
     * App 的 CPU 使用率
     */
    var appCpu: Int? = 0

    /**
     * 系统的 CPU 使用率
     */
    var systemCpu: Int? = 0

    /**
     * 上行丢包率
     */
    var upLoss: Int? = 0

    /**
     * 下行丢包率
     */
    var downLoss: Int? = 0

    /**
     * 往返时间
     */
    var rtt: Int? = 0

    /**
     * 累计发送的总字节数
     */
    var sendBytes: Long? = 0

    /**
     * 累计接收的总字节数
     */
    var receiveBytes: Long? = 0
}
