package com.cylavik.im.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Gray-scale helpers for avatars: a loaded drawable is turned into gray levels, then back into a
 * bitmap that an ImageView can show.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Draws the drawable at its own size (1x1 when it has none) with the saturation removed.
     */
    public static Bitmap k2Gray(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap source;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            source = ((BitmapDrawable) drawable).getBitmap();
        } else {
            source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(source, 0, 0, paint);
        return gray;
    }

    /**
     * Returns a bitmap of the gray image for the view: a mutable ARGB_8888 copy, or null for null.
     */
    public static Bitmap gray2Bitmap(Bitmap gray) {
        if (gray == null) {
            return null;
        }
        return gray.copy(Bitmap.Config.ARGB_8888, true);
    }
}
