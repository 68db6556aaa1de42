/*
 * Stand-in for the live-streaming engine class com.ss.avframework.buffer.SurfaceTextureHelper (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.buffer;

public class SurfaceTextureHelper {
    public SurfaceTextureHelper() { }
    public SurfaceTextureHelper(android.os.Handler vCapHandler) { }
    public com.ss.avframework.buffer.VideoFrame.Buffer createTextureBuffer(int width, int height, android.graphics.Matrix matrix) { return null; }
    public void dispose() {  }
    public android.graphics.SurfaceTexture getSurfaceTexture() { return null; }
    public int getTextureId() { return 0; }
    public void insertTextureFrameIfNeed() {  }
    public void returnTextureFrame() {  }
    public void returnTextureFrame(boolean force) {  }
    public void startListening(com.ss.avframework.buffer.SurfaceTextureHelper.OnTextureFrameAvailableListener listener) {  }
    public void stopListening() {  }

    public static interface OnTextureFrameAvailableListener {
        default void onTextureFrameAvailable(int oesTextureId, float[] transformMatrix, long timestampNs) {  }
    }
}
