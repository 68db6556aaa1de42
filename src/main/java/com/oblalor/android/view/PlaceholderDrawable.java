/*
 * Paints a placeholder: a filled rectangle, rounded when a corner radius is set, in the paint's
 * colour, with a bitmap centred on top and scaled down to fit when it is larger than the bounds.
 * The constructors load the bitmap and colour. setBounds precomputes the fill and bitmap
 * destination rectangles, and draw only replays them, so setBounds must run before any draw. One
 * Paint serves both the fill and the bitmap, so setAlpha and setColorFilter affect both.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.oblalor.android.haoche_c.R;

public class PlaceholderDrawable extends Drawable {
    /**
     * Source bitmap, never null, because a missing drawable is replaced by a 1x1 bitmap.
     */
    private final Bitmap bitmap;
    /**
     * Whole-bitmap source rectangle, also used as the bitmap's natural size when fitting it into
     * the bounds.
     */
    private final Rect bitmapRect;
    private final Rect boundsRect = new Rect();
    private final Rect destRect;
    private final Paint paint = new Paint();
    private final RectF roundRect = new RectF();
    /**
     * A value of 0 or less draws square corners.
     */
    private int cornerRadius;

    public PlaceholderDrawable(Context context) {
        this.paint.setAntiAlias(true);
        this.paint.setColor(-591107);
        // The resource must be a BitmapDrawable or the cast throws; a null result falls back to a
        // 1x1 bitmap so the size rectangle below stays valid.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.cylavik_zhanwei_liebiao_new);
        if (bitmapDrawable == null) {
            this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else {
            this.bitmap = bitmapDrawable.getBitmap();
        }
        this.bitmapRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        this.destRect = new Rect();
    }

    /**
     * Works like the one-argument constructor, but the caller chooses the fill colour and the
     * drawable resource.
     */
    public PlaceholderDrawable(Context context, int color, int drawableRes) {
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(drawableRes);
        if (bitmapDrawable == null) {
            this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else {
            this.bitmap = bitmapDrawable.getBitmap();
        }
        this.bitmapRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        this.destRect = new Rect();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Destination coordinates come from the bounds' width and height alone, so they are measured
     * from the canvas origin rather than from left and top; a bitmap that fits keeps its size and
     * is centred.
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.boundsRect.set(left, top, right, bottom);
        this.roundRect.set(this.boundsRect);
        int width = (this.boundsRect.width() / 2) - (this.bitmapRect.width() / 2);
        int width2 = (this.boundsRect.width() / 2) + (this.bitmapRect.width() / 2);
        int height = (this.boundsRect.height() / 2) - (this.bitmapRect.height() / 2);
        int height2 = (this.boundsRect.height() / 2) + (this.bitmapRect.height() / 2);
        float width3 = (float) this.bitmapRect.width();
        float height3 = (float) this.bitmapRect.height();
        // 图片放不下时按比例缩小并重新居中
        if (width <= 0 || height <= 0) {
            // The bitmap is scaled against its limiting side: an aspect ratio wider than the
            // bounds fits the width, otherwise the height. Example: bounds 100x50 and bitmap 80x80
            // overflow in height, ratio 1 is below 2, so height becomes 50 and width 50/80*80 =
            // 50, giving a destination of (25, 0, 75, 50).
            if (((float) this.bitmapRect.width()) / ((float) this.bitmapRect.height()) > ((float) this.boundsRect.width()) / ((float) this.boundsRect.height())) {
                if (this.bitmapRect.width() > this.boundsRect.width()) {
                    width3 = (float) this.boundsRect.width();
                    height3 = (((float) this.boundsRect.width()) / ((float) this.bitmapRect.width())) * ((float) this.bitmapRect.height());
                }
            } else if (this.bitmapRect.height() > this.boundsRect.height()) {
                height3 = (float) this.boundsRect.height();
                width3 = (((float) this.boundsRect.height()) / ((float) this.bitmapRect.height())) * ((float) this.bitmapRect.width());
            }
            // Recentres on the possibly scaled size; the bounds are halved in integers first, so
            // odd sizes lose half a pixel.
            width = (int) (((float) (this.boundsRect.width() / 2)) - (width3 / 2.0f));
            width2 = (int) (((float) (this.boundsRect.width() / 2)) + (width3 / 2.0f));
            height = (int) (((float) (this.boundsRect.height() / 2)) - (height3 / 2.0f));
            height2 = (int) (((float) (this.boundsRect.height() / 2)) + (height3 / 2.0f));
        }
        this.destRect.set(width, height, width2, height2);
    }

    /**
     * Fills the background first so the bitmap is painted over it, both with the same paint.
     */
    @Override
    public void draw(Canvas canvas) {
        if (this.cornerRadius > 0) {
            canvas.drawRoundRect(this.roundRect, (float) this.cornerRadius, (float) this.cornerRadius, this.paint);
        } else {
            canvas.drawRect(this.boundsRect, this.paint);
        }
        canvas.drawBitmap(this.bitmap, this.bitmapRect, this.destRect, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
