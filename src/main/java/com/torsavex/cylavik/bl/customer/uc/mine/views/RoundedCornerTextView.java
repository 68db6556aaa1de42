/*
 * Clips all text-view drawing, background included, to a pill shape whose corner radius is half
 * the current height. It does this by wrapping super.draw in save, clip and restore. The path and
 * rect fields are reused on every draw.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of the profile card (the city labels) whose content, background included, is clipped
 * to a rounded rectangle with half-height corners.
 */
public class RoundedCornerTextView extends AppCompatTextView {

    /**
     * Kept as fields and reset before use, so draw allocates nothing per frame.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedCornerTextView(Context context) {
        super(context);
    }

    public RoundedCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero and the clip would be empty, so the view draws unclipped
        // instead.
        if (width <= 0 || height <= 0) {
            super.draw(canvas);
            return;
        }
        // For example, a 40 px tall view gets 20 px corners, which makes its short ends full
        // semicircles.
        float radius = height / 2f;
        clipPath.reset();
        rect.set(0, 0, width, height);
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count removes the clip, so drawing after this view is not
        // clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
