// Stand-in for the Megvii MegLive face-verification SDK: dp to px.
package com.megvii.meglive_sdk.utils;

import android.content.Context;

public class DensityUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
