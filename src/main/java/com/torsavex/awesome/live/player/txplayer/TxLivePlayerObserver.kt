/*
 * Adapts V2TXLivePlayer callbacks to a CHDPlayerListener. Errors are passed on with their code and
 * message, statistics are flattened into a string map, video loading becomes onStart, and video
 * playing becomes onFirstFrame. Of the warnings, only code 2105 is passed on, as onStop. Every
 * other callback is logged or ignored, and each override calls super before doing its own work.
 */
package com.torsavex.awesome.live.player.txplayer

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log

import com.torsavex.awesome.live.player.CHDPlayerListener
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver

import java.util.HashMap

class TxLivePlayerObserver(
    playerListener: CHDPlayerListener,
) : V2TXLivePlayerObserver() {
    private val tag = "LivePlayerListener"
    /**
     * Fixed at construction; TXLivePlayer makes a new observer rather than swapping this one.
     */
    private var listener = playerListener

    /**
     * Copies fifteen statistics fields into a new HashMap, turning each into text with toString;
     * the map is built anew on every update, so a listener can keep or change it.
     */
    private fun buildStatsMap(cdnStatistics: V2TXLiveDef.V2TXLivePlayerStatistics): MutableMap<String, String> {
        val statsMap: MutableMap<String, String> = HashMap()
        statsMap["appCpu"] = cdnStatistics.appCpu.toString()
        statsMap["systemCpu"] = cdnStatistics.systemCpu.toString()
        statsMap["width"] = cdnStatistics.width.toString()
        statsMap["height"] = cdnStatistics.height.toString()
        statsMap["fps"] = cdnStatistics.fps.toString()
        statsMap["audioBitrate"] = cdnStatistics.audioBitrate.toString()
        statsMap["videoBitrate"] = cdnStatistics.videoBitrate.toString()
        statsMap["videoPacketLoss"] = cdnStatistics.videoPacketLoss.toString()
        statsMap["videoTotalBlockTime"] = cdnStatistics.videoTotalBlockTime.toString()
        statsMap["videoBlockRate"] = cdnStatistics.videoBlockRate.toString()
        statsMap["audioPacketLoss"] = cdnStatistics.audioPacketLoss.toString()
        statsMap["audioTotalBlockTime"] = cdnStatistics.audioTotalBlockTime.toString()
        statsMap["audioBlockRate"] = cdnStatistics.audioBlockRate.toString()
        statsMap["jitterBufferDelay"] = cdnStatistics.jitterBufferDelay.toString()
        statsMap["rtt"] = cdnStatistics.rtt.toString()
        return statsMap
    }

    /**
     * Audio loading is only logged, never passed on.
     */
    override fun onAudioLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
        super.onAudioLoading(player, extraInfo)
        Log.i(tag, "onAudioLoading extraInfo=$$extraInfo")

    }

    override fun onAudioPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {
        super.onAudioPlaying(player, firstPlay, extraInfo)
        Log.i(tag, "onAudioPlaying firstPlay=$firstPlay extraInfo=$extraInfo")
    }

    override fun onConnected(player: V2TXLivePlayer, extraInfo: Bundle) {
        super.onConnected(player, extraInfo)
        Log.i(tag, "onConnected extraInfo=$extraInfo")
    }

    /**
     * Only code and msg are passed on; extraInfo is dropped.
     */
    override fun onError(player: V2TXLivePlayer, code: Int, msg: String, extraInfo: Bundle) {
        super.onError(player, code, msg, extraInfo)
        Log.i(tag, "onError code=$code msg=$msg")
        listener.onError(code, msg)
    }

    /**
     * The 500 ms volume reports requested by TXLivePlayer end here without reaching the listener.
     */
    override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer, volume: Int) {
        super.onPlayoutVolumeUpdate(player, volume)
    }

    override fun onReceiveSeiMessage(player: V2TXLivePlayer, payloadType: Int, data: ByteArray) {
        super.onReceiveSeiMessage(player, payloadType, data)
        Log.i(tag, "onReceiveSeiMessage")
    }

    /**
     * Logs every rendered-frame callback without passing it on.
     */
    override fun onRenderVideoFrame(player: V2TXLivePlayer, videoFrame: V2TXLiveDef.V2TXLiveVideoFrame) {
        super.onRenderVideoFrame(player, videoFrame)
        Log.i(tag, "onRenderVideoFrame")
    }

    override fun onSnapshotComplete(player: V2TXLivePlayer, image: Bitmap) {
        super.onSnapshotComplete(player, image)
        Log.i(tag, "onSnapshotComplete")
    }

    override fun onStatisticsUpdate(
        player: V2TXLivePlayer,
        statistics: V2TXLiveDef.V2TXLivePlayerStatistics,
    ) {
        super.onStatisticsUpdate(player, statistics)
        // The stats map goes to onStatusChanged on every SDK statistics update.
        listener.onStatusChanged(buildStatsMap(statistics))
    }

    override fun onVideoLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
        super.onVideoLoading(player, extraInfo)
        Log.i(tag, "onVideoLoading extraInfo=$$extraInfo")
        // Passed on for each video-loading event, so onStart can fire more than once in a session.
        listener.onStart()
    }

    override fun onVideoPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {
        super.onVideoPlaying(player, firstPlay, extraInfo)
        Log.i(tag, "onVideoPlaying firstPlay=$firstPlay extraInfo=$extraInfo")
        // firstPlay is passed as given, so later playing events also reach onFirstFrame with
        // false.
        listener.onFirstFrame(firstPlay)
    }

    override fun onVideoResolutionChanged(player: V2TXLivePlayer, width: Int, height: Int) {
        super.onVideoResolutionChanged(player, width, height)
        Log.i(tag, "onVideoResolutionChanged width=$width height=$height")
    }

    override fun onWarning(player: V2TXLivePlayer, code: Int, msg: String, extraInfo: Bundle) {
        super.onWarning(player, code, msg, extraInfo)
        Log.i(tag, "onWarning code=$code msg=$msg")
        // All warnings are logged, but only this code reaches the listener, as onStop.
        if (code == 2105) {
            listener.onStop()
        }
    }


}
