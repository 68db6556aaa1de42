/*
 * Turns a view's current drawing into a bitmap that fits a given box, and cuts rounded corners
 * into a bitmap by masking. Both return new bitmaps that the caller owns, and captureView only
 * forwards to getViewBitmap.
 */
package com.oblalor.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * 图片工具：截取 View、圆角处理
 */
public class ImageUtil {

    /**
     * 截取 View 的内容，按比例缩放到不超过 maxWidth x maxHeight；失败返回 null
     */
    public static Bitmap getViewBitmap(View view, int maxWidth, int maxHeight) {
        // A view that is not laid out yet has zero size, and createBitmap throws on a zero
        // dimension, so it returns null instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width <= maxWidth && height <= maxHeight) {
                return bitmap;
            }
            // The smaller ratio keeps the aspect ratio and meets both limits; for example, a
            // 1080x1920 view in a 540x540 box gives min(0.5, 0.28125) = 0.28125 and a 303x540
            // bitmap.
            float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
            // Max with 1 keeps a tiny scale from giving a zero size, which createScaledBitmap
            // rejects.
            int w = Math.max(1, (int) (width * scale));
            int h = Math.max(1, (int) (height * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            // createScaledBitmap may hand back the same bitmap, so the source is recycled only
            // when a new one was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        } catch (Exception | OutOfMemoryError e) {
            DLog.debug("ImageUtil", String.valueOf(e.getMessage()));
        }
        return null;
    }

    /**
     * 同 getViewBitmap
     */
    public static Bitmap captureView(View view, int maxWidth, int maxHeight) {
        return getViewBitmap(view, maxWidth, maxHeight);
    }

    /**
     * 返回四角为 radius 圆角的新图；bitmap 为 null 时返回 null
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rect drawn first is the mask; with SRC_IN the source is kept only where the
        // mask has pixels, so the corners stay transparent.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
