/*
 * Wraps one concrete live-stream player chosen by factoryType and forwards every
 * LivePlayerComponent call to it: factoryTRTC gives a TXLivePlayer and factoryVOLC a VELivePlayer.
 * For any other value, player stays null, so calls do nothing, isPlaying returns false and
 * createPlayerView returns a blank View. The companion object configures SDK licences through
 * setupLicense. It also keeps the licence id that the VOLC licence manager reports through
 * licenseCallback.
 */
package com.torsavex.awesome.live.player

import android.content.Context
import android.util.Log
import android.view.View
import com.torsavex.awesome.live.player.emnu.LiveFactoryType
import com.torsavex.awesome.live.player.emnu.RenderMode
import com.torsavex.awesome.live.player.txplayer.TXLivePlayer
import com.torsavex.awesome.live.player.veplayer.VELivePlayer
import com.prirovio.common.env.Env
import com.prirovio.common.env.config.Config
import com.prirovio.ttlicense2.LicenseManager
import com.tencent.live2.V2TXLivePremier

class CHDLivePlayer(context: Context, val factoryType: LiveFactoryType) :
    LivePlayerComponent {
    private var player: LivePlayerComponent? = null

    companion object {
        const val TAG = "CHDLivePlayer"
        /**
         * Last licence id reported on a successful licence load or update; it stays null until one
         * of those callbacks runs.
         */
        private var licenseId: String? = null

        fun setLicenseId(licenseId: String?) {
            this.licenseId = licenseId
        }

        /**
         * Only the two success callbacks act, and both store the reported id; the error and retry
         * callbacks have empty bodies.
         */
        val licenseCallback = object : LicenseManager.Callback {
            override fun onLicenseLoadError(
                licenseUri: String,
                e: java.lang.Exception,
                retryAble: Boolean
            ) {

            }

            override fun onLicenseLoadRetry(licenseUri: String) {

            }

            override fun onLicenseLoadSuccess(licenseUri: String, licenseId: String) {
                setLicenseId(licenseId)
            }

            override fun onLicenseUpdateError(
                licenseUri: String,
                e: java.lang.Exception,
                retryAble: Boolean
            ) {

            }

            override fun onLicenseUpdateRetry(licenseUri: String) {

            }

            override fun onLicenseUpdateSuccess(licenseUri: String, licenseId: String) {
                setLicenseId(licenseId)
            }

        }


        /**
         * Java callers get static overloads that can leave out trailing defaulted arguments. Each
         * SDK is set up only when its required pair of values is non-empty: VOLC needs
         * volcLicensePath and volcAppId, and TRTC needs trtcLicenseUrl and trtcLicenseKey. One
         * call can therefore configure either SDK, both or neither.
         */
        @JvmStatic
        @JvmOverloads
        fun setupLicense(
            context: Context,
            isDebug: Boolean,
            // LiteAV
            trtcLicenseUrl: String? = null,
            trtcLicenseKey: String? = null,
            // VOLC
            volcLicensePath: String? = null,
            volcAppId: String? = null,
            appName: String? = null,
            channel: String? = null,
            appVersion: String? = null,
            turnOnLogcat: Boolean = false,
        ) {
            // license key 不以明文输出
            println("CHDLivePlayer setupLicense isDebug=$isDebug trtcLicenseUrl=$trtcLicenseUrl trtcLicenseKey=${if (trtcLicenseKey.isNullOrEmpty()) trtcLicenseKey else "***"} volcLicensePath=$volcLicensePath volcAppId=$volcAppId")
            // VOLC
            if (!volcLicensePath.isNullOrEmpty() && !volcAppId.isNullOrEmpty()) {
                // A missing appVersion or channel becomes an empty string, while appName is passed
                // as given and may be null. licenseCallback is attached only here, so licenseId
                // can be updated only after this branch has run.
                val config = Config.Builder()
                    .setApplicationContext(context)
                    .setAppID(volcAppId)
                    .setAppName(appName)
                    .setAppVersion(appVersion ?: "")
                    .setAppChannel(channel ?: "")
                    .setLicenseUri(volcLicensePath)
                    .setLicenseCallback(licenseCallback)
                    .build()
                Env.init(config)

                // release 版本建议使用 turnOnLogcat(false) 关闭。
                LicenseManager.turnOnLogcat(turnOnLogcat)
            }

            // LiteAV
            if (!trtcLicenseUrl.isNullOrEmpty() && !trtcLicenseKey.isNullOrEmpty()) {
                V2TXLivePremier.setLicence(context, trtcLicenseUrl, trtcLicenseKey)
                // The observer only logs the licence result code and reason; setupLicense neither
                // waits for that result nor stores it.
                V2TXLivePremier.setObserver(object : V2TXLivePremier.V2TXLivePremierObserver() {
                    override fun onLicenceLoaded(result: Int, reason: String) {
                        Log.i(TAG, "onLicenceLoaded: result:" + result + ", reason:" + reason)
                    }
                })
            }
        }
    }

    /**
     * The backend is picked once here from the val factoryType and never replaced; for example,
     * factoryVOLC yields a VELivePlayer.
     */
    init {
        this.player = if (factoryType == LiveFactoryType.factoryTRTC) {
            TXLivePlayer()
        } else if (factoryType == LiveFactoryType.factoryVOLC) {
            VELivePlayer()
        } else {
            null
        }
    }

    override fun startPlay(url: String) {
        player?.startPlay(url)
    }

    override fun stopPlay() {
        player?.stopPlay()
    }

    override fun setRenderMode(mode: RenderMode) {
        player?.setRenderMode(mode)
    }

    override fun stopPreview() {
        player?.stopPreview()
    }

    /**
     * The config may be null and is handed to the backend as it is.
     */
    override fun initialize(context: Context, config: CHDLivePlayerConfig?) {
        player?.initialize(context, config)
    }

    override fun createPlayerView(context: Context): View {
        // Falls back to an empty View, so callers get a view to attach even when there is no
        // backend.
        return player?.createPlayerView(context) ?: View(context)
    }


    override fun setPlayerListener(gzPlayerListener: CHDPlayerListener) {
        player?.setPlayerListener(gzPlayerListener)
    }


    override fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    override fun pause() {
        player?.pause()
    }

    override fun release() {
        player?.release()
    }

    override fun resume() {
        player?.resume()
    }

    override fun setMute(bMute: Boolean) {
        player?.setMute(bMute)
    }

    override fun setPlayerVolume(volume: Float) {
        player?.setPlayerVolume(volume)
    }

}
