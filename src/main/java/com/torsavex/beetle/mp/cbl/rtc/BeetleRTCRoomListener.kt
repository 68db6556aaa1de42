/*
 * Declares callbacks for the room's lifecycle, enter and exit errors, audio volumes, first frames,
 * user audio and video availability, statistics, network quality and general errors. Almost every
 * argument is nullable, so implementers must handle null IDs, lists and sizes.
 */
package com.torsavex.beetle.mp.cbl.rtc

import com.torsavex.awesome.live.rtc.model.BeetleRTCNetworkQualityInfo
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCRoomStatistics
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCUserVolumeInfo

interface BeetleRTCRoomListener {
    fun onRoomReset()
    fun onEnterRoomError(code: Int, msg: String?)
    fun onExitRoomError(code: Int, msg: String?)
    fun onUserVolumes(userVolumes: ArrayList<BeetleRTCUserVolumeInfo>?, totalVolume: Int)
    fun onLocalVolume(volume: Int)
    fun onFirstAudioFrame(userId: String?)
    fun onUserVideoAvailable(userId: String?, available: Boolean)
    fun onExitRoom(code: Int, duration: Long)
    fun onUserAudioAvailable(userId: String?, available: Boolean)
    fun onStatistics(statistics: BeetleRTCRoomStatistics?)
    fun onNetworkQuality(
        localQuality: BeetleRTCNetworkQualityInfo?,
        remoteQuality: ArrayList<BeetleRTCNetworkQualityInfo>?
    )

    /**
     * Width, height and streamType are all nullable, so a first-frame report can arrive without a
     * size.
     */
    fun onFirstVideoFrame(
        userId: String?,
        width: Int?,
        height: Int?,
        streamType: BeetleRTCRoomDef.StreamType?
    )

    fun onError(code: Int, msg: String?)
}
