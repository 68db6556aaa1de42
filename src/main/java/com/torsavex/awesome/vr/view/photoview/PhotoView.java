package com.torsavex.awesome.vr.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that can be zoomed with two fingers or a double tap and panned when zoomed. The work
 * is done by its PhotoViewAttacher through the image matrix.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;
    private boolean frameChanged = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    /**
     * The scale type decides how the photo fits the view before any zoom; MATRIX itself is kept
     * for drawing.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher != null) {
            attacher.setScaleType(scaleType);
        } else {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public ScaleType getScaleType() {
        return attacher != null ? attacher.getScaleType() : super.getScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && frameChanged && attacher != null) {
            attacher.update();
        }
        return changed;
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    /** Copies the current zoom/pan matrix into matrix. */
    public void getDisplayMatrix(Matrix matrix) {
        attacher.getDisplayMatrix(matrix);
    }

    /** Copies the current zoom/pan matrix into matrix, the one {@link #setDisplayMatrix} takes. */
    public void copyDisplayMatrix(Matrix matrix) {
        attacher.getDisplayMatrix(matrix);
    }

    /** Whether a new view frame refits the photo and drops its zoom (on by default). */
    public void setFrameChanged(boolean frameChanged) {
        this.frameChanged = frameChanged;
    }

    /** Replaces the zoom/pan matrix. */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        return attacher.setDisplayMatrix(finalMatrix);
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

    public void setOnViewTouch(PhotoViewAttacher.OnViewTouchListener listener) {
        attacher.setOnViewTouchListener(listener);
    }

    public void setOnViewScroll(PhotoViewAttacher.OnViewScrollListener listener) {
        attacher.setOnViewScrollListener(listener);
    }
}
