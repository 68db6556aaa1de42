/*
 * Converts dp to pixels with the screen density, adding 0.5 before truncating: 3 dp at density 1.5
 * gives 4.5 + 0.5 = 5.
 */
package com.chinaums.mposplugin;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil2 {

    private DensityUtil2() {
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
