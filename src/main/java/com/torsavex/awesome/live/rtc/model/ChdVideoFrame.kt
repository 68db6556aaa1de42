package com.torsavex.awesome.live.rtc.model

import javax.microedition.khronos.egl.EGLContext

/**
 * Either the android.opengl (EGL14) or the javax.microedition (EGL10) context type can be held
 * here; both fields start null.
 */
class ChdVideoFrame {
    /**
     * EGL context of the texture
     */
    var eglContext14: android.opengl.EGLContext? = null
    var eglContext10: EGLContext? = null

    /**
     * The texture Id of video frame
     */
    var textureId: Int? = 0

    /**
     * The width of video frame
     */
    var width: Int? = 0

    /**
     * The height of video frame
     */
    var height: Int? = 0
    var timestamp: Long? = 0
}
