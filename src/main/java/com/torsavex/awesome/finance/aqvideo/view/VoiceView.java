/*
 * Draws a row of rounded vertical bars whose lengths rise to a peak and fall again, like a voice
 * level meter. startAnimation switches to the highlight color and runs an endless ValueAnimator,
 * and onAnimationUpdate turns its values into highlightIndex. Each change of highlightIndex
 * triggers a redraw, and onDraw uses it to set where the first bar starts in the rise-and-fall
 * pattern, so the wave appears to move. stopAnimation, also run when the view is detached, resets
 * the index and the color.
 */
package com.torsavex.awesome.finance.aqvideo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.torsavex.awesome.finance.aqvideo.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo.utils.DisplayUtil;

public class VoiceView extends View implements ValueAnimator.AnimatorUpdateListener {

    private int   defaultColor = Color.parseColor("#BEC5CF");
    private int   selectColor  = AQVideoRecordManager.getThemeColorInt();
    private int   currentColor;
    // 线条宽
    private float lineWidthDp  = 4;
    // View的边距
    private int   padding      = 30;
    private Paint paint;
    private int   count        = 5;
    /**
     * Step of the wave, from 0 to (count + 1) / 2 - 1; it fixes the length of the first bar, and
     * the later bars follow from it.
     */
    private int   highlightIndex;
    private ValueAnimator animator;

    public VoiceView(Context context) {
        super(context);
        initPaint();
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        currentColor = defaultColor;
        paint.setStrokeWidth(DisplayUtil.dipToPx(getContext(), lineWidthDp));
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setLineWidthDP(float lineWidthDP) {
        this.lineWidthDp = lineWidthDP;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(currentColor);

        // hS is the inner width and vS half the inner height; vWidth is one length step, with
        // (count + 1) / 2 steps from the centre line to the edge, and hWidth is the gap between
        // bars, which needs count to be at least 2.
        int hS = getWidth() - 2 * padding;
        int vS = (getHeight() - 2 * padding) / 2;

        int vWidth = vS / ((count + 1) / 2);
        int hWidth = hS / (count - 1);

        float startY = 0;
        float endY = 0;
        float startX = 0;
        float endX = 0;
        boolean ascend = true;
        int currentIndex = highlightIndex;

        // Tracing with count 5 and highlightIndex 0, the half-lengths in vWidth units come out 1,
        // 2, 3, 2, 1; with highlightIndex 1 they come out 2, 3, 2, 1, 2, so the peak moves left.
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                endX = startX = padding;
                endY = vS + padding + (currentIndex + 1) * vWidth;
                startY = vS + padding - (currentIndex + 1) * vWidth;
            } else {
                startX += hWidth;
                endX += hWidth;
            }
            if (i != 0) {
                if (ascend) {
                    startY -= vWidth;
                    endY += vWidth;
                } else {
                    startY += vWidth;
                    endY -= vWidth;
                }
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
            // The direction turns to falling when the next step would reach (count + 1) / 2, and
            // back to rising when it would be 1; the modulo keeps currentIndex inside the step
            // range.
            int nextIndex = currentIndex + 1;
            if (nextIndex == (count + 1) / 2) {
                ascend = false;
            } else if (nextIndex == 1) {
                ascend = true;
            }
            if (ascend) {
                currentIndex = nextIndex % ((count + 1) / 2);
            } else {
                currentIndex--;
                currentIndex = currentIndex % ((count + 1) / 2);
            }
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.end();
            }
            // Clears the repeat and listener before dropping the animator, then redraws in the
            // idle color with the starting shape.
            animator.setRepeatCount(0);
            animator.removeUpdateListener(this);
            animator = null;
            highlightIndex = 0;
            currentColor = defaultColor;
            invalidate();
        }
    }

    public void startAnimation() {
        // Stopping first ensures that only one animator feeds updates to this view.
        stopAnimation();
        currentColor = selectColor;
        animator = ValueAnimator.ofFloat(0, 0.29f, 0);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Values run from 0 to 0.29 and back every 800 ms, so times 10 truncates to 0, 1 or 2;
        // with count 5 the modulo by 3 leaves these as they are, and highlightIndex cycles 0, 1,
        // 2, 1, 0, redrawing only when it changes.
        int index = (int) ((float) animation.getAnimatedValue() * 10) % ((count + 1) / 2);

        if (highlightIndex != index) {
            highlightIndex = index;
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
