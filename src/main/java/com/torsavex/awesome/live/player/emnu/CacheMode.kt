package com.torsavex.awesome.live.player.emnu

/**
 * 缓存模式
 *
 */
enum class CacheMode {
    /**
     * AUTO is listed first, so it is the ordinal-zero value.
     */
    AUTO, // 自动模式
    FAST, // 极速模式
    SMOOTH // 流畅模式
}
