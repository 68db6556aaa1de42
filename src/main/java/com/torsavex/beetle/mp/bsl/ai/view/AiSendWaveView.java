package com.torsavex.beetle.mp.bsl.ai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Level meter of the AI voice-send panel: a row of rounded bars whose heights follow the current
 * volume placed between the min and max volume, the middle bars highest.
 */
public class AiSendWaveView extends View {

    private static final int BAR_COUNT = 21;
    private static final float MIN_LEVEL = 0.1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxVolume = 100;
    private int minVolume = 0;
    private int currentVolume = 0;

    public AiSendWaveView(@NonNull Context context) {
        this(context, null);
    }

    public AiSendWaveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiSendWaveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
        invalidate();
    }

    public void setMinVolume(int minVolume) {
        this.minVolume = minVolume;
        invalidate();
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
        invalidate();
    }

    /**
     * The current volume placed between min and max, clamped; an empty range shows the lowest level.
     */
    private float level() {
        int range = maxVolume - minVolume;
        float value = range <= 0 ? 0 : (currentVolume - minVolume) / (float) range;
        return Math.max(MIN_LEVEL, Math.min(1f, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float level = level();
        // Bars and gaps share the width equally.
        float slot = width / (float) (BAR_COUNT * 2 - 1);
        float centerY = getPaddingTop() + height / 2f;
        float middle = (BAR_COUNT - 1) / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // 1 in the middle, falling to 0.3 at the ends.
            float shape = 1f - 0.7f * Math.abs(i - middle) / middle;
            float barHeight = Math.max(slot, height * level * shape);
            float left = getPaddingLeft() + i * 2 * slot;
            canvas.drawRoundRect(left, centerY - barHeight / 2f, left + slot, centerY + barHeight / 2f,
                    slot / 2f, slot / 2f, paint);
        }
    }
}
