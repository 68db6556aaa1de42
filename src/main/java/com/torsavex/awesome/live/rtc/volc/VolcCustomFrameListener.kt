/*
 * Adapts the engine's video processor callbacks to a ChdRtcFrameObserver. GL environment setup and
 * release are forwarded as context created and destroyed. Each frame is copied into a
 * ChdVideoFrame and handed to the observer with an empty output frame. The engine's frame is kept
 * unless the observer writes a texture id that differs from the source's.
 */
package com.torsavex.awesome.live.rtc.volc

import com.torsavex.awesome.live.rtc.ChdRtcFrameObserver
import com.torsavex.awesome.live.rtc.model.ChdVideoFrame
import com.ss.evrilix.engine.video.IVideoProcessor
import com.ss.evrilix.engine.video.VideoFrame

class VolcCustomFrameListener(private val chdFrameListener: ChdRtcFrameObserver?) : IVideoProcessor() {
    /**
     * Every field is read with a safe call, so a null frame gives a ChdVideoFrame whose copied
     * fields are all null.
     */
    private fun toChdVideoFrame(frame: VideoFrame?): ChdVideoFrame {
        val chdFrame = ChdVideoFrame()
        chdFrame.width = frame?.width
        chdFrame.height = frame?.height
        chdFrame.textureId = frame?.textureID
        chdFrame.eglContext14 = frame?.eglContext
        chdFrame.timestamp = frame?.timeStampUs
        return chdFrame
    }

    override fun onGLEnvInitiated() {
        super.onGLEnvInitiated()
        chdFrameListener?.onGLContextCreated()
    }

    override fun onGLEnvRelease() {
        super.onGLEnvRelease()
        chdFrameListener?.onGLContextDestroyed()
    }

    override fun processVideoFrame(frame: VideoFrame): VideoFrame {
        val srcFrame = toChdVideoFrame(frame)
        val dstFrame = ChdVideoFrame()
        chdFrameListener?.onFrameProcessed(srcFrame, dstFrame)
        // An observer that reports the source texture id is treated as pass-through, and the
        // engine's own frame goes back unchanged.
        if (srcFrame.textureId == dstFrame.textureId) {
            return frame
        }
        val dstTextureId = dstFrame.textureId
        // A null output id also returns the original frame; otherwise the original frame is
        // rebuilt around the new texture through VolcVideoFrame.
        if (dstTextureId != null) {
            val videoFrame = VolcVideoFrame()
            videoFrame.setSrcFrameWithTexture(frame, dstTextureId.toInt())
            return videoFrame.toTextureFrame()
        }
        return frame
    }
}
