/*
 * Drawee view whose zoom and pan come from one Attacher. Touch events are handed to it, and onDraw
 * draws the drawee content through its matrix, so zoom and pan change only what is drawn, not the
 * view's bounds. The remaining setters and getters pass straight through to the Attacher.
 */
package com.oblalor.android.view.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image view that can be zoomed (pinch, double tap) and panned; see Attacher. Call
 * update(width, height) with the loaded image's size so taps and bounds know the photo.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private Attacher mAttacher;

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Every constructor ends here, and the null check keeps a single Attacher per view.
        if (mAttacher == null) {
            mAttacher = new Attacher(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The matrix applies only between save and restoreToCount, so only the drawee's own
        // drawing is zoomed and the canvas is left as it was for anything drawn later.
        int saveCount = canvas.save();
        canvas.concat(mAttacher.getDrawMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Attacher gets each event first, and the drawee's own handling runs only when onTouch
        // returns false.
        return mAttacher.onTouch(this, event) || super.onTouchEvent(event);
    }

    public Attacher getAttacher() {
        return mAttacher;
    }

    public float getScale() {
        return mAttacher.getScale();
    }

    public void setMaximumScale(float maximumScale) {
        mAttacher.setMaximumScale(maximumScale);
    }

    public void update(int imageInfoWidth, int imageInfoHeight) {
        // Resets zoom and pan to scale 1 and records the size that photo taps and bounds use.
        mAttacher.update(imageInfoWidth, imageInfoHeight);
    }

    public void updateSize(int imageInfoWidth, int imageInfoHeight) {
        // updateSize and setImageSize do the same as update, resetting the zoom for the new image
        // size.
        update(imageInfoWidth, imageInfoHeight);
    }

    public void setImageSize(int imageInfoWidth, int imageInfoHeight) {
        update(imageInfoWidth, imageInfoHeight);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mAttacher.setOnViewTapListener(listener);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        mAttacher.setOnScaleChangeListener(listener);
    }

    public void setOnScaleEndListener(OnScaleEndListener listener) {
        mAttacher.setOnScaleEndListener(listener);
    }

    public void setOnViewScroll(Attacher.OnViewScrollListener listener) {
        mAttacher.setOnViewScrollListener(listener);
    }
}
