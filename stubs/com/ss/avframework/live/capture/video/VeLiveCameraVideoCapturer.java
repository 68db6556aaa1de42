/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.capture.video.VeLiveCameraVideoCapturer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.capture.video;

public class VeLiveCameraVideoCapturer extends com.ss.avframework.live.capture.video.VeLiveVideoCapture.VeLiveVideoCaptureBase {
    public VeLiveCameraVideoCapturer(com.ss.avframework.live.VeLivePusherConfiguration config, com.ss.avframework.live.VeLiveObjectsBundle bundle, com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureType type) { super(config, bundle); }
    @Override
    protected void copyCurrentFrame(com.ss.avframework.opengl.GlRenderDrawer drawer, com.ss.avframework.buffer.GlTextureFrameBuffer output) { }
    public float mISOInfo;
    public int status() { return 0; }
    public void switchCamera() { }
}
