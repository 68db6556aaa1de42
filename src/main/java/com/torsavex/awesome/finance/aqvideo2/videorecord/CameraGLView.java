/*
 * Renders the camera preview through OpenGL ES 2 and mirrors every frame into a video encoder's
 * input surface while one is set. onSurfaceCreated builds an external texture, a shader program
 * and a SurfaceTexture on the GL thread and then opens the camera into that SurfaceTexture. Each
 * new camera frame calls requestRender, and onDrawFrame latches the frame and draws it to the
 * view, then again to the encoder surface with the same GL context. The encoder reference is
 * written from another thread and read on the GL thread. The encoder's EGL surface is created
 * lazily for each encoder and destroyed when the encoder changes or goes away.
 */
package com.torsavex.awesome.finance.aqvideo2.videorecord;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import com.torsavex.awesome.finance.aqvideo2.videorecord.encoder.MediaVideoEncoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the front camera preview through OpenGL. While a video encoder is set, each frame is also
 * drawn into the encoder's input surface, so what is recorded is what is shown.
 */
public class CameraGLView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "CameraGLView";
    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;
    /**
     * Attribute key passed to eglChooseConfig so that the chosen config can render into a surface
     * that feeds a video encoder.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    /**
     * Two clip-space coordinates per vertex, in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right, which together cover the whole viewport.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates that pair one to one with VERTICES; the SurfaceTexture matrix turns them
     * into the camera frame's real coordinates.
     */
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer mVertexBuffer = createBuffer(VERTICES);
    private final FloatBuffer mTexBuffer = createBuffer(TEX_COORDS);
    /**
     * Refilled from the SurfaceTexture on every frame and uploaded as uTexMatrix in draw().
     */
    private final float[] mTexMatrix = new float[16];

    private Camera mCamera;
    private SurfaceTexture mSurfaceTexture;
    private int mTextureId = -1;
    private int mProgram;
    private int mViewWidth, mViewHeight;
    /**
     * Stays at 1280x720 until openCamera finds a supported preview size within those bounds.
     */
    private int mVideoWidth = VIDEO_WIDTH, mVideoHeight = VIDEO_HEIGHT;

    /**
     * Volatile because setVideoEncoder is called outside the GL thread while drawToEncoder reads
     * it on the GL thread.
     */
    private volatile MediaVideoEncoder mVideoEncoder;
    private EGLSurface mEncoderSurface = EGL14.EGL_NO_SURFACE;
    /**
     * The encoder that mEncoderSurface was created for; when it differs from the current encoder,
     * the surface is rebuilt.
     */
    private Object mEncoderSurfaceOwner;

    public CameraGLView(Context context) {
        this(context, null);
    }

    public CameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // With this mode a frame is drawn only when requestRender is called, and onFrameAvailable
        // calls it once for every camera frame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    /**
     * Set by the encoder listener once the encoder is prepared, and cleared (null) when it stops.
     */
    public void setVideoEncoder(final MediaVideoEncoder encoder) {
        mVideoEncoder = encoder;
    }

    @Override
    public void onPause() {
        // Queued so that the EGL surface and the camera, both created on the GL thread, are also
        // released there.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                releaseEncoderSurface();
                releaseCamera();
            }
        });
        super.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, javax.microedition.khronos.egl.EGLConfig config) {
        // The camera writes into an external OES texture, so the texture is bound to that target
        // rather than GL_TEXTURE_2D.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        mProgram = createProgram();
        // The SurfaceTexture has to exist before openCamera, which hands it to the camera as the
        // preview target.
        mSurfaceTexture = new SurfaceTexture(mTextureId);
        mSurfaceTexture.setOnFrameAvailableListener(this);
        openCamera();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mViewWidth = width;
        mViewHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Guards frames requested before onSurfaceCreated has built the SurfaceTexture.
        if (mSurfaceTexture == null) {
            return;
        }
        // Latches the newest camera frame into mTextureId; it must run on the GL thread while the
        // context is current, and it comes before getTransformMatrix because the matrix can change
        // from frame to frame.
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(mTexMatrix);
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
        draw();
        drawToEncoder();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May be called on any thread; requestRender only schedules onDrawFrame on the GL thread.
        requestRender();
    }

    /**
     * Draws the same frame into the encoder's surface with the current GL context, then goes back
     * to the view's surface.
     */
    private void drawToEncoder() {
        // Read once into a local so that a concurrent setVideoEncoder(null) cannot change it
        // partway through this frame.
        final MediaVideoEncoder encoder = mVideoEncoder;
        if (encoder == null || encoder.getInputSurface() == null) {
            releaseEncoderSurface();
            return;
        }
        // The view's current surfaces are saved first so they can be made current again at the
        // end; otherwise the next onDrawFrame would draw into the encoder surface.
        EGLDisplay display = EGL14.eglGetCurrentDisplay();
        EGLContext context = EGL14.eglGetCurrentContext();
        EGLSurface drawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGLSurface readSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        // Rebuilds the surface only when the encoder changes. The owner is recorded even if
        // eglCreateWindowSurface returns no surface, so creation is not tried again for the same
        // encoder.
        if (mEncoderSurfaceOwner != encoder) {
            releaseEncoderSurface();
            EGLConfig config = chooseRecordableConfig(display);
            // With no recordable config the owner stays null, so the next frame tries again.
            if (config == null) {
                return;
            }
            // The window surface wraps the encoder's input Surface and shares the view's context,
            // which lets the same texture and program be drawn into it.
            mEncoderSurface = EGL14.eglCreateWindowSurface(display, config, encoder.getInputSurface(), new int[]{EGL14.EGL_NONE}, 0);
            mEncoderSurfaceOwner = encoder;
        }
        if (mEncoderSurface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        // The encoder's size is used as the viewport so the frame fills the recorded picture
        // rather than the view's dimensions.
        if (EGL14.eglMakeCurrent(display, mEncoderSurface, mEncoderSurface, context)) {
            GLES20.glViewport(0, 0, encoder.getWidth(), encoder.getHeight());
            draw();
            // Stamps the frame with the camera timestamp, in nanoseconds, so the encoder gets the
            // capture time rather than the draw time.
            EGLExt.eglPresentationTimeANDROID(display, mEncoderSurface, mSurfaceTexture.getTimestamp());
            EGL14.eglSwapBuffers(display, mEncoderSurface);
            // Wakes the encoder's drain thread to collect the frame just submitted.
            encoder.frameAvailableSoon();
        }
        // Runs whether or not the switch to the encoder surface worked, so the view's surfaces are
        // always current again when this method returns.
        EGL14.eglMakeCurrent(display, drawSurface, readSurface, context);
    }

    private void releaseEncoderSurface() {
        if (mEncoderSurface != EGL14.EGL_NO_SURFACE) {
            // Uses the current display, so it is only valid on the GL thread with this view's
            // context current, as it is in onDrawFrame and in the event queued by onPause.
            EGL14.eglDestroySurface(EGL14.eglGetCurrentDisplay(), mEncoderSurface);
            mEncoderSurface = EGL14.EGL_NO_SURFACE;
        }
        mEncoderSurfaceOwner = null;
    }

    private static EGLConfig chooseRecordableConfig(EGLDisplay display) {
        // Asks for 8-bit red, green and blue channels, ES 2 rendering and a config that can be
        // recorded.
        int[] attribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only one config is requested; a failed call or zero matches yields null, and callers
        // skip the encoder for that frame.
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, configs.length, numConfigs, 0) || numConfigs[0] <= 0) {
            Log.e(TAG, "no recordable EGL config");
            return null;
        }
        return configs[0];
    }

    private void draw() {
        // Shared by the view pass and the encoder pass, so it looks up locations and sets all
        // state each time instead of relying on whatever the previous pass left behind.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(mProgram);
        int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        int texMatrix = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        // The sampler uniform is never set, so it keeps its default of 0 and reads from texture
        // unit 0, which is the unit bound here.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glUniformMatrix4fv(texMatrix, 1, false, mTexMatrix, 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, mTexBuffer);
        // Four vertices in a strip form two triangles, covering the full viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private void openCamera() {
        releaseCamera();
        try {
            // Falls back to camera 0 when no front-facing camera is found.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            mCamera = Camera.open(cameraId);
            Camera.Parameters params = mCamera.getParameters();
            Camera.Size best = null;
            // Keeps the largest area that fits within 1280x720. For example, from 1920x1080,
            // 1280x720 and 640x480, the first is too wide, and 1280x720 (921600 pixels) beats
            // 640x480 (307200 pixels).
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                if (size.width <= VIDEO_WIDTH && size.height <= VIDEO_HEIGHT
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
            // When no size fits, the camera keeps its default preview size, and the video size
            // keeps its earlier value.
            if (best != null) {
                params.setPreviewSize(best.width, best.height);
                mVideoWidth = best.width;
                mVideoHeight = best.height;
            }
            mCamera.setParameters(params);
            mCamera.setPreviewTexture(mSurfaceTexture);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                // A failure to stop the preview is ignored so that release() still runs and the
                // camera is freed.
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
    }

    private int createProgram() {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer createBuffer(float[] data) {
        // Four bytes per float, in a direct buffer with native byte order, as
        // glVertexAttribPointer requires for client-side arrays.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds to position 0 after the put, because GL reads from the buffer's current
        // position.
        buffer.put(data).position(0);
        return buffer;
    }
}
