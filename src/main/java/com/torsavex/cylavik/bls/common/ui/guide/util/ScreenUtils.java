/*
 * Converts dp to pixels; adding 0.5 rounds to nearest, so 3 dp at density 1.5 gives 5.
 */
package com.torsavex.cylavik.bls.common.ui.guide.util;

import android.content.Context;

/**
 * dp conversion for the guide layers.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
