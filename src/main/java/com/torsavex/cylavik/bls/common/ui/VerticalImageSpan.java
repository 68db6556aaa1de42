/*
 * Image span that draws its drawable centered vertically on the text line instead of on the
 * baseline or bottom, with an option to move it by only half the centering offset.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * @desc 居中图片
 */
public class VerticalImageSpan extends ImageSpan {

    /**
     * When true, draw shifts the drawable by half of the centering offset.
     */
    boolean halfOffset = false;

    public VerticalImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public VerticalImageSpan(Drawable drawable, int verticalAlignment, boolean halfOffset) {
        super(drawable, verticalAlignment);
        this.halfOffset = halfOffset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // A recycled bitmap is skipped, since drawing one throws on a Canvas.
        Drawable b = getDrawable();
        if (b instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) b).getBitmap();
            if (bitmap != null && bitmap.isRecycled()) {
                return;
            }
        }

        // 使图标与文字垂直居中
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The line center is y plus the average of ascent and descent, minus half the drawable
        // height; e.g. y 100, ascent -40, descent 10 and bounds bottom 30 give 85 - 15 = 70, so
        // the drawable spans 70 to 100.
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2
                - b.getBounds().bottom / 2);
        canvas.save();
        if (halfOffset) {
            canvas.translate(x, transY / 2.0F);
        } else {
            canvas.translate(x, transY);
        }
        b.draw(canvas);
        canvas.restore();
    }
}
