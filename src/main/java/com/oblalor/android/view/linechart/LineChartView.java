/*
 * Keeps its own copies of the x labels and y values, which are set separately, and redraws when
 * either changes. onDraw spaces both series evenly across the padded width, writes the labels
 * along the bottom and joins the points, mapping the smallest y to the bottom of the plot and the
 * largest to the top.
 */
package com.oblalor.android.view.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Small line chart of the rank list: x labels along the bottom and the y values joined by a line,
 * scaled between their minimum and maximum.
 */
public class LineChartView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copies of the caller's lists; null entries are allowed and handled in onDraw.
     */
    private final List<String> xValues = new ArrayList<>();
    private final List<Float> yValues = new ArrayList<>();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFF22AC38);
        pointPaint.setColor(0xFF22AC38);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setXValues(List<String> values) {
        xValues.clear();
        if (values != null) {
            xValues.addAll(values);
        }
        invalidate();
    }

    public void setYValues(List<Float> values) {
        yValues.clear();
        if (values != null) {
            yValues.addAll(values);
        }
        invalidate();
    }

    /**
     * Clears both series, leaving an empty chart.
     */
    public void reset() {
        xValues.clear();
        yValues.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using the longer series spaces labels and points alike when the two lists differ in
        // length.
        int n = Math.max(xValues.size(), yValues.size());
        if (n == 0) {
            return;
        }
        float textHeight = textPaint.getTextSize() * 1.5f;
        float left = getPaddingLeft() + textPaint.getTextSize();
        float right = getWidth() - getPaddingRight() - textPaint.getTextSize();
        float top = getPaddingTop() + textPaint.getTextSize();
        // Leaves 1.5 text sizes under the plot for the labels.
        float bottom = getHeight() - getPaddingBottom() - textHeight;
        // For example, left 20, right 380 and n 4 give a step of 120; a single item gets step 0
        // and sits at the left.
        float step = n > 1 ? (right - left) / (n - 1) : 0;
        for (int i = 0; i < xValues.size(); i++) {
            String label = xValues.get(i);
            if (label != null) {
                canvas.drawText(label, left + step * i, getHeight() - getPaddingBottom() - textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (yValues.isEmpty()) {
            return;
        }
        // A null y counts as 0 here, as it does in the drawing loop below.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Float y : yValues) {
            float v = y == null ? 0f : y;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float range = max - min;
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < yValues.size(); i++) {
            float v = yValues.get(i) == null ? 0f : yValues.get(i);
            float x = left + step * i;
            // For example, min 10, max 30, v 20, top 20 and bottom 200 give y = 200 - 0.5 * 180 =
            // 110. When all values are equal, every point sits on the middle line.
            float y = range == 0 ? (top + bottom) / 2f : bottom - (v - min) / range * (bottom - top);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, linePaint);
            }
            // The dot radius is 1.5 times the 2 dp stroke, so 3 dp.
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, pointPaint);
            prevX = x;
            prevY = y;
        }
    }
}
