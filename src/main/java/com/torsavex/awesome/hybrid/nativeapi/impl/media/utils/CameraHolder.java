/*
 * Process-wide static flag recording whether the system camera took a photo.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.media.utils;

public class CameraHolder {

    //标记是否已使用系统相机拍照
    public static boolean userSystemCamera;
}
