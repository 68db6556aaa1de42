/*
 * A point marker that shows one ImageView and pulses it between normal size and 1.5x without end
 * once startAnimation is called. initView runs from the BasePointView constructor and creates the
 * image view, and the chained setters set its drawable and padding.
 */
package com.torsavex.awesome.vr.view.flawview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VrCirclePointView extends BasePointView {

    /**
     * No initializer here: one would run after the superclass constructor and overwrite the view
     * created in initView.
     */
    private ImageView imageView;

    public VrCirclePointView(Context context) {
        super(context);
    }

    public VrCirclePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VrCirclePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context) {
        if (context == null) {
            return;
        }
        // Runs during the superclass constructor, before this class's own constructors finish.
        imageView = new ImageView(context);
        addView(imageView);
    }

    @Override
    public void startAnimation() {
        if (imageView == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.5f, 1f);
        // -1 means infinite repeat, so each 1 to 1.5 to 1 cycle loops without end.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        // Each cycle lasts 1200 ms and reaches 1.5x at 600 ms.
        animatorSet.setDuration(1200L);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    public VrCirclePointView setImage(Drawable drawable) {
        // A null drawable is ignored and the previous image stays; the method returns this for
        // chaining.
        if (drawable != null && imageView != null) {
            imageView.setImageDrawable(drawable);
        }
        return this;
    }

    public VrCirclePointView setImagePadding(int padding) {
        if (imageView != null) {
            imageView.setPadding(padding,padding,padding,padding);
        }
        return this;
    }

}
