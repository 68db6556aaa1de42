/*
 * Draws a row of vertical bars with rounded ends as a waveform and animates it while shown.
 * showView(true) makes the view visible and starts an endless ValueAnimator whose ticks serve only
 * as a clock. onAnimationUpdate bumps currentBaseValue at most once per 150 ms and redraws, and
 * onDraw derives each bar's height from that value. Stopping, through showView(false) or when the
 * view is detached from the window, ends the animator, resets the phase and restores the default
 * colour.
 */
package tech.cylavik.com.aqvideoV3record.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import tech.cylavik.com.aqvideoV3record.AQVideoRecordManager;
import tech.cylavik.com.aqvideo2record.utils.DisplayUtil;

/**
 * <p/>
 * 控制波形时，使用
 * {@link #setDefaultColor(int)} 设置默认绘制颜色
 * {@link #setSelectColor(int)} 设置动画时的绘制颜色
 * {@link #showView(boolean)} 显示
 * {@link #stopAnimation()}、{@link #startAnimation()} 停止或开始波形动画
 */
public class VoiceView extends View implements ValueAnimator.AnimatorUpdateListener {

    private Paint paint;

    private int defaultColor = Color.parseColor("#BEC5CF");
    /**
     * Read once at construction; later colour changes take effect only through setSelectColor.
     */
    private int selectColor = AQVideoRecordManager.getThemeColorInt();
    private int currentColor;
    private ValueAnimator animator;

    /**
     * initPaints reads this once to set the stroke width in pixels, so a later setLineWidthDP
     * changes only the bar spacing computed in onDraw.
     */
    private float lineWidthDP = 1.5f;
    private int padding = 10;
    private int count = 17;
    /**
     * 每次的基准倍率
     */
    private int currentBaseValue = 2;

    public VoiceView(Context context) {
        super(context);
        initPaints();
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        currentColor = defaultColor;
        paint.setStrokeWidth(DisplayUtil.dip2px(getContext(), lineWidthDP));
    }

    /**
     * The colour setters only change currentColor at the next start or stop of the animation.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setLineWidthDP(float lineWidthDP) {
        this.lineWidthDP = lineWidthDP;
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
        int width = getWidth() - padding * 2;
        int centerY = (getHeight() - padding * 2) / 2;
        // per is the height unit for the bars. Example: with count 17, a view height of 120 and
        // padding 10, centerY = 50 and per = 50 / 9 = 5.
        int per = centerY / ((count + 1) / 2);
        // Gap between bars: the drawable width, minus count line widths, split over count - 1
        // gaps.
        float _x = (width - count * lineWidthDP) / (count - 1);
        for (int i = 0; i < count; i++) {
            // sin((i + 1 + base) * PI / 2) cycles through 0, 1, 0, -1, so the half-heights cycle
            // through 2, 3, 2, 1 times per. Each bump of currentBaseValue shifts this pattern by
            // one bar, which makes the wave appear to travel.
            float delta = (float) ((Math.sin((i + 1 + currentBaseValue) * Math.PI / 2) + 2) * per);
            canvas.drawLine(padding + i * _x + i * lineWidthDP, centerY - delta, padding + i * _x + i * lineWidthDP, centerY + delta, paint);
        }
    }

    public void showView(boolean isVisible) {
        if (isVisible) {
            setVisibility(View.VISIBLE);
            startAnimation();
        } else {
            setVisibility(View.INVISIBLE);
            stopAnimation();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            if (animator.isRunning()) {
                // Ending the animator and removing the listener stops further redraws from it
                // before the reference is dropped.
                animator.end();
            }
            animator.setRepeatCount(0);
            animator.removeUpdateListener(this);
            animator = null;
            currentBaseValue = 0;
            currentColor = defaultColor;
            invalidate();
        }
    }

    public void startAnimation() {
        // Returns early while an animator is running, so repeated showView(true) calls keep a
        // single animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        currentColor = selectColor;
        // The animated values are never read; the animator only supplies frame callbacks that
        // onAnimationUpdate throttles.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    /**
     * stopAnimation does not reset startTime, so after a restart the first tick usually bumps the
     * phase at once.
     */
    private long startTime;
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        long nowTime = System.currentTimeMillis();
        if (startTime == 0) {
            startTime = nowTime;
        }
        if (nowTime - startTime > 150) {
            startTime = nowTime;
            currentBaseValue++;
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here ends the infinite animator and drops its listener reference to this view
        // when the view leaves the window.
        stopAnimation();
    }
}
