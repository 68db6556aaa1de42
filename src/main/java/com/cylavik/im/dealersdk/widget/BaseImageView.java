/*
 * Base image view that holds the URL, target size and placeholder shared by the avatar subclasses,
 * and loads plain images through ImageManager. Sizes start at -1, meaning unknown.
 */
package com.cylavik.im.dealersdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cylavik.im.image.ImageManager;

public class BaseImageView
        extends
        AppCompatImageView {

    protected String mImgUrl;

    /**
     * -1 is non-positive, so startLoad without sizes uses the unsized loader until a subclass
     * stores real sizes.
     */
    protected int mImgWidth = -1;
    protected int mImgHeight = -1;

    protected int mDefaultImg;

    public BaseImageView(final Context context) {
        super(context);
    }

    public BaseImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the stored sizes but does not store the URL in mImgUrl.
     */
    public void startLoad(String url) {
        startLoad(url, mImgWidth, mImgHeight);
    }

    /**
     * Unknown sizes take the plain loader, and positive sizes are passed to the sized one.
     */
    public void startLoad(String url, int width, int height) {
        if (width <= 0 || height <= 0) {
            ImageManager.loadImage(getContext(), url, this);
        } else {
            ImageManager.loadImageWithSize(getContext(), url, this, width, height);
        }
    }

}
