/*
 * Draws a straight line that grows from a start point to an end point in a 100 ms linear animation
 * started by the constructor. Two ValueAnimators play together and move the current end
 * coordinates. Each update calls invalidate, and onDraw then strokes from the start to the current
 * point with the paint.
 */
package com.torsavex.awesome.vr.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class VrLineView extends View {
    private Paint paint = new Paint();


    private float startX;
    private float startY;

    /**
     * Current tip of the line, moved by the animators from the start values toward the end values.
     */
    private float currentX;
    private float currentY;

    private float endX;
    private float endY;

    public VrLineView(Context context, float startX, float startY, float stopX, float stopY, Paint paint) {
        super(context);
        this.startX = startX;
        this.startY = startY;
        this.endX = stopX;
        this.endY = stopY;
        // Replaces the default Paint, so the caller sets colour and stroke width.
        this.paint = paint;
        // Coordinates are set before this call because the animators read the start and end values
        // when they are created.
        startAnimation(context);
    }


    /**
     * With the XML constructors all coordinates stay 0, so nothing visible animates, and paint
     * keeps its default.
     */
    public VrLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimation(context);
    }

    public VrLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startAnimation(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(startX, startY, currentX, currentY, paint);
    }

    private void startAnimation(Context context) {
        ValueAnimator xWidthAnimator = ValueAnimator.ofFloat(startX, endX);
        xWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Rounded to whole pixels, so 12.6 becomes 13 and the tip moves in 1-pixel steps.
                currentX = Math.round((Float) valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        ValueAnimator yWidthAnimator = ValueAnimator.ofFloat(startY, endY);
        yWidthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentY = Math.round((Float) valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // Linear timing moves both axes at a constant speed and together, so the tip travels
        // straight and is halfway at 50 ms.
        animatorSet.setInterpolator(new LinearInterpolator());
        // The set's duration applies to both child animators.
        animatorSet.setDuration(100L);
        animatorSet.playTogether(xWidthAnimator, yWidthAnimator);
        animatorSet.start();
    }
}
