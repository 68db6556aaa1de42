/*
 * Snapshots a view through its drawing cache and shrinks the copy to fit a bounding box while
 * keeping its aspect ratio. A null view returns null, and any exception is logged and also yields
 * null.
 */
package com.torsavex.cylavik.bls.common.image;

import android.graphics.Bitmap;
import android.view.View;

import com.torsavex.cylavik.bls.common.utils.DLog;

public class ImageUtil {

    public static Bitmap captureScaled(View view, int width, int height) {
        if (view == null) {
            return null;
        }
        try {
            view.setDrawingCacheEnabled(true);
            // Copies the cached bitmap before the cache is disabled, since disabling it releases
            // the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            int[] hw = computeScaledSize(bitmap.getWidth(), bitmap.getHeight(), width, height);
            return Bitmap.createScaledBitmap(bitmap, hw[0], hw[1], true);
        } catch (Exception e) {
            DLog.d("ImageUtil", e.getMessage());
        }
        return null;
    }

    private static int[] computeScaledSize(int width, int height, int maxWidth, int maxHeight) {
        int w = width;
        int h = height;
        // A source that already fits keeps its own size; images are never scaled up.
        if (width <= maxWidth && height <= maxHeight) {

        } else {
            float scale = (float) width / (float) height;
            // Example: 1000x500 into a 400x400 box gives a scale of 2.0; the box ratio of 1.0 is
            // not larger, so width caps at 400 and height becomes 200.
            if ((float) maxWidth / maxHeight > scale) {
                h = maxHeight;
                w = (int) (maxHeight * scale);
            } else {
                w = maxWidth;
                h = (int) (maxWidth / scale);
            }
        }
        return new int[]{w, h};
    }
}
