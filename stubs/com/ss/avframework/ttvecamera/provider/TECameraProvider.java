/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.provider.TECameraProvider (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera.provider;

public class TECameraProvider {
    public TECameraProvider() { }
    public TECameraProvider(com.ss.avframework.ttvecamera.provider.TECameraProviderManager.ProviderSettings providerSettings, com.ss.avframework.ttvecamera.ICameraInstance camera) { }
    /** The camera's output sizes as TEFrameSizei, in the same order; null in, empty list out. */
    public static java.util.List<com.ss.avframework.ttvecamera.TEFrameSizei> convertSizes(android.util.Size[] sizes) {
        java.util.List<com.ss.avframework.ttvecamera.TEFrameSizei> result = new java.util.ArrayList<>();
        if (sizes != null) {
            for (android.util.Size size : sizes) {
                com.ss.avframework.ttvecamera.TEFrameSizei frameSize = new com.ss.avframework.ttvecamera.TEFrameSizei();
                frameSize.width = size.getWidth();
                frameSize.height = size.getHeight();
                result.add(frameSize);
            }
        }
        return result;
    }
    public com.ss.avframework.ttvecamera.ICameraInstance mCamera;
    public com.ss.avframework.ttvecamera.provider.CaptureListener mEmptyCaptureListener;
    public com.ss.avframework.ttvecamera.provider.CaptureListenerWithAR mEmptyCaptureListenerWithAR;
    public int mFormat;
    public int mImageReaderCount = 0;
    public java.lang.Object mMetadata; // the camera's frame metadata; nothing sets it here
    public com.ss.avframework.ttvecamera.TEFrameSizei mSize;
    public android.view.Surface getSurface() { return null; }
    public android.view.Surface getSurface(int facing) { return null; }
    public android.graphics.SurfaceTexture getSurfaceTexture() { return null; }
    public android.graphics.SurfaceTexture getSurfaceTexture(int facing) { return null; }
    public android.view.Surface[] getSurfaces() { return null; }
    public android.view.Surface[] getSurfaces(int facing) { return null; }
    public int getType() { return 0; }
    public int init(android.hardware.camera2.params.StreamConfigurationMap sizes, com.ss.avframework.ttvecamera.TEFrameSizei previewSize) { return 0; }
    public int init(java.util.List<com.ss.avframework.ttvecamera.TEFrameSizei> sizes, com.ss.avframework.ttvecamera.TEFrameSizei previewSize) { return 0; }
    public void reAllocateSurfaceTexture() {  }
    public void release() {  }
    public void releaseSurfaceTexture() {  }
    public void setCaptureListener(com.ss.avframework.ttvecamera.provider.CaptureListener listener) {  }
    public void setSurfaceTexture(android.graphics.SurfaceTexture surfaceTexture, boolean updateAspectRatio) {  }
    public void setSurfaceTexture(android.graphics.SurfaceTexture surfaceTexture, boolean flipHorizental, int textureId) {  }
}
