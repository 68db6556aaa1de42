/*
 * Adapts VeLivePlayer callbacks to the app's CHDPlayerListener: an instance wraps one listener and
 * is registered on the player as its observer. Only errors, the first video frame, status changes,
 * stall start and statistics are forwarded, and statistics are first flattened into a string map.
 * Every other callback either defers to the interface default through super or has an empty body,
 * so those events stop here. The class holds no state beyond the listener.
 */
package com.torsavex.awesome.live.player.veplayer

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Surface
import com.torsavex.awesome.live.player.CHDPlayerListener
import com.ss.videoarch.liveplayer.IABRObserver
import com.ss.videoarch.liveplayer.VeLivePayerAudioLoudnessInfo
import com.ss.videoarch.liveplayer.VeLivePlayer
import com.ss.videoarch.liveplayer.VeLivePlayerAudioFrame
import com.ss.videoarch.liveplayer.VeLivePlayerAudioFrameRenderMetaInfo
import com.ss.videoarch.liveplayer.VeLivePlayerAudioVolume
import com.ss.videoarch.liveplayer.VeLivePlayerDef
import com.ss.videoarch.liveplayer.VeLivePlayerDef.VeLivePlayerResolution
import com.ss.videoarch.liveplayer.VeLivePlayerDef.VeLivePlayerResolutionSwitchReason
import com.ss.videoarch.liveplayer.VeLivePlayerDef.VeLivePlayerStatus
import com.ss.videoarch.liveplayer.VeLivePlayerDef.VeLivePlayerStreamType
import com.ss.videoarch.liveplayer.VeLivePlayerError
import com.ss.videoarch.liveplayer.VeLivePlayerObserver
import com.ss.videoarch.liveplayer.VeLivePlayerStatistics
import com.ss.videoarch.liveplayer.VeLivePlayerVideoFrame
import com.ss.videoarch.liveplayer.VeLivePlayerVideoFrameRenderMetaInfo
import org.json.JSONObject
import java.nio.ByteBuffer

class VEPlayerObserver(private val listener:CHDPlayerListener) : VeLivePlayerObserver{
    /**
     * Each field is turned into text with toString and stored under a fixed key, so a 1280 by 720
     * stream arrives as width "1280" and height "720". A new map is built per call, so the
     * listener may keep it.
     */
    private fun toStatsMap(cdnStatistics: VeLivePlayerStatistics): Map<String, String> {
        val statsMap = HashMap<String, String>()
        statsMap["width"] = cdnStatistics.width.toString()
        statsMap["height"] = cdnStatistics.height.toString()
        statsMap["fps"] = cdnStatistics.fps.toString()
        statsMap["bitrate"] = cdnStatistics.bitrate.toString()
        statsMap["url"] = cdnStatistics.url.toString()
        statsMap["isHardwareDecode"] = cdnStatistics.isHardwareDecode.toString()
        statsMap["videoCodec"] = cdnStatistics.videoCodec.toString()
        statsMap["stallTimeMs"] = cdnStatistics.stallTimeMs.toString()
        statsMap["bandwidthEstimation"] = cdnStatistics.bandwidthEstimation.toString()
        statsMap["delayMs"] = cdnStatistics.delayMs.toString()
        statsMap["videoBufferMs"] = cdnStatistics.videoBufferMs.toString()
        statsMap["audioBufferMs"] = cdnStatistics.audioBufferMs.toString()
        statsMap["format"] = cdnStatistics.format.toString()
        statsMap["protocol"] = cdnStatistics.protocol.toString()
        return statsMap
    }
    /**
     * Defers to the interface default, and no listener call is made for automatic resolution
     * switches.
     */
    override fun didAutomaticallySwitch(
        player: VeLivePlayer?,
        from: VeLivePlayerResolution?,
        to: VeLivePlayerResolution?,
        reason: JSONObject?,
    ) {
        super.didAutomaticallySwitch(player, from, to, reason)
    }

    override fun onAudioDeviceClose(player: VeLivePlayer?) {
        super.onAudioDeviceClose(player)
    }

    override fun onAudioDeviceOpen(
        player: VeLivePlayer?,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int,
    ) {
        super.onAudioDeviceOpen(player, sampleRate, channels, bitsPerSample)
    }

    override fun onAudioDeviceRelease(player: VeLivePlayer?) {
        super.onAudioDeviceRelease(player)
    }

    override fun onAudioFrameRenderMetaInfo(
        player: VeLivePlayer?,
        info: VeLivePlayerAudioFrameRenderMetaInfo?,
    ) {
        super.onAudioFrameRenderMetaInfo(player, info)
    }

    /**
     * Audio stalls are dropped, and only onStallStart reaches the listener.
     */
    override fun onAudioRenderStall(player: VeLivePlayer, stallTime: Long) {

    }

    override fun onAudioVolume(player: VeLivePlayer?, volume: VeLivePlayerAudioVolume?) {
        super.onAudioVolume(player, volume)
    }

    override fun onBinarySeiUpdate(player: VeLivePlayer?, data: ByteBuffer?) {
        super.onBinarySeiUpdate(player, data)
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. In that case the error code's own text
     * serves as the message.
     */
    override fun onError(player: VeLivePlayer, error: VeLivePlayerError) {
        if (TextUtils.isEmpty(error.mErrorMsg)){
            // Inside run, this is the error code and toString() is called on it, so a code of 10
            // with no message reaches the listener as onError(10, "10").
            error.mErrorCode.run {
                listener.onError(this,toString())
            }
        }else{
            listener.onError(error.mErrorCode,error.mErrorMsg)
        }
    }

    override fun onFirstAudioFrameRender(player: VeLivePlayer, isFirstFrame: Boolean) {

    }

    /**
     * The SDK's flag is passed through. The Playing status in onPlayerStatusUpdate also calls
     * onFirstFrame with false, so the listener can get this call more than once and must tell the
     * cases apart by the flag.
     */
    override fun onFirstVideoFrameRender(player: VeLivePlayer, isFirstFrame: Boolean) {
        listener.onFirstFrame(isFirstFrame)
    }

    override fun onHeadPoseUpdate(
        player: VeLivePlayer?,
        aW: Float,
        aX: Float,
        aY: Float,
        aZ: Float,
        fovH: Float,
        fovV: Float,
        roll: Float,
    ) {
        super.onHeadPoseUpdate(player, aW, aX, aY, aZ, fovH, fovV, roll)
    }

    override fun onLoudness(player: VeLivePlayer?, info: VeLivePayerAudioLoudnessInfo?) {
        super.onLoudness(player, info)
    }

    /**
     * Main/backup stream switches and their errors are not forwarded.
     */
    override fun onMainBackupSwitch(
        player: VeLivePlayer,
        streamType: VeLivePlayerStreamType,
        error: VeLivePlayerError,
    ) {

    }

    override fun onMonitorLog(player: VeLivePlayer?, paramJsonobj: JSONObject?, paramString2: String?) {
        super.onMonitorLog(player, paramJsonobj, paramString2)
    }

    override fun onNetworkQualityChanged(player: VeLivePlayer?, statusType: Int, networkType: String?) {
        super.onNetworkQualityChanged(player, statusType, networkType)
    }

    /**
     * Player states map onto listener calls as coded: Prepared to onStart, Playing to
     * onFirstFrame(false), Paused to onComplete, Stopped to onStop, and Error to
     * onError(-1001). Every other state is ignored.
     */
    override fun onPlayerStatusUpdate(player: VeLivePlayer, status: VeLivePlayerStatus) {
        when (status) {
            VeLivePlayerDef.VeLivePlayerStatus.VeLivePlayerStatusPrepared -> listener.onStart()
            VeLivePlayerDef.VeLivePlayerStatus.VeLivePlayerStatusPlaying -> listener.onFirstFrame(false)
            VeLivePlayerDef.VeLivePlayerStatus.VeLivePlayerStatusPaused -> listener.onComplete()
            VeLivePlayerDef.VeLivePlayerStatus.VeLivePlayerStatusStopped -> listener.onStop()
            // The status carries no error detail, so a fixed code and message are sent. Detailed
            // codes reach the listener only through onError.
            VeLivePlayerDef.VeLivePlayerStatus.VeLivePlayerStatusError -> listener.onError(-1001,"player status error")
            else -> {}
        }
    }

    override fun onReceiveBinarySeiMessage(player: VeLivePlayer?, seiData: ByteArray?) {
        super.onReceiveBinarySeiMessage(player, seiData)
    }

    /**
     * SEI text messages are dropped, as are the binary SEI callbacks that defer to super.
     */
    override fun onReceiveSeiMessage(player: VeLivePlayer, message: String) {

    }

    override fun onRenderAudioFrame(player: VeLivePlayer, audioFrame: VeLivePlayerAudioFrame) {

    }

    /**
     * Decoded video frames, like audio frames above, are not consumed here.
     */
    override fun onRenderVideoFrame(player: VeLivePlayer, videoFrame: VeLivePlayerVideoFrame) {

    }

    override fun onReportALog(player: VeLivePlayer?, level: Int, message: String?) {
        super.onReportALog(player, level, message)
    }

    override fun onResolutionDegrade(player: VeLivePlayer?, resolution: VeLivePlayerResolution?) {
        super.onResolutionDegrade(player, resolution)
    }

    override fun onResolutionSwitch(
        player: VeLivePlayer,
        resolution: VeLivePlayerResolution,
        error: VeLivePlayerError,
        reason: VeLivePlayerResolutionSwitchReason,
    ) {

    }

    override fun onResponseSmoothSwitch(player: VeLivePlayer?, success: Boolean, switchCount: Int) {
        super.onResponseSmoothSwitch(player, success, switchCount)
    }

    override fun onSnapshotComplete(player: VeLivePlayer, bitmap: Bitmap) {

    }

    /**
     * Nothing is sent when a stall ends, so the listener gets no matching call here for the onStop
     * sent at stall start.
     */
    override fun onStallEnd(player: VeLivePlayer) {

    }

    /**
     * A stall is reported with the same onStop used for the Stopped status, so the listener cannot
     * tell the two apart from the call alone.
     */
    override fun onStallStart(player: VeLivePlayer) {
        listener.onStop()
    }

    /**
     * Each statistics report is converted into a fresh map before it is handed on.
     */
    override fun onStatistics(player: VeLivePlayer, statistics: VeLivePlayerStatistics) {
        listener.onStatusChanged(toStatsMap(statistics))
    }

    override fun onStreamFailedOpenSharpen(player: VeLivePlayer?, error: VeLivePlayerError?) {
        super.onStreamFailedOpenSharpen(player, error)
    }

    override fun onStreamFailedOpenSuperResolution(player: VeLivePlayer?, error: VeLivePlayerError?) {
        super.onStreamFailedOpenSuperResolution(player, error)
    }

    override fun onTextureRenderDrawFrame(player: VeLivePlayer?, surface: Surface?) {
        super.onTextureRenderDrawFrame(player, surface)
    }

    override fun onVideoFrameRenderMetaInfo(player: VeLivePlayer?, info: VeLivePlayerVideoFrameRenderMetaInfo?) {
        super.onVideoFrameRenderMetaInfo(player, info)
    }

    override fun onVideoRenderStall(player: VeLivePlayer, stallTime: Long) {

    }

    /**
     * Video size changes are not forwarded to the listener.
     */
    override fun onVideoSizeChanged(player: VeLivePlayer, width: Int, height: Int) {

    }

    /**
     * Returns the interface's default permission, so this observer does not itself change the
     * automatic switch decision.
     */
    override fun shouldAutomaticallySwitch(
        player: VeLivePlayer?,
        from: VeLivePlayerResolution?,
        to: VeLivePlayerResolution?,
        reason: JSONObject?,
    ): IABRObserver.SwitchPermissionRequestResult {
        return super.shouldAutomaticallySwitch(player, from, to, reason)
    }
}
