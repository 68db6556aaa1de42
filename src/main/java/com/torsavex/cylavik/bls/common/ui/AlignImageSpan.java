/*
 * Draws a drawable inline in text and reserves line height for it under a vertical alignment: the
 * framework's bottom and baseline, plus this class's top and center. getSize enlarges the font
 * metrics it is passed so the line is tall enough for the drawable. draw then shifts the canvas so
 * the drawable sits at the matching place between the line's top and bottom. Drawing is skipped
 * when a bitmap-backed drawable's bitmap is already recycled.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class AlignImageSpan extends ImageSpan {

    /**
     * ALIGN_CENTER declared here hides any inherited field of that name, so within this class it
     * means 4.
     */
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_CENTER = 4;

    /**
     * A weak reference, so the drawable can still be collected; getCachedDrawable fetches it again
     * once the reference is cleared.
     */
    private WeakReference<Drawable> cachedDrawable;

    public AlignImageSpan(Drawable drawable) {
        this(drawable, ALIGN_CENTER);
    }

    /**
     * Returns the cached drawable, or calls getDrawable and caches the result when nothing is
     * cached or the reference has been cleared.
     */
    private Drawable getCachedDrawable() {
        Drawable dr;
        if (cachedDrawable != null) {
            dr = cachedDrawable.get();
        } else {
            dr = null;
        }
        if (dr == null) {
            dr = getDrawable();
            cachedDrawable = new WeakReference<>(dr);
        }
        return dr;
    }

    public AlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // bitmap已被回收时不绘制
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            if (bd.getBitmap() != null && bd.getBitmap().isRecycled()) {
                return;
            }
        }

        // transY becomes the drawable's top edge, where top and bottom bound the line and y is the
        // baseline.
        int transY = 0;
        switch (mVerticalAlignment) {
            case ALIGN_BOTTOM:
                transY = bottom - rect.height();
                break;
            case ALIGN_BASELINE:
                transY = y - rect.height();
                break;
            case ALIGN_TOP:
                transY = top;
                break;
            case ALIGN_CENTER:
                // Centers the drawable within the whole line: with top=0, bottom=50 and a drawable
                // 30 high, heightDiff is 10 and the drawable spans 10 to 40.
                int heightDiff = (bottom - top - rect.height()) / 2;
                transY = top + heightDiff;
                break;
            // Unknown alignment values fall back to bottom alignment.
            default:
                transY = bottom - rect.height();
                break;
        }
        // save and restore keep the translation from affecting anything drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the right edge of the drawable's bounds as the span's advance width. When fm is
     * given, its values are rewritten relative to the baseline, with negative values above it, so
     * the line grows to fit. Fields that a branch does not set keep the values the caller passed.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            // These metrics are floats but fm takes ints, so each result is truncated toward zero.
            Paint.FontMetrics metrics = paint.getFontMetrics();
            //使top为baseline之上的第一条分割线，
            float heightDiff1 = metrics.top - metrics.ascent;
            //使bottom为baseline之下的第一条分割线
            float heightDiff2 = metrics.bottom - metrics.descent;
            //字体的高度
            float fontHeight = metrics.descent - metrics.ascent;
            //drawable需要的高度
            int drawableHeight = rect.height();
            switch (mVerticalAlignment) {
                case ALIGN_BASELINE:
                    //drawable从baseline处对齐
                    fm.ascent = -drawableHeight;
                    fm.top = (int) (-drawableHeight + heightDiff1);
                    break;
                case ALIGN_BOTTOM:
                    //drawable从descent处对齐
                    float diff3 = metrics.descent - drawableHeight;
                    fm.ascent = (int) diff3;
                    fm.top = (int) (diff3 + heightDiff1);
                    break;
                // Worked case: ascent=-40 and descent=10 give fontHeight=50 and a text center
                // diff4=-15, so a drawable 60 high gets ascent -45 and descent 15.
                // drawableHeight/2 is integer division, so an odd height loses half a pixel.
                case ALIGN_CENTER:
                    //使drawable的中心和文字内容的中心对齐
                    float diff4 = metrics.descent - fontHeight / 2;
                    float ascentDiff = diff4 - drawableHeight / 2;
                    float descentDiff = diff4 + drawableHeight / 2;
                    fm.ascent = (int) ascentDiff;
                    fm.top = (int) (ascentDiff + heightDiff1);
                    fm.descent = (int) descentDiff;
                    fm.bottom = (int) (descentDiff + heightDiff2);
                    break;
                // Only descent and bottom move here, since the drawable hangs down from the text
                // ascent and the space above the baseline stays as it was.
                case ALIGN_TOP:
                    //drawable从ascent处开始对齐
                    float diff5 = metrics.ascent + drawableHeight;
                    fm.descent = (int) diff5;
                    fm.bottom = (int) (diff5 + heightDiff2);
                    break;
                default:
                    float diff6 = metrics.descent - drawableHeight;
                    fm.ascent = (int) diff6;
                    fm.top = (int) (diff6 + heightDiff1);
                    break;
            }
        }
        return rect.right;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }
}
