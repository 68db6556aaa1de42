/*
 * Holds the channel name strings for network requests, track reporting and the live player.
 */
package com.torsavex.beetle.mp.brl.flutter.channel

/**
 * @Description Android与Flutter通信的Channel集合
 */
class ChannelConst {
    companion object {
        //网络请求
        const val NAME_CHANNEL_NETWORK = "cars.cylavik.flutter.channel/method_native_network"

        //埋点轨迹
        const val NAME_CHANNEL_TRACK = "cars.cylavik.flutter.channel/method_native_track"

        //播放器
        const val NAME_CHANNEL_LIVE_PLAYER =
            "cars.cylavik.flutter.channel/method_native_live_player"
    }
}
