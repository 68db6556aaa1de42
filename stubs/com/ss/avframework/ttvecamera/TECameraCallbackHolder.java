/*
 * Stand-in for the live-streaming engine class com.ss.avframework.ttvecamera.TECameraCallbackHolder (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.ttvecamera;

public class TECameraCallbackHolder {
    public TECameraCallbackHolder() { }
    public TECameraCallbackHolder(com.ss.avframework.ttvecamera.TECameraBase.CameraEvents cameraEvents, com.ss.avframework.ttvecamera.TECameraBase.PictureSizeCallBack pictureSizeCallBack, java.lang.Object extra) { }
    public com.ss.avframework.ttvecamera.TECameraBase.CameraEvents cameraEvents;
}
