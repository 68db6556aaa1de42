package com.torsavex.awesome.pay.base.baseui.systembar;

import android.graphics.Color;

public class ColorUtils {
    public static int lastLuminance;

    public static int luminance(int color) {
        // The weights add up to 128, so the shift keeps the result in 0 to 255: white gives 255,
        // pure red gives 9690 >> 7 = 75.
        return (Color.blue(color) * 15 + Color.green(color) * 75 + Color.red(color) * 38) >> 7;
    }

    public static boolean isLight(int color) {
        // True for luminance 127 and above; Color.TRANSPARENT gives 0, so it counts as dark.
        return luminance(color) >= 127;
    }
}
