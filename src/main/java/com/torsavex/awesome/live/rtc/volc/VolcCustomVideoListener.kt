/*
 * Receives video engine callbacks from the RTC SDK, logs some of them and forwards selected ones
 * to a single ChdRtcListener. Each forwarding callback hands its work to ThreadManager.post. The
 * matching private notify method reads the listener only when that posted task runs, so a listener
 * cleared in between receives nothing. Volume reports are rescaled from the engine's 0–255 range
 * to 0–100 with integer division before delivery, and remote stream indexes are mapped onto the
 * app's StreamType values.
 */
package com.torsavex.awesome.live.rtc.volc

import android.util.Log
import com.torsavex.awesome.live.rtc.ChdRtcDef.StreamType
import com.torsavex.awesome.live.rtc.ChdRtcListener
import com.torsavex.awesome.live.rtc.model.ChdUserVolumeInfo
import com.torsavex.awesome.utils.concurrent.ThreadManager
import com.ss.evrilix.engine.data.LocalAudioPropertiesInfo
import com.ss.evrilix.engine.data.RemoteAudioPropertiesInfo
import com.ss.evrilix.engine.data.RemoteStreamKey
import com.ss.evrilix.engine.data.StreamIndex
import com.ss.evrilix.engine.data.VideoFrameInfo
import com.ss.evrilix.engine.handler.IRTCVideoEventHandler

class VolcCustomVideoListener: IRTCVideoEventHandler() {

    private val tag = "AwesomeVolcVideoEvent"
    /**
     * Null until setListener is called and again after clearListener; every notify method uses a
     * safe call, so events arriving with no listener are dropped silently.
     */
    private var listener: ChdRtcListener? = null

    fun setListener(chdRtcListener: ChdRtcListener) {
        this.listener = chdRtcListener
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        // Only states 1, 4, 5 and 7 are forwarded; any other state value goes no further than the
        // superclass call.
        when (state) {
            1, 7 -> ThreadManager.post {
                notifyStateIdle()
            }
            4 -> ThreadManager.post {
                notifyStateReconnecting()
            }
            5 -> ThreadManager.post {
                notifyStateLost()
            }
        }
    }

    override fun onError(err: Int) {
        super.onError(err)
        Log.d(tag, "onError err:$err")
        // The code is logged at once but reaches the listener only later, inside the posted task,
        // with a null second argument.
        ThreadManager.post {
            notifyError(err)
        }
    }

    override fun onFirstLocalVideoFrameCaptured(streamIndex: StreamIndex?, frameInfo: VideoFrameInfo?) {
        super.onFirstLocalVideoFrameCaptured(streamIndex, frameInfo)

    }

    override fun onFirstRemoteAudioFrame(remoteStreamKey: RemoteStreamKey?) {
        super.onFirstRemoteAudioFrame(remoteStreamKey)
        Log.d(tag, "onFirstRemoteAudioFrame roomId:${remoteStreamKey?.roomId} userId:${remoteStreamKey?.userId}")
        ThreadManager.post {
            notifyFirstRemoteAudioFrame(remoteStreamKey)
        }
    }

    override fun onFirstRemoteVideoFrameRendered(remoteStreamKey: RemoteStreamKey?, frameInfo: VideoFrameInfo?) {
        super.onFirstRemoteVideoFrameRendered(remoteStreamKey, frameInfo)

        // Compares raw index values: main maps to BIG, screen maps to SUB, and anything else,
        // including a null key or null index, falls back to SMALL.
        val streamType: StreamType = when {
            remoteStreamKey?.streamIndex?.value() == StreamIndex.STREAM_INDEX_MAIN.value() -> {
                StreamType.STREAM_TYPE_BIG
            }
            remoteStreamKey?.streamIndex?.value() == StreamIndex.STREAM_INDEX_SCREEN.value() -> {
                StreamType.STREAM_TYPE_SUB
            }
            else -> {
                StreamType.STREAM_TYPE_SMALL
            }
        }

        Log.d(tag, "onFirstRemoteVideoFrameRendered roomId:${remoteStreamKey?.roomId} userId:${remoteStreamKey?.userId} width:${frameInfo?.width} height:${frameInfo?.height} streamType:$streamType")
        ThreadManager.post {
            notifyFirstRemoteVideoFrameRendered(remoteStreamKey, frameInfo, streamType)
        }
    }

    override fun onLocalAudioPropertiesReport(audioPropertiesInfos: Array<out LocalAudioPropertiesInfo>?) {
        super.onLocalAudioPropertiesReport(audioPropertiesInfos)
        ThreadManager.post {
            notifyLocalAudioVolume(audioPropertiesInfos)
        }
    }

    override fun onRemoteAudioPropertiesReport(audioPropertiesInfos: Array<out RemoteAudioPropertiesInfo>?, totalRemoteVolume: Int) {
        super.onRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume)
        // Built here on the callback thread before posting, so the posted task carries a finished
        // list; a null array yields an empty list that is still delivered.
        val userVolumeList: ArrayList<ChdUserVolumeInfo> = arrayListOf()
        audioPropertiesInfos?.forEach {
            // 将音量从0 - 255转换为0 - 100
            val linear = (it.audioPropertiesInfo?.linearVolume?:0)*100/255
            // A null stream key passes a null userId through to ChdUserVolumeInfo.
            userVolumeList.add(ChdUserVolumeInfo(it.streamKey?.userId, linear))
        }

        ThreadManager.post {
            notifyRemoteAudioVolumes(userVolumeList, totalRemoteVolume)
        }
    }

    override fun onUserStartAudioCapture(roomId: String?, uid: String?) {
        super.onUserStartAudioCapture(roomId, uid)
        Log.d(tag, "onUserStartAudioCapture roomId:$roomId userId:$uid")
    }

    override fun onUserStartVideoCapture(roomId: String?, uid: String?) {
        super.onUserStartVideoCapture(roomId, uid)
        Log.d(tag, "onUserStartVideoCapture roomId:$roomId userId:$uid")
    }

    override fun onUserStopAudioCapture(roomId: String?, uid: String?) {
        super.onUserStopAudioCapture(roomId, uid)
        Log.d(tag, "onUserStopAudioCapture roomId:$roomId userId:$uid")
    }

    override fun onUserStopVideoCapture(roomId: String?, uid: String?) {
        super.onUserStopVideoCapture(roomId, uid)
        Log.d(tag, "onUserStopVideoCapture roomId:$roomId userId:$uid")
    }

    /**
     * Also affects tasks already posted but not yet run, since they read the field when they
     * execute.
     */
    fun clearListener() {
        this.listener = null
    }

    private fun notifyStateIdle() {
        this.listener?.onReconnecting()
    }

    private fun notifyStateReconnecting() {
        this.listener?.onReconnected()
    }

    private fun notifyStateLost() {
        this.listener?.onRemoteStreamStarted()
    }

    private fun notifyError(err: Int) {
        this.listener?.onError(err, null)
    }

    private fun notifyFirstRemoteAudioFrame(remoteStreamKey: RemoteStreamKey?) {
        // The user is reported through onUserJoined when the first audio frame arrives; a null key
        // passes a null userId.
        this.listener?.onUserJoined(remoteStreamKey?.userId)
    }

    private fun notifyFirstRemoteVideoFrameRendered(remoteStreamKey: RemoteStreamKey?, frameInfo: VideoFrameInfo?, streamType: StreamType) {
        // Width and height stay nullable and are both null when frameInfo was null.
        this.listener?.onFirstVideoFrameRendered(remoteStreamKey?.userId, frameInfo?.width, frameInfo?.height, streamType)
    }

    private fun notifyLocalAudioVolume(audioPropertiesInfos: Array<out LocalAudioPropertiesInfo>?) {
        // Only the first entry of the array is used; a null or empty array, or a missing info,
        // reports volume 0.
        val linearVolume = (audioPropertiesInfos?.getOrNull(0)?.audioPropertiesInfo?.linearVolume?:0)
        // Same integer scaling as the remote report, e.g. 200 gives 20000/255 = 78.
        val volume = linearVolume*100/255
        this.listener?.onLocalVolumeChanged(volume)
    }

    private fun notifyRemoteAudioVolumes(userVolumeList: ArrayList<ChdUserVolumeInfo>, totalRemoteVolume: Int) {
        this.listener?.onUserVolumeChanged(userVolumeList, totalRemoteVolume)
    }
}
