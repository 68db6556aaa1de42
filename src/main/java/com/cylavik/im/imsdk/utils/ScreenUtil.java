/*
 * Converts dp to pixels and reads the screen width in pixels, in both cases from display metrics.
 * dip2px goes through a single shared instance, while getScreenWidth is static and takes an
 * optional Context.
 */
package com.cylavik.im.imsdk.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and dp conversion for the chat screens.
 */
public class ScreenUtil {

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int dip2px(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast truncates: at density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // A null context falls back to the system resources instead of throwing.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics().widthPixels;
    }
}
