/*
 * Wraps the Tencent V2TXLivePlayer behind LivePlayerComponent, so the rest of the app drives
 * playback without touching the SDK. initialize builds the player and a TextureView and binds
 * them; the player is only given the view once its surface exists. createPlayerView hands that
 * view to the host, and setPlayerListener wraps the caller's listener in a TxLivePlayerObserver
 * registered on the player. Every playback call goes through the nullable player, so calls made
 * before initialize do nothing.
 */
package com.torsavex.awesome.live.player.txplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View

import com.torsavex.awesome.live.player.CHDLivePlayerConfig
import com.torsavex.awesome.live.player.CHDPlayerListener
import com.torsavex.awesome.live.player.LivePlayerComponent
import com.torsavex.awesome.live.player.emnu.RenderMode
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl

/**
 * 腾讯云直播播放器-v2
 *
 *
 */
class TXLivePlayer : LivePlayerComponent {
    private val tag = "TXLivePlayer"
    private var player: V2TXLivePlayer? = null
    private var textureView: TextureView? = null
    private var observer: TxLivePlayerObserver? = null

    /**
     * The config argument is not read; each call builds a fresh player and TextureView, replacing
     * any earlier pair.
     */
    override fun initialize(context: Context, config: CHDLivePlayerConfig?) {
        player = V2TXLivePlayerImpl(context).apply {
            // Asks the SDK for volume reports every 500 ms, which reach
            // TxLivePlayerObserver.onPlayoutVolumeUpdate.
            enableVolumeEvaluation(500)
            setCacheParams(1f, 1f)
            setProperty("clearLastImage", true)
        }
        textureView = TextureView(context)
        // The listener must be set before the view is attached, or the first
        // onSurfaceTextureAvailable could be missed and nothing would render.
        bindSurface(textureView!!)
    }

    override fun createPlayerView(context: Context): View {
        // Before initialize this returns a blank View that the player never draws into, so
        // initialize must run first.
        return textureView ?: View(context)
    }

    override fun setPlayerListener(listener: CHDPlayerListener) {
        // If this runs before initialize, the observer is stored but not registered because player
        // is null, and initialize does not register it later.
        observer = TxLivePlayerObserver(listener)
        player?.setObserver(observer)
    }

    override fun startPlay(url: String) {
        player?.startLivePlay(url)
    }

    override fun stopPlay() {
        player?.stopPlay()
    }

    override fun stopPreview() {
        player?.stopPlay()
    }

    override fun pause() {
        player?.pauseVideo()
        player?.pauseAudio()
    }

    override fun resume() {
        player?.resumeAudio()
        player?.resumeVideo()
    }

    override fun release() {
        player?.stopPlay()
        textureView = null
        clearObserver()
    }

    /**
     * Muting pauses the audio stream, so resume() also unmutes.
     */
    override fun setMute(bMute: Boolean) {
        if(bMute) {
            player?.pauseAudio()
        } else {
            player?.resumeAudio()
        }
    }

    /**
     * Both FILL and STRETCH map to the SDK's fill mode; only FIT keeps the whole frame visible.
     */
    override fun setRenderMode(mode: RenderMode) {
        if (mode == RenderMode.FIT) {
            player?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
        } else {
            player?.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
        }
    }

    override fun setPlayerVolume(volume: Float) {
        // The 0 to 1 fraction is scaled to the player's 0 to 100 range.
        player?.setPlayoutVolume((volume * 100).toInt())
    }

    override fun isPlaying(): Boolean {
        // The SDK reports playing state as an int, and only 1 counts as playing; a null player
        // yields false.
        return player?.isPlaying() == 1
    }

    fun getPlayer(): V2TXLivePlayer? {
        return player
    }

    fun getTextureView(): TextureView? {
        return textureView
    }

    /**
     * Any view that is not a TextureView makes the cast throw ClassCastException.
     */
    fun bindSurface(view: View) {
        (view as TextureView).surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The player must already exist when the surface appears, or the !! throws.
                getPlayer()!!.setRenderView(getTextureView())
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    /**
     * Clears the observer both locally and on the player, so the old listener gets no further
     * callbacks.
     */
    fun clearObserver() {
        observer = null
        player?.setObserver(null)
    }
}
