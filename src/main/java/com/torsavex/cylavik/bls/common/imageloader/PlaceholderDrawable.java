/*
 * Empty-state drawable that fills its bounds with a solid color and draws a placeholder bitmap
 * centered over it. setBounds recomputes the centered target rectangle and shrinks the bitmap,
 * aspect ratio kept, when it does not fit. draw paints the background and then the bitmap with one
 * paint, so alpha and color filters affect both.
 */
package com.torsavex.cylavik.bls.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torsavex.cylavik.bls.common.R;

public class PlaceholderDrawable extends Drawable {

    private final Paint paint;
    private final RectF roundRect;
    private final Rect viewRect;
    private final Bitmap placeholderBitmap;
    private final Rect bitmapRect;
    private final Rect destRect;
    private int cornerRadius;


    /**
     * This form uses a fixed color and the default list placeholder; the three-argument form takes
     * both as parameters.
     */
    public PlaceholderDrawable(Context context) {
        viewRect = new Rect();
        roundRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0XFFF6FAFD);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.cylavik_zhanwei_liebiao_new);
        // A 1x1 bitmap is used when the resource yields no drawable, so the sizing code always has
        // a bitmap to measure.
        if (bitmapDrawable == null) {
            placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else {
            placeholderBitmap = bitmapDrawable.getBitmap();
        }
        bitmapRect = new Rect(0, 0, placeholderBitmap.getWidth(), placeholderBitmap.getHeight());
        destRect = new Rect();
    }

    public PlaceholderDrawable(Context context, int color,int resId) {
        viewRect = new Rect();
        roundRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(resId);
        if (bitmapDrawable == null) {
            placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else {
            placeholderBitmap = bitmapDrawable.getBitmap();
        }
        bitmapRect = new Rect(0, 0, placeholderBitmap.getWidth(), placeholderBitmap.getHeight());
        destRect = new Rect();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        viewRect.set(left, top, right, bottom);
        roundRect.set(viewRect);

        int l, t, r, b;
        // Example: a 100x60 bitmap in a 300x200 view gives 100,70 to 200,130, so it is drawn at
        // natural size.
        l = viewRect.width() / 2 - bitmapRect.width() / 2;
        r = viewRect.width() / 2 + bitmapRect.width() / 2;
        t = viewRect.height() / 2 - bitmapRect.height() / 2;
        b = viewRect.height() / 2 + bitmapRect.height() / 2;

        float w = bitmapRect.width();
        float h = bitmapRect.height();

        // Scaling happens only when the centered bitmap would touch or pass an edge, and it
        // shrinks along whichever side fills the view first.
        if (l <= 0 || t <= 0) {
            float bitmapProportion = bitmapRect.width() / (float) bitmapRect.height();
            float viewProportion = viewRect.width() / (float) viewRect.height();
            // Example: a 400x100 bitmap in a 200x200 view has ratio 4 against 1, and 400 exceeds
            // 200, so it becomes 200x50 placed at 0,75 to 200,125.
            if (bitmapProportion > viewProportion) {
                if (bitmapRect.width() > viewRect.width()) {
                    w = viewRect.width();
                    h = (viewRect.width() / (float) bitmapRect.width()) * bitmapRect.height();
                }
            } else {
                if (bitmapRect.height() > viewRect.height()) {
                    h = viewRect.height();
                    w = (viewRect.height() / (float) bitmapRect.height()) * bitmapRect.width();
                }
            }
            l = (int) (viewRect.width() / 2 - (w / 2));
            r = (int) (viewRect.width() / 2 + (w / 2));
            t = (int) (viewRect.height() / 2 - (h / 2));
            b = (int) (viewRect.height() / 2 + (h / 2));
        }
        destRect.set(l, t, r, b);
    }

    @Override
    public void draw(Canvas canvas) {
        if (cornerRadius > 0) {
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRect(viewRect, paint);
        }
        // Drawn after the background so the bitmap sits on top of the fill.
        canvas.drawBitmap(placeholderBitmap, bitmapRect, destRect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever alpha or filter is set.
        return PixelFormat.TRANSLUCENT;
    }
}
