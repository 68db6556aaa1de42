/*
 * Draws a rounded background and an optional border behind the text of an AppCompatTextView.
 * onDraw fills an inset rectangle with either a solid color or a gradient, strokes the border, and
 * then lets the superclass draw the text on top. The setters only update the fields that onDraw
 * reads, so changes show on the next draw.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class BorderTextView extends AppCompatTextView {

    /**
     * Solid fill as a color string; when non-empty it wins over bgGradient. Neither fill setter
     * accepts null or empty, so a chosen fill stays.
     */
    private String bgColor;
    private RectF rect;
    private Paint fillPaint;
    private Paint strokePaint;
    private LinearGradient bgGradient;
    private String borderColor = "#22ac38";
    /**
     * Corner radius in pixels, used for both the fill and the stroke.
     */
    private int roundRadius = ScreenUtil.dp2px(2f);
    private boolean showStroke = true;

    public BorderTextView(Context context) {
        super(context);
        initPaints();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * The paints and rect are created once here and reused by every onDraw call, which only
     * updates color, shader and bounds.
     */
    private void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ScreenUtil.dp2px(0.5f));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by the 0.5dp stroke width; a stroke is centered on its path, so this keeps the
        // whole border inside the view's bounds.
        rect.set(ScreenUtil.dp2px(0.5f), ScreenUtil.dp2px(0.5f), (getWidth() - ScreenUtil.dp2px(0.5f)), (getHeight() - ScreenUtil.dp2px(0.5f)));
        if (!TextUtils.isEmpty(bgColor)) {
            fillPaint.setColor(Color.parseColor(bgColor));
            canvas.drawRoundRect(rect, roundRadius, roundRadius, fillPaint);
        } else if (bgGradient != null) {
            fillPaint.setShader(bgGradient);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, fillPaint);
        }
        if (showStroke) {
            strokePaint.setColor(Color.parseColor(borderColor));
            canvas.drawRoundRect(rect, roundRadius, roundRadius, strokePaint);
        }
        // Called last so the text is drawn over the background and the border.
        super.onDraw(canvas);
    }

    public void setBgColor(String bgColor) {
        if (!TextUtils.isEmpty(bgColor)) {
            this.bgColor = bgColor;
        }
    }

    public void setBgGradientColor(LinearGradient gradient) {
        if (gradient != null) {
            this.bgGradient = gradient;
        }
    }

    public void setPaintColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            this.borderColor = color;
        }
    }

    public void setRoundRadius(int radius) {
        if (radius >= 0) {
            this.roundRadius = radius;
        }
    }

    public void setStrokeFlag(boolean showStroke) {
        this.showStroke = showStroke;
    }
}
