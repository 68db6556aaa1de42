/*
 * Draws a row of vertical rounded bars whose heights follow a sine pattern, and shifts that
 * pattern to animate while recording. setActive shows the view and starts an endless
 * ValueAnimator. Its updates, throttled to roughly one per 150 ms, advance phase and redraw.
 * Stopping ends the animator, resets phase and switches back to the idle colour. onDraw recomputes
 * the bar geometry each frame from the view size, padding and count.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.util.DisplayUtil;

/**
 * 录音时的音频动效view
 */
public class VoiceView extends View implements ValueAnimator.AnimatorUpdateListener {

    private Paint paint; // 画笔
    private int defaultColor = Color.parseColor("#BEC5CF");
    private int selectColor = AQVideoRecordManager.getColor();
    private int currentColor;
    private float lineWidthDp = 1.5f;
    private int padding = 10;
    /**
     * Number of bars. minHeight divides by the integer (count + 1) / 2, which is 9 for the default
     * 17.
     */
    private int count = 17;
    /**
     * Offset into the sine pattern; heights repeat every four increments, since sin advances by
     * pi/2 per step.
     */
    private int phase = 2;

    private ValueAnimator animator;
    private long lastUpdateTime;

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
        paint.setStrokeWidth(DisplayUtil.dp2px(getContext(), lineWidthDp));
    }

    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

    public void setSelectColor(int color) {
        this.selectColor = color;
    }

    public void setLineWidthDP(float dp) {
        this.lineWidthDp = dp;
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

        int inWidth = getWidth() - padding * 2;
        int maxHeight = (getHeight() - padding * 2) / 2;
        // For example, height 200, padding 10 and count 17: maxHeight = 180 / 2 = 90 and minHeight
        // = 90 / 9 = 10.
        int minHeight = maxHeight / ((count + 1) / 2);
        // Spreads the width left after the bars evenly across the count - 1 gaps between them.
        float lineSpace = (inWidth - lineWidthDp * count) / (count - 1);

        for (int i = 0; i < count; i++) {
            // sin at multiples of pi/2 is only 0, 1, 0 or -1, so each half-bar is 2, 3, 2 or 1
            // times minHeight; with i = 0 and phase 2, sin(3pi/2) = -1 gives 10.
            float curHeight = (float) (minHeight * (2 + Math.sin((i + 1 + phase) * Math.PI / 2)));
            float line_X = padding + i * lineSpace + i * lineWidthDp;
            // Bars extend curHeight above and below the line at maxHeight.
            float start_Y = maxHeight - curHeight;
            float stop_Y = maxHeight + curHeight;
            canvas.drawLine(line_X, start_Y, line_X, stop_Y, paint);
        }
    }

    /**
     * 设置录音状态
     *
     * @param flag true-开始录音, false-结束录音
     */
    public void setActive(boolean flag) {
        if (flag) {
            setVisibility(VISIBLE);
            startAnimation();
        } else {
            setVisibility(INVISIBLE);
            stopAnimation();
        }
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.end();
            }
            animator.setRepeatCount(0);
            animator.removeUpdateListener(this);
            animator = null;
            // Resets phase and colour, so the frame redrawn by invalidate shows the idle pattern
            // at phase 0 in the default colour.
            phase = 0;
            currentColor = defaultColor;
            invalidate();
        }
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // A running animator is left alone, so repeated setActive(true) calls do not stack
        // animators or listeners.
        if (animator == null || !animator.isRunning()) {
            currentColor = selectColor;
            // Goes 0 to 1 to 0 over 800 ms, repeating forever; the animated value is never read
            // and only drives the update callbacks.
            animator = ValueAnimator.ofFloat(0, 1, 0);
            animator.setRepeatCount(-1);
            animator.setDuration(800);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The first callback only records the time; later ones advance phase once more than 150 ms
        // have passed, whatever the animator's frame rate.
        long now = System.currentTimeMillis();
        if (lastUpdateTime == 0) {
            lastUpdateTime = now;
        }
        long delta = now - lastUpdateTime;
        if (delta > 150) {
            lastUpdateTime = now;
            phase++;
            // postInvalidate lets the redraw be requested from any thread.
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the endless animator when the view leaves its window and drops the animator's
        // listener reference to this view.
        stopAnimation();
    }

}
