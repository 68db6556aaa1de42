/*
 * Runs a dedicated rendering thread that draws one texture onto an EGL window surface on request.
 * createHandler starts the thread and blocks until run has reset its flags. setSurface hands over
 * the shared context, texture and target, then blocks until the thread has built its EGL objects.
 * The drawFrame variants copy matrices into a shared array and add a pending draw. release blocks
 * until the thread has torn down GL. Every handoff goes through mLock with wait/notifyAll, and the
 * EGL objects are created, used and released only on the render thread.
 */
package com.torsavex.awesome.finance.aqvideo2.videorecord.glutilsOld;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class RenderHandler implements Runnable {

	/**
	 * Guards the fields shared between caller threads and the render thread, and is the monitor
	 * for every wait/notifyAll handshake.
	 */
	private final Object mLock = new Object();
	private EGLBase mEglBase;
	private EGLBase.EglSurface mEglSurface;
	private EGLContext mEglContext;
	private Object mSurface;
	private boolean mRecordable;
	private GLDrawer2D mDrawer;
	private int mTexId = -1;
	/**
	 * 4x4 マトリックス x 2(VertorはGLDrawer2Dで使用されているのと同じ)
	 */
	private float[] mMvpMatrix = new float[16 * 2];
	private boolean mReleased;
	/**
	 * Count of pending draws: each drawFrameTexture call adds one and each pass of the run loop
	 * consumes one, so three quick calls give three draws.
	 */
	private int mRequestDraw;
	/**
	 * Set by setSurface and cleared by run just before initGl, telling the render thread a new
	 * target must be bound.
	 */
	private boolean mHasSurface;

	public static final RenderHandler createHandler(final String name) {
		final RenderHandler handler = new RenderHandler();
		synchronized (handler.mLock) {
			new Thread(handler,
					!TextUtils.isEmpty(name) ? name : "RenderHandler").start();
			try {
				// Waits for run's first notifyAll, so the returned handler's thread is already
				// looping.
				handler.mLock.wait();
			} catch (final InterruptedException e) {
			}
		}
		return handler;
	}

	/**
	 * 描画先サーフェースの設定要求(My thread)、GL初期化の完了まで待機する
	 *
	 * @param eglcontext
	 * @param textureId
	 * @param surface
	 * @param isRecordable
	 */
	public final void setSurface(EGLContext eglcontext, final int textureId, final Object surface, final boolean isRecordable) {
		// Only these three window types are accepted; anything else, null included, throws before
		// any state changes.
		if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture) && !(surface instanceof SurfaceHolder))
			throw new RuntimeException("unsupported window type:" + surface);
		synchronized (mLock) {
			if (mReleased) return;
			mEglContext = eglcontext;
			mTexId = textureId;
			mSurface = surface;
			mRecordable = isRecordable;
			mHasSurface = true;
			Matrix.setIdentityM(mMvpMatrix, 0);
			Matrix.setIdentityM(mMvpMatrix, 16);
			mLock.notifyAll();
			try {
				// Waits for initGl on the render thread to bind the surface and notify; release's
				// notify can also end this wait.
				mLock.wait();
			} catch (final InterruptedException e) {
			}
		}
	}

	public final void drawFrame(float[] modelmatrix) {
		drawFrameTexture(mTexId, modelmatrix, null);
	}

	/**
	 * My threadからの映像要求, モデルマトリックスとテクスチャーマトリックスを指定できるdrawFrame
	 *
	 * @param modelmatrix
	 * @param texmatrix
	 */
	public final void drawFrameMatrices(final float[] modelmatrix,
										final float[] texmatrix) {
		drawFrameTexture(mTexId, modelmatrix, texmatrix);
	}

	/**
	 * My threadからの映像要求, モデルマトリックスとテクスチャーマトリックス＆テクスチャーIDを指定できるdrawFrame
	 *
	 * @param textureid
	 * @param modelmatrix
	 * @param texmatrix
	 */
	public final void drawFrameTexture(final int textureid, final float[] modelmatrix,
										final float[] texmatrix) {
		synchronized (mLock) {
			if (mReleased) return;
			mTexId = textureid;
			// A null model matrix, or one shorter than 16 floats, falls back to identity; the
			// texture half below follows the same rule.
			if ((modelmatrix != null) && (modelmatrix.length >= 16)) {
				System.arraycopy(modelmatrix, 0, mMvpMatrix, 0, 16);
			} else {
				Matrix.setIdentityM(mMvpMatrix, 0);
			}
			if ((texmatrix != null) && (texmatrix.length >= 16)) {
				System.arraycopy(texmatrix, 0, mMvpMatrix, 16, 16);
			} else {
				Matrix.setIdentityM(mMvpMatrix, 16);
			}
			mRequestDraw++;
			mLock.notifyAll();
		}
	}

	/**
	 * リソース解放要求(My thread)
	 */
	public final void release() {
		synchronized (mLock) {
			if (mReleased) return;
			mReleased = true;
			mLock.notifyAll();
			try {
				// Woken only after run leaves its loop and releaseGl has finished.
				mLock.wait();
			} catch (final InterruptedException e) {
			}
		}
	}

	@Override
	public final void run() {
		synchronized (mLock) {
			mReleased = false;
			mHasSurface = false;
			mRequestDraw = 0;
			mLock.notifyAll();
		}
		for (boolean localRequestDraw; true; ) {
			localRequestDraw = false;
			synchronized (mLock) {
				//--- 終了要求された場合 ---
				if (mReleased) break;
				//--- 新しいサーフェースが追加された場合 ---
				if (mHasSurface) {
					mHasSurface = false;
					initGl();
				}
				// Takes one request per pass, so queued requests are drawn one by one instead of
				// merged.
				localRequestDraw = mRequestDraw > 0;
				if (localRequestDraw) mRequestDraw--;
			}
			//--- 描画処理 ---
			if (localRequestDraw) {
				// Skips drawing until a surface has produced EGL state and a texture id other than
				// the initial -1 is set.
				if ((mEglBase != null) && (mTexId >= 0)) {
					mEglSurface.makeCurrent();
					// Clears to opaque yellow before the texture is drawn on top.
					GLES20.glClearColor(1.0f, 1.0f, 0.0f, 1.0f);
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
					mDrawer.setMatrix(mMvpMatrix, 16);
					mDrawer.draw(mTexId, mMvpMatrix);
					mEglSurface.swap();
				}
			} else {
				synchronized (mLock) {
					try {
						// Rechecks every wake condition under the lock, so a notify that arrived
						// after the earlier check is not missed.
						if (!mReleased && !mHasSurface && (mRequestDraw <= 0))
							mLock.wait();
					} catch (final InterruptedException e) {
						// An interrupt ends the loop and takes the same cleanup path as release.
						break;
					}
				}
			}
		}
		synchronized (mLock) {
			mReleased = true;
			releaseGl();
			mLock.notifyAll();
		}
	}

	private final void initGl() {
		// Frees the previous surface, drawer and EGL state first, so switching targets does not
		// leave them allocated.
		releaseGl();
		mEglBase = new EGLBase(mEglContext, false, mRecordable);
		mEglSurface = mEglBase.createFromSurface(mSurface);
		mEglSurface.makeCurrent();
		mDrawer = new GLDrawer2D();
		mSurface = null;
		// run calls this while holding mLock; this wakes the setSurface caller.
		mLock.notifyAll();
	}

	private final void releaseGl() {
		// Each resource is released and nulled at most once, so the second call on the exit path
		// after initGl does nothing for parts already freed.
		if (mEglSurface != null) {
			mEglSurface.release();
			mEglSurface = null;
		}
		if (mDrawer != null) {
			mDrawer.release();
			mDrawer = null;
		}
		if (mEglBase != null) {
			mEglBase.release();
			mEglBase = null;
		}
	}

}
