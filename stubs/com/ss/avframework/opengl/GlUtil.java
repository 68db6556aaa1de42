// Stand-in for the ByteDance live-streaming engine (AVFramework), whose SDK is only partly in the tree, written from its callers in the app.
package com.ss.avframework.opengl;

import android.opengl.EGL14;
import android.opengl.GLES20;

/**
 * OpenGL ES 2 helpers of the live SDK.
 */
public final class GlUtil {

    private GlUtil() {
    }

    /** Throws when GL has recorded an error, naming the step that was running. */
    public static void checkNoGLES2Error(String msg) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(msg + ": GLES20 error: " + error);
        }
    }

    /** A new texture of the target with linear filtering and clamp-to-edge wrapping. */
    public static int generateTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int id = textures[0];
        GLES20.glBindTexture(target, id);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkNoGLES2Error("generateTexture");
        return id;
    }

    /** Whether the calling thread has a current EGL context. */
    public static boolean nativeIsOpenGlThread() {
        return !EGL14.eglGetCurrentContext().equals(EGL14.EGL_NO_CONTEXT);
    }
}
