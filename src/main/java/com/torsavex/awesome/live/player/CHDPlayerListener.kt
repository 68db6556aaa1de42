/*
 * Player event callbacks; only onError must be implemented, and every other callback defaults to
 * an empty body.
 */
package com.torsavex.awesome.live.player

// 定义播放器回调接口
interface CHDPlayerListener {
    fun onError(code: Int, msg: String)
    fun onStart() {}
    fun onFirstFrame(first: Boolean) {}
    fun onStop() {}
    fun onStatusChanged(map: MutableMap<String, String>) {}
    fun onBuffering() {}
    fun onComplete() {}
}
