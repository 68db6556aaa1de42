/*
 * Turns a ZXing bit matrix into an opaque ARGB bitmap, drawing set modules black and clear ones
 * white.
 */
package com.cylavik.im.paysdk.paybase.util;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

public class BarcodeEncoder {

    public Bitmap toBitmap(BitMatrix matrix) {
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        // Pixels are stored row by row: with width 10, cell x=3, y=2 lands at index 23.
        int offset = y * width;
        for (int x = 0; x < width; x++) {
          pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
      }
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      return bitmap;
    }
}
