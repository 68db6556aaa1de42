/*
 * Drawable that paints a small rounded tag, outlined or filled, with centred text, sized from the
 * text width plus padding. A DrawableBuilder carries the text and pixel sizes, and the constructor
 * turns them into two paints and a measured width. setBounds computes the tag rectangle and text
 * baseline that draw then uses, so setBounds has to run before draw.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class ListTitleTagDrawable extends Drawable {
    public static final int STROKE_TYPE = 1;
    public static final int FILL_TYPE = 2;

    private final String text;
    private final int height;
    private final int textWidth;
    private final int horizontalPadding;
    private final int verticalPadding;
    private final RectF rect = new RectF();
    private final Paint shapePaint = new Paint();
    private final Paint textPaint = new Paint();

    private int baselineY;

    public ListTitleTagDrawable(DrawableBuilder builder) {
        text = builder.text;
        // builder.height already holds pixels from the builder defaults, so it is used as given.
        height = builder.height;

        shapePaint.setAntiAlias(true);
        // A type other than STROKE_TYPE or FILL_TYPE leaves shapePaint with its default colour and
        // style.
        switch (builder.type) {
            case STROKE_TYPE:
                shapePaint.setColor(builder.strokeColor);
                shapePaint.setStyle(Paint.Style.STROKE);
                shapePaint.setStrokeWidth(ScreenUtil.dip2px(1.0F));
                break;
            case FILL_TYPE:
                shapePaint.setColor(builder.fillColor);
                shapePaint.setStyle(Paint.Style.FILL);
                break;
        }

        textPaint.setAntiAlias(true);
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The tag is the measured text plus 4dp wide, so the centred text keeps about 2dp on each
        // side.
        textWidth = (int) (textPaint.measureText(text) + ScreenUtil.dip2px(4.0F));
        // The padding only enlarges the intrinsic size; the drawn rectangle does not include it.
        horizontalPadding = ScreenUtil.dip2px(builder.horizontalPadding);
        verticalPadding = builder.verticalPadding;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The corners use a 2dp radius on both axes.
        canvas.drawRoundRect(rect, ScreenUtil.dip2px(2.0F), ScreenUtil.dip2px(2.0F), shapePaint);
        // The x value is the rectangle's centre because textPaint centres text on x; y is the
        // baseline computed in setBounds.
        canvas.drawText(text, rect.centerX(), baselineY, textPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        // With builder defaults this is 18dp plus 1dp, so the intrinsic height is 19dp in pixels.
        return height + verticalPadding;
    }

    @Override
    public int getIntrinsicWidth() {
        return textWidth + horizontalPadding;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because rounded corners, and the stroke style, leave pixels of
        // the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {
        // Only the shape fades; the text paint keeps its own alpha.
        shapePaint.setAlpha(i);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        // The rectangle comes from the tag's own sizes rather than from the bounds passed in,
        // inset 1dp from the top-left so that a 1dp stroke stays inside, and ending at textWidth
        // and height.
        rect.set(ScreenUtil.dip2px(1.0F), ScreenUtil.dip2px(1.0F), textWidth, height);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // This centres the font's box vertically in the rectangle. Example: rect top 1, bottom 18,
        // font top -12, bottom 3 gives (1+18-3+12)/2 = 14.
        baselineY = (int) ((rect.top + rect.bottom - fontMetricsInt.bottom - fontMetricsInt.top) / 2F);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // 不支持颜色滤镜
    }

    /**
     * Defaults are filled type, 18dp height, 11dp text size and 1dp paddings, all already
     * converted to pixels; colours stay 0 unless assigned.
     */
    public static class DrawableBuilder {
        private int type = FILL_TYPE;
        private int strokeColor;
        private int fillColor;
        private int textColor;
        private int height = ScreenUtil.dip2px(18.0F);
        private int textSize = ScreenUtil.dip2px(11.0F);
        private int horizontalPadding = ScreenUtil.dip2px(1.0F);
        private int verticalPadding = ScreenUtil.dip2px(1.0F);
        private String text;

        public DrawableBuilder setText(String text) {
            this.text = text;

            return this;
        }

        /**
         * Text must be set before build, because the constructor measures it immediately.
         */
        public ListTitleTagDrawable build() {
            return new ListTitleTagDrawable(this);
        }

    }
}
