/*
 * Adapts ChdRtcListener callbacks into calls on the registered BeetleRTCRoomListener instances, in
 * the order they were added. Payloads from the Chd model are copied field by field into Beetle
 * model objects, and Chd stream types are mapped to Beetle stream types before delivery. The
 * listener list is created lazily by addListener and shrunk by removeListener. Until a listener
 * has been added, the list is null and every forwarding callback does nothing.
 * BeetleRTCRoomControllerImpl keeps one instance of this class and registers it with the room, so
 * all room events for all Beetle listeners pass through it.
 */
package com.torsavex.beetle.mp.cbl.rtc

import com.torsavex.awesome.live.rtc.ChdRtcDef
import com.torsavex.awesome.live.rtc.ChdRtcListener
import com.torsavex.awesome.live.rtc.model.BeetleRTCLocalStatistics
import com.torsavex.awesome.live.rtc.model.BeetleRTCNetworkQualityInfo
import com.torsavex.awesome.live.rtc.model.BeetleRTCRemoteStatistics
import com.torsavex.awesome.live.rtc.model.ChdNetworkQualityInfo
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomStatistics
import com.torsavex.awesome.live.rtc.model.ChdUserVolumeInfo
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCRoomStatistics
import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCUserVolumeInfo

class BeetleCustomChdRtcListener : ChdRtcListener {

    /**
     * Null until the first addListener call. As an ArrayList it accepts duplicates, so a listener
     * added twice is notified twice per event.
     */
    private var listeners: ArrayList<BeetleRTCRoomListener>? = null

    override fun onLocalVolumeChanged(volume: Int) {
        this.listeners?.forEach { listener ->
            listener.onLocalVolume(volume)
        }
    }

    override fun onRemoteUserChanged(userId: String?) {
        this.listeners?.forEach { listener ->
            listener.onRemoteUserChanged(userId)
        }
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        this.listeners?.forEach { listener ->
            listener.onUserAudioAvailable(userId, available)
        }
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        this.listeners?.forEach { listener ->
            listener.onUserVideoAvailable(userId, available)
        }
    }

    override fun onUserVolumeChanged(
        userVolumes: ArrayList<ChdUserVolumeInfo>?,
        totalVolume: Int,
    ) {
        // A fresh list is built even when userVolumes is null, so listeners get an empty list
        // rather than null. For example, two source entries give two BeetleRTCUserVolumeInfo
        // entries in the same order.
        val volumes = ArrayList<BeetleRTCUserVolumeInfo>()
        userVolumes?.forEach { volume ->
            volumes.add(BeetleRTCUserVolumeInfo(
                volume.userId,
                volume.volume
            ))
        }
        this.listeners?.forEach { listener ->
            listener.onUserVolumes(volumes, totalVolume)
        }
    }

    override fun onReconnecting() {

    }

    override fun onReconnected() {

    }

    override fun onEnterRoomResult(code: Int, msg: String?) {
        this.listeners?.forEach { listener ->
            listener.onEnterRoomError(code, msg)
        }
    }

    override fun onRoomExited(code: Int, duration: Long) {
        this.listeners?.forEach { listener ->
            listener.onExitRoom(code, duration)
        }
    }

    override fun onExitRoomResult(code: Int, msg: String?) {
        this.listeners?.forEach { listener ->
            listener.onExitRoomError(code, msg)
        }
    }

    /**
     * Maps constants by name, and null or any other Chd stream type falls back to the big stream.
     * For example, null becomes STREAM_TYPE_BIG. onRoomStatistics repeats this mapping inline for
     * the local stream.
     */
    private fun mapStreamType(streamType: ChdRtcDef.StreamType?): BeetleRTCRoomDef.StreamType {
        return when (streamType) {
            ChdRtcDef.StreamType.STREAM_TYPE_BIG -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG
            ChdRtcDef.StreamType.STREAM_TYPE_SMALL -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_SMALL
            ChdRtcDef.StreamType.STREAM_TYPE_SUB -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_SUB
            else -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG
        }
    }

    override fun onRoomEntered() {
        this.listeners?.forEach { listener ->
            listener.onRoomReset()
        }
    }

    /**
     * A statistics object is always delivered. When statistics is null, every scalar field is
     * null, localStatistics is an empty object and remoteStatistics is an empty list.
     */
    override fun onRoomStatistics(statistics: ChdRtcRoomStatistics?) {
        val roomStatistics = BeetleRTCRoomStatistics()
        roomStatistics.appCpu = statistics?.appCpu
        roomStatistics.systemCpu = statistics?.systemCpu
        roomStatistics.upLoss = statistics?.upLoss
        roomStatistics.downLoss = statistics?.downLoss
        roomStatistics.rtt = statistics?.rtt
        roomStatistics.sendBytes = statistics?.sendBytes
        roomStatistics.receiveBytes = statistics?.receiveBytes

        val localStatistics = statistics?.localStatistics
        // The local statistics object is assigned before its fields are set, so the ?. assignments
        // below take effect.
        roomStatistics.localStatistics = BeetleRTCLocalStatistics()
        roomStatistics.localStatistics?.width = localStatistics?.width
        roomStatistics.localStatistics?.height = localStatistics?.height
        roomStatistics.localStatistics?.frameRate = localStatistics?.frameRate
        roomStatistics.localStatistics?.videoBitrate = localStatistics?.videoBitrate
        roomStatistics.localStatistics?.audioSampleRate = localStatistics?.audioSampleRate
        roomStatistics.localStatistics?.audioBitrate = localStatistics?.audioBitrate
        // Stored as the enum's value rather than the enum, with null or unknown types treated as
        // the big stream.
        roomStatistics.localStatistics?.streamType = when (localStatistics?.streamType) {
            ChdRtcDef.StreamType.STREAM_TYPE_BIG -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG
            ChdRtcDef.StreamType.STREAM_TYPE_SMALL -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_SMALL
            ChdRtcDef.StreamType.STREAM_TYPE_SUB -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_SUB
            else -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG
        }.value

        // Holds one Beetle entry per remote entry, in source order. A null remote list yields an
        // empty list.
        val remoteStatistics = ArrayList<BeetleRTCRemoteStatistics>()
        statistics?.remoteStatistics?.forEach { statistic ->
            val beetleStatistic = BeetleRTCRemoteStatistics()
            beetleStatistic.userId = statistic.userId
            beetleStatistic.audioPacketLoss = statistic.audioPacketLoss
            beetleStatistic.videoPacketLoss = statistic.videoPacketLoss
            beetleStatistic.width = statistic.width
            beetleStatistic.height = statistic.height
            beetleStatistic.frameRate = statistic.frameRate
            beetleStatistic.audioBitrate = statistic.audioBitrate
            beetleStatistic.audioSampleRate = statistic.audioSampleRate
            beetleStatistic.videoBitrate = statistic.videoBitrate
            beetleStatistic.jitterBufferDelay = statistic.jitterBufferDelay
            beetleStatistic.point2PointDelay = statistic.point2PointDelay
            beetleStatistic.audioTotalBlockTime = statistic.audioTotalBlockTime
            beetleStatistic.audioBlockRate = statistic.audioBlockRate
            beetleStatistic.videoTotalBlockTime = statistic.videoTotalBlockTime
            beetleStatistic.videoBlockRate = statistic.videoBlockRate
            beetleStatistic.remoteNetworkUplinkLoss = statistic.remoteNetworkUplinkLoss
            beetleStatistic.remoteNetworkRTT = statistic.remoteNetworkRTT
            // A missing remote stream type is reported as the small stream
            beetleStatistic.streamType = when (statistic.streamType) {
                // There is no SMALL branch here; a Chd STREAM_TYPE_SMALL reaches else and still
                // maps to small.
                ChdRtcDef.StreamType.STREAM_TYPE_BIG -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_BIG
                ChdRtcDef.StreamType.STREAM_TYPE_SUB -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_SUB
                else -> BeetleRTCRoomDef.StreamType.STREAM_TYPE_SMALL
            }.value
            remoteStatistics.add(beetleStatistic)
        }
        roomStatistics.remoteStatistics = remoteStatistics

        // Every listener receives the same roomStatistics instance, so a change made by one
        // listener is visible to the next.
        this.listeners?.forEach { listener ->
            listener.onStatistics(roomStatistics)
        }
    }

    override fun onFirstVideoFrameRendered(
        userId: String?,
        width: Int?,
        height: Int?,
        streamType: ChdRtcDef.StreamType?,
    ) {
        // Width and height stay nullable. Only the stream type is converted, through
        // mapStreamType.
        this.listeners?.forEach { listener ->
            listener.onFirstVideoFrame(
                userId,
                width,
                height,
                mapStreamType(streamType)
            )
        }
    }

    override fun onRemoteStreamStarted() {

    }

    override fun onNetworkQualityChanged(
        localQuality: ChdNetworkQualityInfo?,
        remoteQuality: ArrayList<ChdNetworkQualityInfo>?,
    ) {
        // The local entry is built even when localQuality is null, and then carries a null userId
        // and quality.
        val local = BeetleRTCNetworkQualityInfo(
            localQuality?.userId,
            localQuality?.quality
        )
        val remote = ArrayList<BeetleRTCNetworkQualityInfo>()
        remoteQuality?.forEach { quality ->
            remote.add(
                BeetleRTCNetworkQualityInfo(
                quality.userId,
                quality.quality
            )
            )
        }
        this.listeners?.forEach { listener ->
            listener.onNetworkQuality(
                local,
                remote
            )
        }
    }

    override fun onError(code: Int, msg: String?) {
        this.listeners?.forEach { listener ->
            listener.onError(code, msg)
        }
    }

    /**
     * The list is recreated when it is null or empty, so adding after every listener was removed
     * starts a new list. No duplicate check is made.
     */
    fun addListener(listener: BeetleRTCRoomListener) {
        if (this.listeners.isNullOrEmpty()) {
            this.listeners = ArrayList<BeetleRTCRoomListener>()
        }
        this.listeners?.add(listener)
    }

    fun removeListener(listener: BeetleRTCRoomListener) {
        // Removes only the first equal entry. Nothing happens if the list was never created or the
        // listener is not in it.
        this.listeners?.remove(listener)
    }

}
