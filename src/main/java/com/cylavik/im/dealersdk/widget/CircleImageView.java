/*
 * Clips the normal ImageView drawing to a circle centred in the view, with the shorter side as its
 * diameter.
 */
package com.cylavik.im.dealersdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a circle (avatars).
 */
public class CircleImageView extends ImageView {

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // A zero-size view, such as one not yet laid out, is drawn unclipped.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // For example, an 80x60 view gets a circle of radius 30 centred at (40, 30).
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
