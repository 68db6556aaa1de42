/*
 * Converts dp to pixels and keeps the screen size and status-bar height in static fields. Once
 * found, each value is reused for every later call and context in the process.
 */
package tech.cylavik.com.aqvideo2record.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {

    private static final float SCALE_VALUE = 0.5f;

    private static final Point SCREEN_SIZE = new Point();
    private static int STATUS_BAR_HEIGHT = -1;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dip2px( Context context, float dpValue) {
        final float scale = getDisplayMetrics(context).density;
        return (int) (dpValue * scale + SCALE_VALUE);
    }

    private static DisplayMetrics getDisplayMetrics( Context context) {
        final Resources resources = context.getApplicationContext().getResources();
        return resources.getDisplayMetrics();
    }

    public static Point getScreenSize( Context context) {
        // Returns the cache only once both sides are nonzero; until then, every call asks the
        // WindowManager again.
        if (SCREEN_SIZE.x != 0 && SCREEN_SIZE.y != 0) {
            return SCREEN_SIZE;
        }

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics dm = new DisplayMetrics();

            final Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(dm);
                final int width = dm.widthPixels;
                final int height = dm.heightPixels;
                // While the cache is still zero, any positive size is stored. The size read on the
                // first success is then returned on later calls, even if the orientation has
                // changed since.
                if (width * height > 0 && (width > SCREEN_SIZE.x || height > SCREEN_SIZE.y)) {
                    SCREEN_SIZE.set(width, height);
                }
            }
        }

        return SCREEN_SIZE;
    }

    public static int getStatusBarHeight( Context context) {
        // -1 marks "not looked up yet". If the system resource is absent, -1 stays, is returned,
        // and the lookup is repeated on the next call.
        if (STATUS_BAR_HEIGHT == -1) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                STATUS_BAR_HEIGHT = context.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return STATUS_BAR_HEIGHT;
    }
}
