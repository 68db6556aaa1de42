/*
 * Converts dp to pixels with the display density of the shared context from Common; the cast
 * truncates, so 3 dp at density 2.75 is 8.25 and gives 8 px.
 */
package com.torsavex.beetle.mp.bsl.utils;

import com.torsavex.awesome.common.base.Common;

public class ScreenUtils {

    private ScreenUtils() {
        throw new AssertionError();
    }

    /**
     * Convert Dp to Pixel
     */
    public static int dpToPx(int dp) {
        float density = Common.getInstance().getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

}
