/*
 * Orders Size values by pixel area, reducing the long difference to -1, 0 or 1; for example
 * 1280x720 (921600) sorts before 1920x1080 (2073600).
 */
package com.torsavex.awesome.finance.aqvideo2.camera2;

import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.Comparator;

/**
 * 按面积比较Size
 *
 */
public class CompareSizesByArea implements Comparator<Size> {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int compare(Size lhs, Size rhs) {
        // We cast here to ensure the multiplications won't overflow
        return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                (long) rhs.getWidth() * rhs.getHeight());
    }

}
