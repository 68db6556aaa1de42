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
 * Level meter shown while the user speaks: a row of rounded bars whose heights follow the
 * recording volume, the middle bars highest.
 */
public class VoiceWaveView extends View {

    private static final int BAR_COUNT = 15;
    private static final float MIN_LEVEL = 0.1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float level = MIN_LEVEL;

    public VoiceWaveView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceWaveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * progress is placed between minValue and maxValue; values outside are clamped, and an empty
     * range shows the lowest level.
     */
    public void updateVolume(float minValue, float maxValue, float progress) {
        float range = maxValue - minValue;
        float value = range <= 0 ? 0 : (progress - minValue) / range;
        level = Math.max(MIN_LEVEL, Math.min(1f, value));
        invalidate();
    }

    /**
     * Back to the lowest level, e.g. when a recording ends.
     */
    public void reset() {
        level = MIN_LEVEL;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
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
