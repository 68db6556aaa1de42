/*
 * Turns touch events into one Matrix that the owning view concatenates when drawing. onTouch feeds
 * every event to a ScaleGestureDetector and a GestureDetector; their callbacks post scaling or
 * translation onto mMatrix and then call checkBounds to pull the photo back into the view. The
 * photo's on-screen rectangle is rebuilt on demand from the size given to update, the view size
 * and mMatrix, so update should be called once the image size is known. Scroll and zoom flags set
 * during a gesture become end callbacks on ACTION_UP or ACTION_CANCEL, where the parent is also
 * allowed to intercept again.
 */
package com.oblalor.android.view.photodraweeview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

/**
 * Zoom and pan of a PhotoDraweeView: pinch and double tap change the scale (1 to 3), one finger
 * moves a zoomed photo, taps go to the tap listeners. The view draws through getDrawMatrix().
 */
public class Attacher implements View.OnTouchListener {

    /**
     * A double tap toggles between MIN_SCALE and MID_SCALE, while a pinch is clamped between
     * MIN_SCALE and mMaxScale.
     */
    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 1.75f;
    public static final float MAX_SCALE = 3.0f;

    private final View mView;
    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, reused by every getScale call.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    /**
     * Stays -1 until update is called, and getDisplayRect then falls back to the whole padded
     * content area.
     */
    private int mImageWidth = -1;
    private int mImageHeight = -1;
    /**
     * Set while a one-finger move is under way, so ACTION_UP sends onScrollEnd once.
     */
    private boolean mScrolling;
    /**
     * Set by a double tap or any multi-finger event, so ACTION_UP reports onScaleEnd once.
     */
    private boolean mScaled;
    private float mMaxScale = MAX_SCALE;

    private OnViewTapListener mOnViewTapListener;
    private OnPhotoTapListener mOnPhotoTapListener;
    private OnScaleChangeListener mOnScaleChangeListener;
    private OnScaleEndListener mOnScaleEndListener;
    private OnViewScrollListener mOnViewScrollListener;

    /**
     * Hears one-finger moves on the view (also at scale 1), and the end of such a move.
     */
    public interface OnViewScrollListener {
        void onScroll(MotionEvent startEvent, MotionEvent currentEvent, float velocityX, float velocityY);

        void onScrollEnd();
    }

    public Attacher(View view) {
        mView = view;
        mScaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Returning false leaves the detector's previous span in place, so a NaN or
                // infinite factor is not applied and movement keeps accumulating until a usable
                // factor arrives.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                // Skips the step when already at the upper bound and growing, or at MIN_SCALE and
                // shrinking. Otherwise the factor is clamped so the new scale lands in range: at
                // scale 2.8 with mMaxScale 3, a factor of 1.2 becomes 3 / 2.8 ≈ 1.071, giving
                // exactly 3.
                if ((scale < mMaxScale || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    factor = Math.max(MIN_SCALE / scale, Math.min(mMaxScale / scale, factor));
                    scaleBy(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnViewTapListener != null) {
                    mOnViewTapListener.onViewTap(mView, e.getX(), e.getY());
                }
                if (mOnPhotoTapListener != null) {
                    // Photo taps count only inside the displayed photo and are given as fractions
                    // of its size. With the photo at left 100 and 400 wide, a tap at x 300 gives
                    // 0.5.
                    RectF rect = getDisplayRect();
                    if (rect.contains(e.getX(), e.getY())) {
                        mOnPhotoTapListener.onPhotoTap(mView, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From scale 1 a double tap multiplies by 1.75, and from 1.75 or more it divides
                // back to 1 (at scale 3 the factor is 1/3).
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                scaleBy(target / getScale(), e.getX(), e.getY());
                // Marks the zoom so the coming ACTION_UP reports onScaleEnd.
                mScaled = true;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning while a pinch is running, so two-finger movement only zooms.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mScrolling = true;
                if (mOnViewScrollListener != null) {
                    // distanceX and distanceY are the previous minus the current position, so the
                    // negated values are the finger's movement since the last callback. The
                    // listener hears this at any scale.
                    mOnViewScrollListener.onScroll(e1, e2, -distanceX, -distanceY);
                }
                // At scale 1 the photo is not moved and the parent may keep the gesture. Once
                // zoomed, the move pans the photo and the parent is asked not to intercept.
                if (getScale() > MIN_SCALE) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    checkBounds();
                    ViewParent parent = mView.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A second finger counts as a zoom gesture even if the scale ends up unchanged, so
        // onScaleEnd follows on release.
        if (event.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
            mScaled = true;
        }
        // The scale detector sees each event first, so isInProgress is current when the gesture
        // detector's onScroll checks it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mScrolling) {
                mScrolling = false;
                if (mOnViewScrollListener != null) {
                    mOnViewScrollListener.onScrollEnd();
                }
            }
            if (mScaled) {
                mScaled = false;
                if (mOnScaleEndListener != null) {
                    mOnScaleEndListener.onScaleEnd(getScale());
                }
            }
            // Releases the hold taken in onScroll so the parent can intercept the next gesture.
            ViewParent parent = mView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Always consumes the event, so the view keeps receiving the whole gesture.
        return true;
    }

    public Matrix getDrawMatrix() {
        return mMatrix;
    }

    /**
     * Upper bound for pinch zoom (MAX_SCALE unless set).
     */
    public void setMaximumScale(float maxScale) {
        mMaxScale = maxScale;
    }

    public float getScale() {
        // Length of the matrix's x column. Here it equals MSCALE_X, since only uniform scaling and
        // translation are posted.
        mMatrix.getValues(mValues);
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X]
                + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    /**
     * New photo of the given size: back to scale 1.
     */
    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        // The identity matrix means scale 1 and no pan.
        mMatrix.reset();
        mView.invalidate();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mOnPhotoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        mOnScaleChangeListener = listener;
    }

    public void setOnScaleEndListener(OnScaleEndListener listener) {
        mOnScaleEndListener = listener;
    }

    public void setOnViewScrollListener(OnViewScrollListener listener) {
        mOnViewScrollListener = listener;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        // Scales around the focus point so the content under the fingers or tap stays put before
        // checkBounds corrects the position. The listener gets this step's factor, not the total
        // scale.
        mMatrix.postScale(factor, factor, focusX, focusY);
        checkBounds();
        if (mOnScaleChangeListener != null) {
            mOnScaleChangeListener.onScaleChange(factor, focusX, focusY);
        }
    }

    /**
     * The photo's rectangle on screen: fitted into the view (fit-center) and moved by the matrix.
     */
    private RectF getDisplayRect() {
        float vw = mView.getWidth() - mView.getPaddingLeft() - mView.getPaddingRight();
        float vh = mView.getHeight() - mView.getPaddingTop() - mView.getPaddingBottom();
        RectF rect;
        if (mImageWidth > 0 && mImageHeight > 0 && vw > 0 && vh > 0) {
            // Fit-centre example: a 2000x1000 image in a 1080x1920 view without padding gives fit
            // 0.54, which is a 1080x540 rectangle at top (1920 - 540) / 2 = 690.
            float fit = Math.min(vw / mImageWidth, vh / mImageHeight);
            float w = mImageWidth * fit;
            float h = mImageHeight * fit;
            float left = mView.getPaddingLeft() + (vw - w) / 2f;
            float top = mView.getPaddingTop() + (vh - h) / 2f;
            rect = new RectF(left, top, left + w, top + h);
        } else {
            rect = new RectF(mView.getPaddingLeft(), mView.getPaddingTop(),
                    mView.getPaddingLeft() + vw, mView.getPaddingTop() + vh);
        }
        // Applies the current zoom and pan, and a new RectF is returned on each call.
        mMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the photo on screen: centred along an axis where it is smaller than the view, edges
     * not pulled inside the view where it is larger.
     */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        // Bounds use the full view size, not the padded area.
        float vw = mView.getWidth();
        float vh = mView.getHeight();
        float dx = 0;
        float dy = 0;
        // Example in a 1080x1920 view: a rectangle 2160 wide with left 50 gets dx -50, so its left
        // edge meets the view's. One 1080 high with top 300 is not taller than 1920, so dy = (1920
        // - 1080) / 2 - 300 = 120, which centres it.
        if (rect.width() <= vw) {
            dx = (vw - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            dy = (vh - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        mView.invalidate();
    }
}
