/*
 * Text view that paints a rounded background and an outline behind its own text on every draw.
 * Colours are kept as strings and parsed with Color.parseColor during onDraw, so an unparseable
 * string given to a setter surfaces only when the view is next drawn. A solid background colour
 * takes precedence over a gradient, and the outline is drawn unless setStrokeFlag(false) was
 * called. None of the setters calls invalidate, so a new value shows only at the next redraw.
 */
package com.oblalor.android.view;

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
     * Default outline colour, used until setPaintColor is given a non-empty string.
     */
    private String paintColor = "#22ac38";
    private String bgColor;
    private LinearGradient bgGradient;
    private Paint strokePaint;
    private Paint fillPaint;
    private RectF rect;
    /**
     * Default corner radius of 2dp, converted to pixels once when the view is created.
     */
    private int roundRadius = ScreenUtil.dp2px(2f);
    private boolean strokeFlag = true;

    public BorderTextView(Context context) {
        super(context);
        initPaints();
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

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
        // The shapes are inset by half a dp on each side, which matches the 0.5dp stroke width set
        // in initPaints. If 0.5dp converts to 1px, a 100x40 view gives the rect (1, 1, 99, 39).
        rect.set(ScreenUtil.dp2px(0.5f), ScreenUtil.dp2px(0.5f), getWidth() - ScreenUtil.dp2px(0.5f), getHeight() - ScreenUtil.dp2px(0.5f));
        // Once bgColor is set it cannot be emptied again, because setBgColor ignores empty input,
        // and from then on the gradient is never drawn.
        if (!TextUtils.isEmpty(bgColor)) {
            fillPaint.setColor(Color.parseColor(bgColor));
            canvas.drawRoundRect(rect, roundRadius, roundRadius, fillPaint);
        } else if (bgGradient != null) {
            fillPaint.setShader(bgGradient);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, fillPaint);
        }
        // The outline is painted after the fill so that it lies on top of the background.
        if (strokeFlag) {
            strokePaint.setColor(Color.parseColor(paintColor));
            canvas.drawRoundRect(rect, roundRadius, roundRadius, strokePaint);
        }
        // The text is drawn last, over both shapes.
        super.onDraw(canvas);
    }

    /**
     * Empty or null input is ignored, so the outline colour can be changed but not cleared.
     */
    public void setPaintColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            paintColor = color;
        }
    }

    /**
     * Empty or null input is ignored, so a background colour cannot be removed once set.
     */
    public void setBgColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            this.bgColor = color;
        }
    }

    public void setBgGradientColor(LinearGradient color) {
        if (color != null) {
            this.bgGradient = color;
        }
    }

    /**
     * Negative radii are ignored; zero gives square corners.
     */
    public void setRoundRadius(int roundRadius) {
        if (roundRadius >= 0) {
            this.roundRadius = roundRadius;
        }
    }

    public void setStrokeFlag(boolean strokeFlag) {
        this.strokeFlag = strokeFlag;
    }
}
