// Stand-in for AndroidUtilCode's ScreenUtils (shrunk member name as the app calls it), written from its caller:
// a() is the screen width in pixels (MyVipFragment sizes its cards from it).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int a() {
        if (f.app() != null) {
            WindowManager wm = (WindowManager) f.app().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Point point = new Point();
                wm.getDefaultDisplay().getRealSize(point);
                return point.x;
            }
        }
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
