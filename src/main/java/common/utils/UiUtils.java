/*
 * Converts dp to pixels with the application context's display density, rounding to nearest;
 * dip2px and dp2px only call dpToPx.
 */
package common.utils;

import android.content.Context;

import common.base.Common;

public class UiUtils {
    private static final Context context = Common.getInstance().getContext();

    public static int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28 after truncation.
        return (int) (dp * scale + 0.5F);
    }

    /**
     * Same as dpToPx.
     */
    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * Same as dpToPx.
     */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }
}
