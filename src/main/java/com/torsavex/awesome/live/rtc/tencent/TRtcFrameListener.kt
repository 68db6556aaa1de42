/*
 * Bridges the TRTC SDK's video frame processing callback to a ChdRtcFrameObserver. For each frame,
 * onProcessVideoFrame copies both SDK frames into ChdVideoFrame objects, hands them to the
 * observer, then writes the texture id, EGL contexts and size back into the SDK frames. GL context
 * creation and destruction are forwarded as they arrive. With no observer, frames still round-trip
 * through the copies.
 */
package com.torsavex.awesome.live.rtc.tencent

import com.torsavex.awesome.live.rtc.ChdRtcFrameObserver
import com.torsavex.awesome.live.rtc.model.ChdVideoFrame
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

class TRtcFrameListener(private val observer: ChdRtcFrameObserver?) :
    TRTCCloudListener.TRTCVideoFrameListener {
    /**
     * Writes a ChdVideoFrame back into an SDK frame in place, first creating a texture holder if
     * the SDK frame has none. A null frame leaves textureId as it was but clears both EGL contexts
     * and sets width and height to 0.
     */
    private fun fillSdkFrame(frame: ChdVideoFrame?, destFrame: TRTCCloudDef.TRTCVideoFrame): TRTCCloudDef.TRTCVideoFrame {
        if (destFrame.texture == null) {
            destFrame.texture = TRTCCloudDef.TRTCTexture()
        }
        frame?.textureId?.let { destFrame.texture.textureId = it }
        destFrame.texture.eglContext10 = frame?.eglContext10
        destFrame.texture.eglContext14 = frame?.eglContext14
        destFrame.texture = destFrame.texture
        destFrame.width = frame?.width ?: 0
        destFrame.height = frame?.height ?: 0
        return destFrame
    }

    /**
     * For a null frame or null texture, the matching fields of the copy are null.
     */
    private fun toChdVideoFrame(frame: TRTCCloudDef.TRTCVideoFrame?): ChdVideoFrame {
        return ChdVideoFrame().apply {
            textureId = (frame?.texture?.textureId)
            width = frame?.width
            height = frame?.height
            timestamp = frame?.timestamp
            eglContext10 = frame?.texture?.eglContext10
            eglContext14 = frame?.texture?.eglContext14
        }
    }

    override fun onGLContextCreated() {
        observer?.onGLContextCreated()
    }

    override fun onGLContextDestory() {
        observer?.onGLContextDestroyed()
    }

    override fun onProcessVideoFrame(
        srcFrame: TRTCCloudDef.TRTCVideoFrame?,
        destFrame: TRTCCloudDef.TRTCVideoFrame?
    ): Int {
        val chdSrcFrame = toChdVideoFrame(srcFrame)
        val chdDestFrame = toChdVideoFrame(destFrame)

        observer?.onFrameProcessed(chdSrcFrame, chdDestFrame)

        // Write-back runs after the observer call so that any texture id or size it set on the
        // copies reaches the SDK; null SDK frames are skipped.
        srcFrame?.also { fillSdkFrame(chdSrcFrame, it) }
        destFrame?.also { fillSdkFrame(chdDestFrame, it) }

        return 0
    }
}
