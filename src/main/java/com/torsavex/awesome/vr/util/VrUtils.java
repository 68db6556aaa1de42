package com.torsavex.awesome.vr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.math.BigDecimal;

/**
 * Size and unit helpers of the VR photo views.
 */
public final class VrUtils {

    private VrUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Bytes the bitmap holds, 0 for null or a recycled bitmap.
     */
    public static long getBitmapByteCount(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        return bitmap.getAllocationByteCount();
    }

    /**
     * Largest power-of-two sample size that keeps the decoded image (size read into options by a
     * bounds-only decode) at least reqWidth x reqHeight.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * value / total rounded half-up to scale decimal places; 0 when total is not positive.
     */
    public static float toRatio(float value, int total, int scale) {
        if (total <= 0) {
            return 0f;
        }
        return new BigDecimal(value / total).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
