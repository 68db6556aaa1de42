/*
 * An ImageView drawn through its own Matrix that scales on pinch about the view's center. Every
 * constructor runs init, which switches to MATRIX scale type and wires a ScaleGestureDetector that
 * post-multiplies the shared drawMatrix by each scale factor. onSizeChanged resets the matrix to a
 * centering translation and moves the focus point to the view's midpoint. onTouchEvent feeds each
 * event to both detectors and defers to ImageView only when neither consumes it.
 */
package me.nereo.multi_image_selector.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;

public class GestureImageView extends ImageView {
    private float currentScale = 1.0F;
    private Matrix drawMatrix;
    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;
    private int focusX, focusY;
    private int touchSlop;

    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        setScaleType(ScaleType.MATRIX);
        drawMatrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // The pivot is the view's center (focusX, focusY), not the fingers' focus; factors
                // accumulate, so pinches of 1.5 and then 2 leave the image at 3x its earlier size.
                drawMatrix.postScale(scale, scale, focusX, focusY);
                setImageMatrix(drawMatrix);
                return true;
            }
        });

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                drawMatrix.postScale(1, 1, focusX, focusY);
                setImageMatrix(drawMatrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setTranslate below replaces the whole matrix, so skipping unchanged sizes keeps a layout
        // pass from discarding the current zoom.
        if (w == oldw && h == oldh) return;
        if (getDrawable() != null) {
            // A 1080x1920 view with a 540x960 drawable gives left 270 and top 480; a drawable
            // larger than the view gives negative offsets and is cropped evenly on both sides.
            int left = (w - getDrawable().getIntrinsicWidth()) / 2;
            int top = (h - getDrawable().getIntrinsicHeight()) / 2;
            drawMatrix.setTranslate(left, top);
            setImageMatrix(drawMatrix);
        }
        // The focus is updated even without a drawable, so pinches after an image is set later
        // still pivot on the center.
        focusX = w / 2;
        focusY = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        // Each result is stored before the OR, so short-circuiting never skips a detector; the
        // scale detector sees every event first.
        boolean didScale = scaleDetector.onTouchEvent(event);
        consumed = consumed || didScale;

        boolean didOther = gestureDetector.onTouchEvent(event);
        consumed = consumed || didOther;

        return consumed || super.onTouchEvent(event);
    }

}
