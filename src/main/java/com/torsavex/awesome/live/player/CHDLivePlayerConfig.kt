/*
 * Optional tuning values for a live player, passed to initialize; every field defaults to null,
 * which leaves that setting unspecified.
 */
package com.torsavex.awesome.live.player

data class CHDLivePlayerConfig(
    val enableStatisticsCallback: Boolean? = null,  // 是否启用数据统计回调
    val statisticsCallbackInterval: Int? = null,    // 统计回调间隔
    val networkTimeoutMs: Int? = null,              // 网络超时时间（毫秒）
    val retryIntervalTimeMs: Int? = null,           // 重试间隔时间（毫秒）
    val retryMaxCount: Int? = null,                 // 最大重试次数
    val enableLiveDNS: Boolean? = null              // 是否启用 LiveDNS
)
