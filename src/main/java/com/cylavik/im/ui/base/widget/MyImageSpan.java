/*
 * Centers an inline image vertically on the surrounding text. getSize widens the line's font
 * metrics to fit the drawable centered on the text midline, and draw translates to that same
 * offset before painting. Both use the height of the drawable's current bounds.
 */
package com.cylavik.im.ui.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 实现TextView中的图片和文字在高度上居中
 */

public class MyImageSpan extends ImageSpan {
    public MyImageSpan(Context context, int resourceId) {

        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        float fontHeight = rect.height();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        if (fm != null) {
            // The midline is the average of ascent and descent; with ascent -28, descent 8 and a
            // 40 px drawable, ascent becomes -10 - 20 = -30 and descent becomes -30 + 40 = 10.
            fm.ascent = fm.top = (int) ((fontMetrics.descent + fontMetrics.ascent)/2 - fontHeight / 2);
            fm.descent = fm.bottom = (int) (fm.ascent + fontHeight);
        }
        // The drawable's right bound is returned as the span width.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = d.getBounds().height();
        canvas.translate(x, y + (fontMetrics.descent + fontMetrics.ascent)/2 - fontHeight / 2);
        d.draw(canvas);
        canvas.restore();
    }
}
