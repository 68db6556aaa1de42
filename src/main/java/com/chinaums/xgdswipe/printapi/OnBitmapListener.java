/*
 * Callback that receives a bitmap once it is ready.
 */
package com.chinaums.xgdswipe.printapi;

import android.graphics.Bitmap;

public interface OnBitmapListener {

    void onBitmap(Bitmap bitmap);
}
