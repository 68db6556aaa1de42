/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.modularization.effectcapturer.EffectCapturer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

public class EffectCapturer implements com.ss.avframework.livestreamv2.modularization.effectcapturer.IEffectCapturer {
    public EffectCapturer() { }
    public EffectCapturer(com.ss.avframework.livestreamv2.modularization.effectcapturer.EffectCapturerBuilder effectCapturerBuilder) { }
    public int getCaptureFps() { return 0; }
    public int getCaptureHeight() { return 0; }
    public int getCaptureWidth() { return 0; }
    public int getHeight() { return 0; }
    public int getRealFps() { return 0; }
    public com.ss.avframework.livestreamv2.modularization.effectcapturer.IEffectCapturer.IVideoCapturerEffect getVideoEffect() { return null; }
    public com.ss.avframework.livestreamv2.modularization.effectcapturer.IEffectCapturer.IVideoRender getVideoRender() { return null; }
    public int getWidth() { return 0; }
}
