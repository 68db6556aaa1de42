package com.torsavex.awesome.pay.sdk.util;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

public class BarcodeEncoder {

    /**
     * Converts a ZXing bit matrix into an opaque ARGB_8888 bitmap of the same size, one bitmap
     * pixel per matrix module, with set bits black and clear bits white.
     */
    public Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        int colorWhite = 0xffffffff;
        int colorBlack = 0xff000000;

        for (int y = 0; y < height; y++) {
            // Pixels are stored row-major, so the cell (x, y) lands at y * width + x; for a
            // 200-wide matrix, (5, 2) is index 405.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // 若该区域对应位图上的点为true,则设置为黑（qrcode）否则为白色（背景）
                pixels[offset + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        /*
         * public void setPixels (int[] pixels, int offset, int stride,
         *                        int x, int y, int width, int height)
         * 参数：pixels : 包含位图颜色的数组 ( must be at least <code>offset + (height - 1) * stride + width</code> in length)
         *      offset : 在颜色数组中开始读取的偏移(读取颜色数组的开始位置)
         *      stride : 跨越每行读取的颜色个数 ( must be >= width or <= -width)
         *      x, y : 位图中的起始点坐标 ( x+width must be <= bitmap width; y+height must be <= bitmap height)
         *      width : 每行读取的像素个数
         *      height : 读取的行数
         */
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the rows are packed with no gaps, which meets the rule that
        // stride must be at least width.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height); // 位图的宽和高对于二维码的size
        return bitmap;
    }

}
