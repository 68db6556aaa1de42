/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TECamera2 (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TECamera2 extends com.ss.avframework.ttvecamera.TECameraBase {
    public TECamera2() { }
    public TECamera2(int api, android.content.Context context, com.ss.avframework.ttvecamera.TECameraBase.CameraEvents cameraEvents, android.os.Handler handler, com.ss.avframework.ttvecamera.TECameraBase.PictureSizeCallBack pictureSizeCallBack) { }
}
