/*
 * Turns engine room events into ChdRtcListener callbacks, each delivered through
 * ThreadManager.post. Local and remote stream stats arrive in their own callbacks and are only
 * cached in fields. When onRoomStats fires, those caches are merged with the room-level numbers
 * into one ChdRtcRoomStatistics. onRoomStateChanged reports only events whose uid matches the id
 * given to setTargetUserId. It also keeps the previous room id, so it can tell when the room has
 * changed.
 */
package com.torsavex.awesome.live.rtc.volc

import android.util.Log
import com.torsavex.awesome.live.rtc.ChdRtcDef
import com.torsavex.awesome.live.rtc.ChdRtcListener
import com.torsavex.awesome.live.rtc.model.ChdNetworkQualityInfo
import com.torsavex.awesome.live.rtc.model.ChdRtcLocalStatistics
import com.torsavex.awesome.live.rtc.model.ChdRtcRemoteStatistics
import com.torsavex.awesome.live.rtc.model.ChdRtcRoomStatistics
import com.torsavex.awesome.utils.concurrent.ThreadManager
import com.google.gson.JsonParser
import com.ss.evrilix.engine.handler.IRTCRoomEventHandler
import com.ss.evrilix.engine.type.LocalStreamStats
import com.ss.evrilix.engine.type.NetworkQualityStats
import com.ss.evrilix.engine.type.RTCRoomStats
import com.ss.evrilix.engine.type.RemoteStreamStats
import com.ss.evrilix.engine.type.UserVisibilityChangeError
import kotlin.jvm.internal.Ref

class VolcCustomRoomListener : IRTCRoomEventHandler() {
    private val logTag = "AwesomeVolcRoomEvent"

    /**
     * Read when each posted task runs rather than when the event arrives, so clearing it in
     * between suppresses that callback.
     */
    private var listener: ChdRtcListener? = null
    /**
     * Room state events are reported only when their uid equals this value; while it is null, a
     * non-null uid never matches and nothing is reported.
     */
    private var targetUserId: String? = null
    /**
     * Room id of the previous onRoomStateChanged call, null before the first one; a different
     * non-null value marks a room switch.
     */
    private var lastRoomId: String? = null
    /**
     * Latest remote stream stats keyed by uid, created on the first report; entries are only added
     * or replaced here.
     */
    private var remoteStreamStats: HashMap<String, RemoteStreamStats?>? = null
    /**
     * Latest local stream stats, null until the first report; read only by onRoomStats.
     */
    private var localStreamStats: LocalStreamStats? = null


    /**
     * Maps the engine's 0 to 6 scale in order onto the NetworkQuality constants; any other value,
     * including null, gives UNKNOWN, e.g. 3 gives POOR and 9 gives UNKNOWN.
     */
    private fun toNetworkQuality(quality: Int?): ChdRtcDef.NetworkQuality {
        var netQuality: ChdRtcDef.NetworkQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_UNKNOWN
        when (quality) {
            0 -> netQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_UNKNOWN
            1 -> netQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_EXCELLENT
            2 -> netQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_GOOD
            3 -> netQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_POOR
            4 -> netQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_BAD
            5 -> netQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_VERY_BAD
            6 -> netQuality = ChdRtcDef.NetworkQuality.NETWORK_QUALITY_DOWN
        }
        return netQuality
    }

    private fun notifyLeaveRoom() {
        listener?.onRoomEntered()
    }

    private fun notifyNetworkQuality(
        localQualityInfo: ChdNetworkQualityInfo,
        remoteQualityList: ArrayList<ChdNetworkQualityInfo?>
    ) {
        listener?.onNetworkQualityChanged(localQualityInfo,remoteQualityList)
    }

    /**
     * duration.element is 0 when extraInfo was missing or could not be parsed.
     */
    private fun notifyJoinRoomSuccess(duration: Ref.LongRef) {
        listener?.onRoomExited(0,duration.element)
    }

    /**
     * Called only on the state 0 path, so the code passed on is always 0.
     */
    private fun notifySwitchRoomSuccess(code:Int) {
        listener?.onExitRoomResult(code,"switch room success")
    }

    /**
     * code is the non-zero room state, and the duration is fixed at 0.
     */
    private fun notifyRoomStateError(code:Int) {
        listener?.onRoomExited(code,0L)
    }

    private fun notifySwitchRoomError(code:Int) {
        listener?.onExitRoomResult(code,"switch room error")
    }

    private fun notifyRoomStats(data: ChdRtcRoomStatistics){
        listener?.onRoomStatistics(data)
    }

    private fun notifyUserPublishAudio(uid:String?,isPublish:Boolean) {
        listener?.onUserAudioAvailable(uid,isPublish)
    }

    private fun notifyUserPublishVideo(uid:String?,isPublish:Boolean) {
        listener?.onUserVideoAvailable(uid,isPublish)
    }

    /**
     * A null error is reported as code 0, and the visibility flag appears only in the message
     * text.
     */
    private fun notifyUserVisibilityChanged(error: UserVisibilityChangeError?,visible:Boolean) {
        listener?.onEnterRoomResult(error?.value() ?: 0,"user visibility $visible")
    }

    fun setListener(chdRtcListener: ChdRtcListener) {
        listener = chdRtcListener
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Must be set before room state events arrive for them to be matched.
     */
    fun setTargetUserId(userId: String) {
        targetUserId = userId
    }

    override fun onLeaveRoom(stats: RTCRoomStats?) {
        super.onLeaveRoom(stats)
        Log.d(logTag, "onLeaveRoom")
        ThreadManager.post {
            notifyLeaveRoom()
        }
    }

    /**
     * Only caches the stats; nothing is notified until the next onRoomStats reads them.
     */
    override fun onLocalStreamStats(stats: LocalStreamStats?) {
        super.onLocalStreamStats(stats)
        localStreamStats = stats
    }

    override fun onNetworkQuality(
        localQuality: NetworkQualityStats?,
        remoteQualities: Array<NetworkQualityStats>?
    ) {
        super.onNetworkQuality(localQuality, remoteQualities)
        // The local entry uses transmit quality and each remote entry receive quality; a null
        // local stats object gives a null uid with UNKNOWN quality.
        val localQualityInfo = ChdNetworkQualityInfo(localQuality?.uid,toNetworkQuality(localQuality?.txQuality).value)
        // A null remote array gives an empty list, never null.
        val remoteQualityList = ArrayList<ChdNetworkQualityInfo?>()
        remoteQualities?.forEach { stats ->
            remoteQualityList.add(ChdNetworkQualityInfo(stats.uid,toNetworkQuality(stats.rxQuality).value))
        }
        // Both values are built on the calling thread before posting, so the posted task does not
        // read the engine's stats objects.
        ThreadManager.post {
            notifyNetworkQuality(localQualityInfo,remoteQualityList)
        }
    }

    override fun onRemoteStreamStats(stats: RemoteStreamStats?) {
        super.onRemoteStreamStats(stats)
        if (remoteStreamStats == null) {
            remoteStreamStats = HashMap()
        }
        // A later report for the same uid replaces the earlier one; a null stats object is stored
        // as null under key "0".
        remoteStreamStats?.put(stats?.uid ?: "0",stats)
    }

    override fun onRoomStateChanged(roomId: String?, uid: String?, state: Int, extraInfo: String?) {
        super.onRoomStateChanged(roomId, uid, state, extraInfo)
        Log.d(
            logTag,
            "onRoomStateChanged roomId:$roomId uid:$uid state:$state extraInfo:$extraInfo"
        )
        // State 0 takes the success path; any other value is treated as an error code and passed
        // on unchanged.
        if (state == 0) {
            // Stays 0 unless extraInfo is a JSON object with a numeric elapsed field, e.g.
            // {"elapsed":1500} gives 1500; a missing field or non-object text throws, and the
            // catch leaves 0.
            var duration = Ref.LongRef()
            if (extraInfo != null && extraInfo.isNotEmpty()) {
                try {
                    val extraJson = JsonParser().parse(extraInfo).asJsonObject
                    duration.element = extraJson.get("elapsed").asLong
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Events about other users are only logged.
            if (uid != null && uid == targetUserId) {
                ThreadManager.post {
                    notifyJoinRoomSuccess(duration)
                }
            }

            // A switch needs a known previous room id that differs from this one, so the first
            // event after creation never counts; on a switch both the join and switch
            // notifications are posted, join first.
            if (lastRoomId != null && lastRoomId != roomId) {
                if (uid != null && uid == targetUserId) {
                    ThreadManager.post {
                        notifySwitchRoomSuccess(state)
                    }
                }
            }
        } else {
            if (uid != null && uid == targetUserId) {
                ThreadManager.post {
                    notifyRoomStateError(state)
                }
            }

            if (lastRoomId != null && lastRoomId != roomId) {
                if (uid != null && uid == targetUserId) {
                    ThreadManager.post {
                        notifySwitchRoomError(state)
                    }
                }
            }
        }

        // Updated on every call, whatever the uid or state, so the next event is compared against
        // this room.
        lastRoomId = roomId
    }

    override fun onRoomStats(stats: RTCRoomStats?) {
        super.onRoomStats(stats)
        val roomInfo = ChdRtcRoomStatistics()
        // Null stats gives 0 for every room-level field; CPU usage is truncated to Int.
        roomInfo.appCpu = stats?.cpuAppUsage?.toInt() ?: 0
        roomInfo.systemCpu = stats?.cpuTotalUsage?.toInt() ?: 0
        // Loss rates are scaled by 100 and truncated, e.g. 0.257 becomes 25.
        roomInfo.upLoss = stats?.let { (it.txLostrate * 100).toInt() } ?: 0
        roomInfo.downLoss = stats?.let { (it.rxLostrate * 100).toInt() } ?: 0
        roomInfo.rtt = stats?.rtt ?: 0
        roomInfo.sendBytes = stats?.txBytes ?: 0L
        roomInfo.receiveBytes = stats?.rxBytes ?: 0L

        // Built from the cached local stats; before any local report every field is 0 and the
        // stream type is BIG.
        val localStatistics = ChdRtcLocalStatistics()
        localStatistics.width = localStreamStats?.videoStats?.encodedFrameWidth ?: 0
        localStatistics.height = localStreamStats?.videoStats?.encodedFrameHeight ?: 0
        localStatistics.frameRate = localStreamStats?.videoStats?.sentFrameRate ?: 0
        localStatistics.videoBitrate = localStreamStats?.videoStats?.sentKBitrate?.toInt() ?: 0
        localStatistics.audioSampleRate = localStreamStats?.audioStats?.recordSampleRate ?: 0
        localStatistics.audioBitrate = localStreamStats?.audioStats?.sendKBitrate?.toInt() ?: 0
        // Screen video is reported as the SUB stream, anything else as BIG.
        localStatistics.streamType = if (localStreamStats?.videoStats?.isScreen == true) ChdRtcDef.StreamType.STREAM_TYPE_SUB else ChdRtcDef.StreamType.STREAM_TYPE_BIG

        roomInfo.localStatistics = localStatistics

        val remoteStatistics = ArrayList<ChdRtcRemoteStatistics>()
        // One entry per cached uid, in HashMap iteration order, which is unspecified; a null entry
        // yields a null userId and zeros.
        remoteStreamStats?.forEach { (_, u) ->
            val remoteStatistic = ChdRtcRemoteStatistics()
            remoteStatistic.userId = u?.uid
            remoteStatistic.audioPacketLoss = u?.audioStats?.let { (it.audioLossRate * 100).toInt() } ?: 0
            remoteStatistic.videoPacketLoss = u?.videoStats?.let { (it.videoLossRate * 100).toInt() } ?: 0
            remoteStatistic.width = u?.videoStats?.width ?: 0
            remoteStatistic.height = u?.videoStats?.height ?: 0
            remoteStatistic.frameRate = u?.videoStats?.decoderOutputFrameRate ?: 0
            remoteStatistic.videoBitrate = u?.videoStats?.receivedKBitrate?.toInt() ?: 0
            remoteStatistic.audioSampleRate = u?.audioStats?.receivedSampleRate ?: 0
            remoteStatistic.audioBitrate = u?.audioStats?.receivedKBitrate?.toInt() ?: 0
            remoteStatistic.jitterBufferDelay = u?.videoStats?.jitter ?: 0
            remoteStatistic.point2PointDelay = u?.videoStats?.e2eDelay?.toInt() ?: 0
            remoteStatistic.audioTotalBlockTime = u?.audioStats?.stallDuration ?: 0
            remoteStatistic.audioBlockRate = u?.audioStats?.frozenRate ?: 0
            remoteStatistic.videoTotalBlockTime = u?.videoStats?.stallDuration ?: 0
            remoteStatistic.videoBlockRate = u?.videoStats?.frozenRate ?: 0
            // These two fields come from the room-level stats rather than the remote stream, so
            // every remote entry gets the same values.
            remoteStatistic.remoteNetworkUplinkLoss = stats?.let { (it.txLostrate * 100).toInt() } ?: 0
            remoteStatistic.remoteNetworkRTT = stats?.rtt ?: 0
            remoteStatistic.streamType = if (u?.videoStats?.isScreen == true) ChdRtcDef.StreamType.STREAM_TYPE_SUB else ChdRtcDef.StreamType.STREAM_TYPE_BIG
            remoteStatistics.add(remoteStatistic)
        }
        roomInfo.remoteStatistics = remoteStatistics

        // The statistics are fully built on the calling thread, so the posted task only hands them
        // over.
        ThreadManager.post {
            notifyRoomStats(roomInfo)
        }
    }

    override fun onUserPublishStreamAudio(roomId: String?, uid: String?, isPublish: Boolean) {
        super.onUserPublishStreamAudio(roomId, uid, isPublish)
        Log.d(
            logTag,
            "onUserPublishStreamAudio roomId:$roomId uid:$uid isPublish:$isPublish"
        )
        // uid may be null and is passed on unchanged; roomId is only logged.
        ThreadManager.post {
            notifyUserPublishAudio(uid,isPublish)
        }
    }

    override fun onUserPublishStreamVideo(roomId: String?, uid: String?, isPublish: Boolean) {
        super.onUserPublishStreamVideo(roomId, uid, isPublish)
        Log.d(
            logTag,
            "onUserPublishStreamVideo roomId:$roomId uid:$uid isPublish:$isPublish"
        )
        ThreadManager.post {
            notifyUserPublishVideo(uid,isPublish)
        }
    }

    override fun onUserVisibilityChanged(
        currentUserVisibility: Boolean,
        errorCode: UserVisibilityChangeError?
    ) {
        super.onUserVisibilityChanged(currentUserVisibility, errorCode)
        Log.d(
            logTag,
            "onUserVisibilityChanged currentUserVisibility:$currentUserVisibility errorCode:$errorCode"
        )
        ThreadManager.post {
            notifyUserVisibilityChanged(errorCode,currentUserVisibility)
        }
    }
}
