package com.torsavex.awesome.live.player.emnu

/**
 * 渲染模式
 *
 */
enum class RenderMode {
    /**
     * Only FIT has its own branch in TXLivePlayer; FILL and STRETCH both fall through to the fill
     * mode there.
     */
    FILL, // 充满
    FIT, // 适应
    STRETCH // 拉伸
}
