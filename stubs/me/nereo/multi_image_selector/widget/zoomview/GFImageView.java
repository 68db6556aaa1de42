// Stand-in for the multi-image-selector library, which Maven Central doesn't serve, written from its callers in the app.
package me.nereo.multi_image_selector.widget.zoomview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import me.nereo.multi_image_selector.widget.GestureImageView;

/**
 * Zoomable image view that tells an image loader when it is attached to or detached from its
 * window, so a loader that keeps its own drawable holder (e.g. Fresco) can start and release the
 * image, and lets the loader's drawable drive invalidation.
 */
public class GFImageView extends GestureImageView {

    private OnImageViewListener onImageViewListener;

    public GFImageView(Context context) {
        super(context);
    }

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GFImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnImageViewListener(OnImageViewListener listener) {
        this.onImageViewListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onImageViewListener != null) {
            onImageViewListener.onAttach();
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (onImageViewListener != null) {
            onImageViewListener.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onImageViewListener != null) {
            onImageViewListener.onDetach();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (onImageViewListener != null) {
            onImageViewListener.onDetach();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        if (onImageViewListener != null && onImageViewListener.verifyDrawable(who)) {
            return true;
        }
        return super.verifyDrawable(who);
    }

    public interface OnImageViewListener {

        void onAttach();

        void onDetach();

        /**
         * Whether the drawable belongs to the loader, so its invalidations redraw this view.
         */
        boolean verifyDrawable(Drawable drawable);
    }
}
