package com.oblalor.android.view.countdown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * Shows the time left as HH:MM:SS and counts it down once a second. Listeners hear the end and,
 * if asked, every given interval of elapsed time.
 */
public class CountdownView extends View {

    private static final long TICK = 1000L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CountDownTimer mTimer;
    private long mRemainTime;
    private boolean mPaused;

    private OnCountdownEndListener mOnCountdownEndListener;
    private OnCountdownIntervalListener mOnCountdownIntervalListener;
    private long mInterval;
    private long mPreviousIntervalCallbackTime;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Starts counting down from millis; a value of 0 or less shows zero and ends at once.
     */
    public void start(long millis) {
        stopTimer();
        mPaused = false;
        if (millis <= 0) {
            updateShow(0);
            notifyEnd();
            return;
        }
        mPreviousIntervalCallbackTime = millis;
        startTimer(millis);
    }

    /**
     * Stops counting; the shown time stays where it was.
     */
    public void stop() {
        stopTimer();
        mPaused = false;
    }

    /**
     * Stops counting and keeps the time left for restart.
     */
    public void pause() {
        if (mTimer != null) {
            stopTimer();
            mPaused = true;
        }
    }

    /**
     * Goes on from the time left at pause.
     */
    public void restart() {
        if (mPaused && mRemainTime > 0) {
            mPaused = false;
            startTimer(mRemainTime);
        }
    }

    /**
     * Stops counting and shows zero.
     */
    public void reset() {
        stop();
        updateShow(0);
    }

    /**
     * Stops counting, shows zero and drops the listeners, so nothing left over from earlier use
     * is called back.
     */
    public void clear() {
        reset();
        mOnCountdownEndListener = null;
        mOnCountdownIntervalListener = null;
        mInterval = 0;
    }

    /**
     * Same as clear; called when the owner goes away.
     */
    public void release() {
        clear();
    }

    public void showZero() {
        updateShow(0);
    }

    public long getRemainTime() {
        return mRemainTime;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        mOnCountdownEndListener = onCountdownEndListener;
    }

    /**
     * listener hears every interval ms of counting, with the time left.
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        mInterval = interval;
        mOnCountdownIntervalListener = listener;
    }

    private void startTimer(long millis) {
        mTimer = new CountDownTimer(millis, TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                updateShow(0);
                notifyEnd();
            }
        };
        updateShow(millis);
        mTimer.start();
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void notifyEnd() {
        if (mOnCountdownEndListener != null) {
            mOnCountdownEndListener.onEnd(this);
        }
    }

    private void updateShow(long millis) {
        mRemainTime = millis;
        if (mOnCountdownIntervalListener != null && mInterval > 0
                && mPreviousIntervalCallbackTime - millis >= mInterval) {
            mPreviousIntervalCallbackTime = millis;
            mOnCountdownIntervalListener.onInterval(this, millis);
        }
        requestLayout();
        invalidate();
    }

    private String getShowText() {
        long seconds = (mRemainTime + 999) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int width = (int) Math.ceil(mPaint.measureText(getShowText())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(getShowText(), x, y, mPaint);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
