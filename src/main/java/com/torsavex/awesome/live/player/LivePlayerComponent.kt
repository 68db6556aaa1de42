/*
 * Common contract for live-stream players, implemented by CHDLivePlayer and by the TXLivePlayer
 * and VELivePlayer backends it forwards to. Settings arrive through initialize, and events are
 * reported to the CHDPlayerListener given to setPlayerListener.
 */
package com.torsavex.awesome.live.player

import android.content.Context
import android.view.View
import com.torsavex.awesome.live.player.emnu.RenderMode

/**
 * livePlayer interface
 * TRTC LivePlayer
 * VOLC LivePlayer
 */
interface LivePlayerComponent {

    fun startPlay(url: String)

    fun stopPlay()

    fun setRenderMode(mode: RenderMode)

    fun stopPreview()

    fun initialize(context: Context, config: CHDLivePlayerConfig?)

    fun createPlayerView(context: Context): View

    fun setPlayerListener(gzPlayerListener: CHDPlayerListener)

    fun isPlaying(): Boolean

    fun pause()

    fun release()

    fun resume()

    fun setMute(bMute: Boolean)

    fun setPlayerVolume(volume: Float)

}
