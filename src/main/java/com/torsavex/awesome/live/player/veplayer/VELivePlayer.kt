/*
 * Wraps a VeLivePlayer behind the LivePlayerComponent interface. initialize creates the player,
 * applies a configuration built from the caller's settings, and creates a TextureView whose
 * surface is handed to the player once it becomes available. Callers then take that view with
 * createPlayerView, attach a listener, and drive playback with startPlay, pause, resume and
 * stopPlay. Every playback call goes through the nullable player, so before initialize or after
 * stopPlay those calls do nothing and isPlaying reports false.
 */
package com.torsavex.awesome.live.player.veplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.torsavex.awesome.live.player.CHDLivePlayerConfig
import com.torsavex.awesome.live.player.CHDPlayerListener
import com.torsavex.awesome.live.player.LivePlayerComponent
import com.torsavex.awesome.live.player.emnu.RenderMode
import com.prirovio.common.env.Env
import com.ss.videoarch.liveplayer.VeLivePlayer
import com.ss.videoarch.liveplayer.VeLivePlayerConfiguration
import com.ss.videoarch.liveplayer.VeLivePlayerDef.VeLivePlayerFillMode
import com.ss.videoarch.liveplayer.VideoLiveManager

class VELivePlayer : LivePlayerComponent{
    private var observer: VEPlayerObserver? = null
    private var livePlayer: VeLivePlayer? = null
    private var configuration: VeLivePlayerConfiguration? = null
    private var textureView: TextureView? = null
    private var context: Context? = null

    /**
     * Any setting missing from config, or every setting when config is null, falls back to a fixed
     * default: statistics and live DNS off, an interval of 5, a 5000 ms timeout and retry
     * interval, and a retry count of 5000.
     */
    private fun buildConfiguration(config: CHDLivePlayerConfig?): VeLivePlayerConfiguration {
        val configuration = VeLivePlayerConfiguration()
        configuration.enableStatisticsCallback = config?.enableStatisticsCallback ?: false
        configuration.statisticsCallbackInterval = config?.statisticsCallbackInterval ?: 5
        configuration.enableLiveDNS = config?.enableLiveDNS ?: false
        configuration.networkTimeoutMs = config?.networkTimeoutMs ?: 5000
        configuration.retryIntervalTimeMs = config?.retryIntervalTimeMs ?: 5000
        configuration.retryMaxCount = config?.retryMaxCount ?: 5000
        return configuration
    }

    override fun startPlay(url: String) {
        livePlayer?.setPlayUrl(url)
        livePlayer?.play()
    }

    /**
     * The surface is detached before the stop and destroy. The reference is then dropped, so later
     * calls are no-ops until initialize runs again.
     */
    override fun stopPlay() {
        livePlayer?.apply {
            this.setSurface(null)
            stop()
            destroy()
        }
        livePlayer = null
    }

    override fun setRenderMode(mode: RenderMode) {
        if (mode == RenderMode.FIT) {
            livePlayer?.setRenderFillMode(VeLivePlayerFillMode.VeLivePlayerFillModeAspectFit)
        } else {
            livePlayer?.setRenderFillMode(VeLivePlayerFillMode.VeLivePlayerFillModeAspectFill)
        }
    }

    /**
     * Unlike stopPlay, this only stops the stream and keeps the player, so resume or startPlay can
     * reuse it.
     */
    override fun stopPreview() {
        livePlayer?.stop()
    }

    /**
     * The player is built on the application context from Env, while the TextureView uses the
     * caller's context. setPlayerListener and createPlayerView both need what this creates.
     */
    override fun initialize(context: Context, playerConfig: CHDLivePlayerConfig?) {
        livePlayer =  VideoLiveManager(Env.getApplicationContext())
        this.context = context
        this.configuration = buildConfiguration(playerConfig)
        livePlayer?.setConfig(configuration)
        textureView = TextureView(context)
        bindSurfaceListener(textureView!!)
    }

    /**
     * Before initialize there is no TextureView, so a plain empty View is returned that never
     * shows video.
     */
    override fun createPlayerView(context: Context): View {
        return textureView ?: View(context)
    }

    /**
     * If the player does not exist yet, the observer is stored but never attached, and initialize
     * does not attach it later.
     */
    override fun setPlayerListener(listener: CHDPlayerListener) {
        observer = VEPlayerObserver(listener)
        livePlayer?.setObserver(observer)
    }

    fun getPlayer() : VeLivePlayer? {
        return livePlayer
    }

    /**
     * The view must be a TextureView, or the cast at the end throws.
     */
    fun bindSurfaceListener(view: View) {
        val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                Log.d("TAG", "onSurfaceTextureAvailable: $surface")
                // The player must still exist here: after stopPlay, getPlayer returns null and the
                // assertion throws.
                getPlayer()!!.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Log.d("TAG", "onSurfaceTextureDestroyed: $surface")
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        (view as TextureView).surfaceTextureListener = surfaceTextureListener
    }

    override fun isPlaying() : Boolean {
        return livePlayer?.isPlaying ?: false
    }

    fun detachObserver() {
        livePlayer?.setObserver(null)
        observer = null
    }

    override fun pause() {
        livePlayer?.pause()
    }

    /**
     * The player is destroyed but its reference is kept, and the observer is then cleared from it.
     */
    override fun release() {
        livePlayer?.destroy()
        detachObserver()
    }

    override fun resume() {
        livePlayer?.play()
    }

    override fun setMute(bMute: Boolean) {
        livePlayer?.setMute(bMute)
    }

    override fun setPlayerVolume(volume: Float) {
        livePlayer?.setPlayerVolume(volume)
    }
}
