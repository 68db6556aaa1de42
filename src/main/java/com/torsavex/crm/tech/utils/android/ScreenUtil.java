/*
 * Reads screen size and density from the context's display metrics on every call and converts dp
 * to pixels; dp2px gives the same result as dip2px.
 */
package com.torsavex.crm.tech.utils.android;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion read from the given context's display metrics.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds the value: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, which the
        // cast truncates to 26.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
