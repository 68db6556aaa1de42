/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TECameraUtils (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TECameraUtils {
    /**
     * The supported size nearest to the wanted one: an exact match, else the one whose area is
     * closest. No strategy-specific tuning is done here. No wanted size gives the first supported one.
     */
    public static com.ss.avframework.ttvecamera.TEFrameSizei calcPreviewSize(java.util.List<com.ss.avframework.ttvecamera.TEFrameSizei> sizes, com.ss.avframework.ttvecamera.TEFrameSizei wanted, com.ss.avframework.ttvecamera.TECameraSettings.PreviewSizeStrategy strategy) {
        if (sizes == null || sizes.isEmpty()) {
            return wanted;
        }
        if (wanted == null) {
            return sizes.get(0);
        }
        long wantedArea = (long) wanted.width * wanted.height;
        com.ss.avframework.ttvecamera.TEFrameSizei best = null;
        long bestDiff = Long.MAX_VALUE;
        for (com.ss.avframework.ttvecamera.TEFrameSizei size : sizes) {
            if (size.width == wanted.width && size.height == wanted.height) {
                return size;
            }
            long diff = Math.abs((long) size.width * size.height - wantedArea);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }
    public static com.ss.avframework.ttvecamera.TECameraBase createCameraInstance(java.lang.String className, int api, android.content.Context context, com.ss.avframework.ttvecamera.TECameraBase.CameraEvents cameraEvents, android.os.Handler handler, com.ss.avframework.ttvecamera.TECameraBase.PictureSizeCallBack pictureSizeCallBack) { return null; }
}
