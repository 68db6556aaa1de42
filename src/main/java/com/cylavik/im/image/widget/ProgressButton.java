/*
 * Holds a 0 to 100 progress value and draws it as a translucent fill behind the text.
 * setShowProgress(true) resets it to 0 and turns on the percent text and the fill; setProgress
 * then updates both.
 */
package com.cylavik.im.image.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "view original image" button of the image preview: a text button that, while a download
 * runs (setShowProgress(true)), fills itself from the left to the download's percentage and shows
 * it as text; reaching 100 tells the OnFinishListener.
 */
public class ProgressButton extends TextView {

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept within 0 to 100 by setProgress.
     */
    private int progress;
    private boolean showProgress;
    private OnFinishListener onFinishListener;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, e.g. 130 becomes 100 and -5 becomes 0.
        int value = Math.max(0, Math.min(100, progress));
        // Repeated values are dropped, so two calls with 100 notify the listener once; only a
        // reset through setShowProgress(true) lets it fire again.
        if (value == this.progress) {
            return;
        }
        this.progress = value;
        if (showProgress) {
            setText(value + "%");
        }
        invalidate();
        // Runs even when showProgress is false; then only the text stays unchanged.
        if (value == 100 && onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    public int getProgress() {
        return progress;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        if (showProgress) {
            progress = 0;
            setText("0%");
        }
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showProgress && progress > 0) {
            // Drawn before super.onDraw so the text lies on top; e.g. a width of 200 at 45 fills
            // 90 pixels.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Told once the progress reaches 100.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
