/*
 * Shifts text by half of the font's ascent plus descent, both when it is measured and when it is
 * drawn.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// 按字体 ascent 与 descent 调整基线位移，使文字垂直居中
public class VerticalCenterSpan extends MetricAffectingSpan {

    private float ratio = 0.5F;

    @Override
    public void updateDrawState(TextPaint ds) {
        // Ascent is negative: ascent -30 and descent 8 give (int)(-11.0) = -11, raising the text
        // 11 px.
        ds.baselineShift += (int) ((ds.ascent() + ds.descent()) * ratio);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += (int) ((paint.ascent() + paint.descent()) * ratio);
    }
}
