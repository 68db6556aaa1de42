/*
 * Replaces a run of text with the same text drawn over a rounded rectangle filled with a linear
 * gradient. getSize reserves the text width plus one radius on each side. draw paints the
 * rectangle, clears the shader, then draws the text inset by 1dp plus the radius and raised by
 * 1.5dp. The vertical insets depend on the large flag and on whether the device manufacturer
 * matches one of the two names checked in the constructor.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;

public class RoundBackgroundSpan extends ReplacementSpan {

    private int color; // 绘制的背景的颜色
    private float radius; // 绘制背景的矩形的圆角度数
    private int[] gradientColors;
    private boolean large;
    /**
     * True only for an exact match with the two manufacturer strings in the constructor. It
     * removes the top inset and uses smaller bottom offsets.
     */
    private boolean isHuaweiDevice;

    public RoundBackgroundSpan(int[] gradientColors, int color, float r, boolean isLarge) {
        super();
        this.color = color;
        radius = r;
        this.gradientColors = gradientColors;
        this.large = isLarge;
        String manufacturer = DeviceUtil.getManufacturer();
        isHuaweiDevice = manufacturer.equals("HUAWEI") || manufacturer.equals("HONOR");
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // For example, on a non-matching device with large false, the box starts 2.5dp below top
        // and ends 2dp above bottom. On a matching device with large true, it starts at top and
        // ends 3dp above bottom.
        float topVerticalGradient = !isHuaweiDevice ? top + ScreenUtil.dip2px(2.5f) : top;
        float bottomOffset = isHuaweiDevice ? (large ? 3f : 0.5f) : (large ? 3.5f : 2f);
        // This is the absolute right edge: x plus text width plus 2dp plus both radii, which is
        // 2dp beyond the width reported by getSize.
        float verticalWidth = paint.measureText(text, start, end) + x + ScreenUtil.dip2px(2) + radius * 2;
        float verticalHeight = bottom - ScreenUtil.dip2px(bottomOffset);
        RectF rect = new RectF(x, topVerticalGradient, verticalWidth, verticalHeight);
        // The shader overrides this color for the fill; once the shader is cleared, the color is
        // what the text is drawn with.
        paint.setColor(color);
        // The gradient runs from the top-left to the bottom-right corner, with the colors evenly
        // spaced because no positions are given.
        Shader shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, gradientColors, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setShader(null);
        canvas.drawText(text, start, end, x + ScreenUtil.dip2px(1) + radius, y - ScreenUtil.dip2px(1.5f), paint);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The sum is truncated to int, so a width of 40.7 reserves 40 pixels.
        return (int) (paint.measureText(text, start, end) + 2 * radius);
    }

}
