/*
 * Draws a loading placeholder: a solid background, square or rounded, with a bitmap centered on
 * it. The bitmap keeps its own size when it fits, or is shrunk with its aspect ratio kept when it
 * would reach the edges. Either constructor loads the bitmap once. setBounds works out the
 * background rectangles and the bitmap's target rectangle, and draw only paints from those, so
 * bounds must be set before the first draw.
 */
package com.torsavex.cylavik.bls.common.base.imageloader;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.base.R;

/**
 * 过渡占位显示用
 */
public class PlaceholderDrawable extends Drawable {
    private final Rect bounds = new Rect();
    private final RectF roundBounds = new RectF();
    /**
     * One paint serves both the background and the bitmap, so setAlpha and setColorFilter fade or
     * tint both; its color fills only the background.
     */
    private final Paint paint = new Paint();
    private final Bitmap bitmap;
    /**
     * Covers the whole bitmap; its size drives the centering math in setBounds.
     */
    private final Rect srcRect;
    private final Rect destRect;

    //边框圆角
    private int cornerRadius;

    public PlaceholderDrawable(@NonNull Context context) {
        paint.setAntiAlias(true);
        paint.setColor(0xFFF6FAFD);
        // The resource must be a bitmap image, or the cast throws; a null result falls back to a
        // 1x1 bitmap so the size math still has a source to work with.
        BitmapDrawable src = (BitmapDrawable) context.getResources().getDrawable(R.drawable.cylavik_zhanwei_liebiao_new);
        if (src == null) {
            this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else{
            this.bitmap = src.getBitmap();
        }
        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        destRect = new Rect();
    }

    public PlaceholderDrawable(@NonNull Context context, int bgColor, int imgResId) {
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        BitmapDrawable src = (BitmapDrawable) context.getResources().getDrawable(imgResId);
        if (src == null) {
            this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        } else{
            this.bitmap = src.getBitmap();
        }
        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        destRect = new Rect();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Rounded corners apply only for a positive radius; zero or a negative radius draws a
        // plain rectangle.
        if (cornerRadius > 0) {
            canvas.drawRoundRect(roundBounds, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRect(bounds, paint);
        }

        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
    }


    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        bounds.set(left, top, right, bottom);
        roundBounds.set(bounds);

        // Example: bounds 200x100 and a 40x20 bitmap give l=80 and t=40, both positive, so the
        // bitmap keeps its size at (80,40,120,60). The offsets come from width and height alone
        // and are measured from the origin.
        int l = bounds.width() / 2 - srcRect.width() / 2;
        int r = bounds.width() / 2 + srcRect.width() / 2;
        int t = bounds.height() / 2 - srcRect.height() / 2;
        int b = bounds.height() / 2 + srcRect.height() / 2;

        float w = srcRect.width();
        float h = srcRect.height();
        // Example: bounds 100x100 and a 200x100 bitmap give l=-50. The bitmap's ratio is wider (2
        // > 1) and it is wider than the bounds, so w=100 and h=50, and the result is
        // (0,25,100,75).
        if (!(l > 0 && t > 0)) {
            // 图片超出区域时按比例缩小并居中
            if (((float) srcRect.width()) / srcRect.height() > ((float) bounds.width()) / bounds.height()) {
                if (srcRect.width() > bounds.width()) {
                    w = bounds.width();
                    h = srcRect.height() * (((float) bounds.width()) / srcRect.width());
                }
            } else {
                if (srcRect.height() > bounds.height()) {
                    h = bounds.height();
                    w = srcRect.width() * (((float) bounds.height()) / srcRect.height());
                }
            }

            l = (int) (bounds.width() / 2 - w / 2);
            r = (int) (bounds.width() / 2 + w / 2);
            t = (int) (bounds.height() / 2 - h / 2);
            b = (int) (bounds.height() / 2 + h / 2);
        }

        destRect.set(l, t, r, b);
    }
}
