/*
 * Draws a straight line that grows from a start point to an end point. The main constructor stores
 * both points and a paint, then runs two value animators together for 100 ms. One moves the tip's
 * x from start to end and the other moves its y, and each update triggers a redraw. onDraw draws
 * from the fixed start point to the moving tip, so the segment lengthens until it reaches the end
 * point.
 */
package com.cylavik.framework.service.vr;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * vr线条
 */
public class VrLineView extends View {

    /**
     * startAnimation reads these values, so they must be assigned before it is called.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    /**
     * This is the tip of the line: the animators write it and onDraw reads it.
     */
    private float currentX;
    private float currentY;
    private Paint paint = new Paint();

    /**
     * Only this constructor sets the endpoints and paint; the others leave the endpoints at 0 and
     * a default paint.
     */
    public VrLineView(Context context, float startX, float startY, float endX, float endY, Paint paint) {
        super(context);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.paint = paint;
        // The fields are assigned above before this call, because each animator captures its start
        // and end values when it is created.
        startAnimation(context);
    }

    public VrLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here start and end are all 0, so the animation runs from 0 to 0 and paint keeps its
        // default, which onDraw passes to drawLine.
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
        ValueAnimator animatorX = ValueAnimator.ofFloat(startX, endX);//X方向动画Y值不变
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rounding snaps the tip to whole pixels; for example, 12.6 becomes 13.
                currentX = Math.round((float) animation.getAnimatedValue());
                invalidate();
            }
        });
        ValueAnimator animatorY = ValueAnimator.ofFloat(startY, endY);//Y方向动画X值不变
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentY = Math.round((float) animation.getAnimatedValue());
                invalidate();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // Linear timing on both axes keeps x and y at the same fraction of their ranges, so the
        // tip stays on the straight segment. For example, from (0,0) to (100,50), the halfway
        // point is (50,25).
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(100);
        animatorSet.playTogether(animatorX, animatorY);//X/Y合成斜方向动线动画
        animatorSet.start();
    }
}
