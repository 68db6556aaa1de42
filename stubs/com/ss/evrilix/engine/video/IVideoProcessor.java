// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): a hook that processes local
// video frames on the engine's GL thread, written from its caller VolcCustomFrameListener, which
// extends it. The stand-in engine captures no frame, so it is never called.
package com.ss.evrilix.engine.video;

public abstract class IVideoProcessor {

    public void onGLEnvInitiated() {
    }

    public void onGLEnvRelease() {
    }

    /**
     * Returns the frame to send on: the given one, or a new one built from it.
     */
    public abstract VideoFrame processVideoFrame(VideoFrame frame);
}
