/*
 * Provides the sample-size calculation and the callback interface that the two download runnables
 * in this package use to downscale and deliver images.
 */
package com.torsavex.awesome.utils.android;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

/**
 * 图片处理工具类
 */
public final class ImageUtil {

    /**
     * 私有构造函数，防止实例化
     *
     * @throws Error 如果试图实例化此类
     */
    private ImageUtil() {
        throw new AssertionError();
    }

    /**
     * 计算图片采样率
     * 根据目标宽高计算合适的采样率，用于压缩图片
     *
     * @param options 包含图片尺寸信息的BitmapFactory.Options
     * @param reqWidth 目标宽度
     * @param reqHeight 目标高度
     * @return 计算得到的采样率
     */
    public static int calculateInSampleSize(@NonNull BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (reqWidth > 0 && reqHeight > 0) {
            int height = options.outHeight;
            int width = options.outWidth;
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;
                // Doubles the factor while the half-size divided by it still meets both targets.
                // For a 4000x3000 image and a 1000x750 target, the halves are 2000x1500 and the
                // factor goes 1 to 2 to 4; then 375 is below 750, so 4 is returned and the result
                // is 1000x750.
                while ((halfHeight / inSampleSize >= reqHeight) && (halfWidth / inSampleSize >= reqWidth)) {
                    inSampleSize *= 2;
                }
            }
        }
        return inSampleSize;
    }

    /**
     * 异步获取网络图片的回调接口
     * 用于处理从网络异步加载图片的回调
     *
     * @param <Bitmap> 图片类型
     */
    public interface OnCallbackListener<Bitmap> {
        void onCallback(Bitmap bitmap);
    }
}
