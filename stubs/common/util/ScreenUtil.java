// Stand-in for common.util.ScreenUtil of the older base library, written from its caller NativeSaleFragment
// (com.oblalor.android.haoche_c.ui.sell): dp2px(dp) gives the pixel margins around each sale picture. Local work through
// the build's common.utils.UiUtils.
package common.util;

import common.utils.UiUtils;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** dp in pixels for the current screen. */
    public static int dp2px(float dp) {
        return UiUtils.dp2px(dp);
    }
}
