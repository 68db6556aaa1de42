/*
 * Draws an image span centred on the text's vertical middle rather than on its baseline.
 */
package com.oblalor.android.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 自定义ImageSpan使其文字垂直居中
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The offset is the midpoint of the ascent and descent lines minus half the image height.
        // For example, y 100, ascent -30, descent 8 and image bottom 40 give 89 - 20 = 69.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
