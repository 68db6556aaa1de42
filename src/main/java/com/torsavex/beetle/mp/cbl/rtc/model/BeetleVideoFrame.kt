/*
 * A texture-based video frame with slots for both EGL10 and EGL14 contexts, plus its size and
 * timestamp.
 */
package com.torsavex.beetle.mp.cbl.rtc.model

import javax.microedition.khronos.egl.EGLContext

class BeetleVideoFrame {
    var eglContext10: EGLContext? = null
    var eglContext14: android.opengl.EGLContext? = null
    var textureId: Int? = 0
    var width: Int? = 0
    var height: Int? = 0
    var timestamp: Long? = 0L
}
