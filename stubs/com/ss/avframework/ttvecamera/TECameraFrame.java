/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TECameraFrame (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TECameraFrame {
    public TECameraFrame() { }
    public TECameraFrame(int width, int height, long timestamp) { }
    public void initTextureFrame(java.lang.Integer textureId, int rotation, float[] matrix, int format, int cameraFacing) {  }
    public void initYUVPlans(com.ss.avframework.ttvecamera.TEPlane plane, int rotation, int format, java.lang.Integer key) {  }
    public static int pixelFormat2ImageFormat(int pixelFormat) { return 0; }
    public void setMetadata(java.lang.Object metadata) {  }
}
