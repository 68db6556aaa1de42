/*
 * Lets a user pinch, double-tap and drag to zoom and pan the photo in one ImageView, drawing it
 * through an image matrix. The constructor makes this object the view's touch and layout listener.
 * onTouch reports raw touch phases to an optional listener and, while zooming is on and a drawable
 * is set, feeds each event to the scale detector and then to the gesture detector. Every zoom or
 * pan edits suppMatrix, and checkAndDisplayMatrix then pushes it back inside the view. It then
 * composes it after baseMatrix, the scale-type fit that updateBaseMatrix rebuilds on layout or
 * update, and hands the result to the view and to the matrix listener.
 */
package com.torsavex.awesome.vr.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Zoom and pan for an ImageView. The photo is first fitted into the view by the scale type (the
 * base matrix); pinch, double tap and drag then change a second matrix on top of it, kept so the
 * photo stays centred when smaller than the view and covers the view edges when larger.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /** Raw touch phases on the view, reported whether or not zooming is on. */
    public interface OnViewTouchListener {
        void onTouchDown(View view, MotionEvent event);

        void onTouchMove(View view, MotionEvent event);

        void onTouchUp(View view, MotionEvent event);
    }

    /** Drags on the view, and the end of a drag. */
    public interface OnViewScrollListener {
        void onViewScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onViewScrollEnd();
    }

    /** Steps of an animated zoom (the scale factor of each step), and its end. */
    public interface OnViewZoomAnimationListener {
        void onAnimationUpdate(float scale);

        void onAnimationEnd();
    }

    /**
     * Zoom limits are measured on suppMatrix alone, so 1.0 means the photo exactly as the scale
     * type fitted it; double tap steps through these three values.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView imageView;
    /**
     * The fit from updateBaseMatrix, rebuilt on layout changes, while suppMatrix keeps the user's
     * zoom and pan in view pixels.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch result of baseMatrix followed by suppMatrix, overwritten on every getDrawMatrix
     * call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Shared output of getDisplayRect; each call overwrites it, so a caller who keeps a rect past
     * the next matrix change must copy it.
     */
    private final RectF displayRect = new RectF();
    /**
     * Buffer for getScale, so reading the scale allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    /**
     * True once a drag has moved the photo since the last ACTION_DOWN; it decides whether
     * onViewScrollEnd is sent on release.
     */
    private boolean scrolled;

    private OnPhotoTapListener photoTapListener;
    private OnMatrixChangedListener matrixChangeListener;
    private OnViewTouchListener viewTouchListener;
    private OnViewScrollListener viewScrollListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // Takes over the view's touch listener, replacing any set before, and keeps the fit in
        // step with the view's size.
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        // A NaN or infinite factor would corrupt the matrix for good, so the step
                        // is dropped.
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        float scale = getScale();
                        // Growth is allowed only below MAX_SCALE and shrinking only above half of
                        // MIN_SCALE, so a pinch stays roughly within 0.5 to 3. One step may
                        // overshoot: scale 2.9 times factor 1.1 gives 3.19, after which only
                        // shrinking passes. A result below 1 is snapped back to 1 on release in
                        // onTouch.
                        if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE / 2 || factor > 1f)) {
                            // Scales about the fingers' focal point in view coordinates, which
                            // works because suppMatrix is applied after the fit.
                            suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                            checkAndDisplayMatrix();
                        }
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // No panning while a pinch is under way, so two moving fingers do not also drag
                // the photo.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The detector reports distance as previous minus current position, so it is
                // negated to move the photo with the finger; bounds are then re-applied, so at an
                // edge the photo does not move.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                scrolled = true;
                // The scroll listener is skipped when the detector gives no first event.
                if (viewScrollListener != null && e1 != null) {
                    viewScrollListener.onViewScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Tap position as a fraction of the shown photo: with rect left 100 and width
                    // 400, a tap at x 300 gives 0.5. A tap outside the photo, or with no tap
                    // listener, falls through to the view's own click.
                    float x = (e.getX() - rect.left) / rect.width();
                    float y = (e.getY() - rect.top) / rect.height();
                    float scale = getScale();
                    // The single scale is passed for both axes.
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView, x, y, scale, scale);
                    return true;
                }
                return PhotoViewAttacher.this.imageView.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Cycles the zoom about the tap point: below 1.75 goes to 1.75, below 3 goes to 3,
                // and 3 or more resets to 1. A scale of 0.8 left by a pinch therefore jumps to
                // 1.75.
                if (scale < MID_SCALE) {
                    setScale(MID_SCALE, e.getX(), e.getY());
                } else if (scale < MAX_SCALE) {
                    setScale(MAX_SCALE, e.getX(), e.getY());
                } else {
                    setScale(MIN_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                PhotoViewAttacher.this.imageView.performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        this.matrixChangeListener = listener;
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        this.viewTouchListener = listener;
    }

    public void setOnViewScrollListener(OnViewScrollListener listener) {
        this.viewScrollListener = listener;
    }

    /**
     * Any call, even with the current value, refits the photo and drops the current zoom through
     * update.
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        // Null, MATRIX and the current type are ignored; a different type refits the photo and
        // drops the zoom.
        if (scaleType != null && scaleType != ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener callbacks here run for every event, zoomable or not, before the detectors
        // see it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unscrolled, so a plain tap sends no scroll end.
                scrolled = false;
                if (viewTouchListener != null) {
                    viewTouchListener.onTouchDown(v, event);
                }
                ViewParent parent = v.getParent();
                // While zoomable, the parent is asked not to intercept the rest of this gesture,
                // so drags reach the gesture detector instead of a scrolling parent.
                if (parent != null && zoomable) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (viewTouchListener != null) {
                    viewTouchListener.onTouchMove(v, event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (viewTouchListener != null) {
                    viewTouchListener.onTouchUp(v, event);
                }
                // Scroll end is reported once per gesture, and only if onScroll ran since
                // ACTION_DOWN.
                if (scrolled && viewScrollListener != null) {
                    viewScrollListener.onViewScrollEnd();
                }
                // A pinch may leave the zoom below 1, down to about 0.5. On release it springs
                // back to 1 about the photo's centre, and checkMatrixBounds then re-centres it.
                if (zoomable && getScale() < MIN_SCALE) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        setScale(MIN_SCALE, rect.centerX(), rect.centerY());
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed; with zooming off or no drawable the
        // detectors are not fed.
        if (!zoomable || imageView.getDrawable() == null) {
            return false;
        }
        // The scale detector goes first, so isInProgress is current when onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds refits; the zoom in suppMatrix is kept and re-bounded
        // against the new size.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            updateBaseMatrix(imageView.getDrawable());
        }
    }

    /** Refits the photo and drops any zoom; called when the drawable or the view size changes. */
    public void update() {
        updateBaseMatrix(imageView.getDrawable());
        suppMatrix.reset();
        // updateBaseMatrix returns before displaying when a size is zero, so the view still gets
        // the reset matrix here.
        checkAndDisplayMatrix();
    }

    public float getScale() {
        // Length of the x-axis vector, sqrt(scaleX² + skewY²), which stays the zoom factor even if
        // the matrix holds a rotation; scaleX 3 with skewY 0 gives 3. Only suppMatrix is read, so
        // the fit itself counts as 1.
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale) {
        // Zooms about the view's centre.
        setScale(scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
    }

    public void setScale(float scale, float focalX, float focalY) {
        float current = getScale();
        // A non-positive target or current scale would give a zero, negative or infinite factor,
        // so the call does nothing.
        if (current <= 0 || scale <= 0) {
            return;
        }
        // Relative step to reach the target: from 1.75 to 3 the factor is about 1.714. The result
        // is still bounds-checked, so it may be shifted but not rescaled.
        float factor = scale / current;
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplayMatrix();
    }

    public RectF getDisplayRect() {
        return getDisplayRect(getDrawMatrix());
    }

    /** The zoom and pan on top of the fit (identity: the photo as first fitted). */
    public void getDisplayMatrix(Matrix matrix) {
        // Copies the values into the caller's matrix, so changing it later does not touch the
        // zoom.
        matrix.set(suppMatrix);
    }

    /** Makes finalMatrix the zoom and pan on top of the fit (kept within the view's bounds). */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        // A null matrix throws, while a missing drawable only returns false and leaves the zoom
        // unchanged.
        if (finalMatrix == null) {
            throw new IllegalArgumentException("Matrix cannot be null");
        }
        if (imageView.getDrawable() == null) {
            return false;
        }
        // The values are copied and then may be shifted by checkMatrixBounds, so the applied zoom
        // can differ from finalMatrix in translation.
        suppMatrix.set(finalMatrix);
        checkAndDisplayMatrix();
        return true;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after the fit, so zoom focal points and pan distances are
        // in view pixels.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the matrix to find where the photo lands in
        // the view.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    private void checkAndDisplayMatrix() {
        // Does nothing when there is no drawable, as checkMatrixBounds then returns false.
        if (checkMatrixBounds()) {
            // The draw matrix is rebuilt after the bounds shift, so the view receives the
            // corrected matrix.
            Matrix matrix = getDrawMatrix();
            imageView.setImageMatrix(matrix);
            if (matrixChangeListener != null) {
                RectF rect = getDisplayRect(matrix);
                if (rect != null) {
                    matrixChangeListener.onMatrixChanged(rect);
                }
            }
        }
    }

    /** Moves the zoom matrix so the photo is centred when smaller than the view and leaves no gap at an edge when larger. */
    private boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float dx = 0;
        float dy = 0;
        // A photo no taller than the content height is centred: height 1000 with a rect of height
        // 600 at top 300 gives dy 400 / 2 − 300 = −100. A taller photo is pulled up when its top
        // is below 0, or down when its bottom is above the content height; a bottom of 900 against
        // 1000 gives dy 100.
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        // The same rule is applied across the width.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        // The shift goes into suppMatrix, so it becomes part of the user's zoom and later gestures
        // start from the corrected position.
        suppMatrix.postTranslate(dx, dy);
        return true;
    }

    private void updateBaseMatrix(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The fit is reset before the size checks. With an unmeasured view, or a drawable without
        // intrinsic size, it stays identity and nothing is displayed.
        baseMatrix.reset();
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        if (scaleType == ScaleType.CENTER) {
            // CENTER keeps the natural size and only centres the photo.
            baseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
        } else if (scaleType == ScaleType.CENTER_CROP) {
            // CENTER_CROP uses the larger ratio so the photo covers the view. A 1000×1000 drawable
            // in 1080×1920 gets scale 1.92 and an x shift of (1080 − 1920) / 2 = −420, which crops
            // both sides.
            float scale = Math.max(widthScale, heightScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        } else if (scaleType == ScaleType.CENTER_INSIDE) {
            // CENTER_INSIDE uses the smaller ratio capped at 1, so a photo already smaller than
            // the view is never enlarged; 500×500 in 1080×1920 stays at 1.
            float scale = Math.min(1.0f, Math.min(widthScale, heightScale));
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
        } else {
            RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            Matrix.ScaleToFit fit;
            if (scaleType == ScaleType.FIT_START) {
                fit = Matrix.ScaleToFit.START;
            } else if (scaleType == ScaleType.FIT_END) {
                fit = Matrix.ScaleToFit.END;
            } else if (scaleType == ScaleType.FIT_XY) {
                fit = Matrix.ScaleToFit.FILL;
            } else {
                // Any other type, including the default FIT_CENTER, scales to fit and centres.
                fit = Matrix.ScaleToFit.CENTER;
            }
            baseMatrix.setRectToRect(src, dst, fit);
        }
        // Displays the new fit with the kept zoom, re-bounded.
        checkAndDisplayMatrix();
    }
}
