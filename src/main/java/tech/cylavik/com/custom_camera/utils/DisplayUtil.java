/*
 * Screen-related helpers: dp-to-pixel conversion, plus the screen size and status bar height, each
 * cached in a static field after the first successful read. The cached Point is shared and
 * returned directly, so callers that mutate it change it for every later caller.
 */
package tech.cylavik.com.custom_camera.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {

    private static final Point SCREEN_SIZE = new Point();
    private static final float SCALE_VALUE = 0.5f;
    // -1 表示尚未读取
    private static int STATUS_BAR_HEIGHT = -1;

    /**
     * dp转pix
     * @param context
     * @param px
     * @return
     */
    public static int dip2px(Context context, float px) {
        final float scale = getDisplayMetrics(context).density;
        // Adding 0.5 rounds to nearest before truncation; e.g. 10 dp at density 2.75 gives 27.5 +
        // 0.5, so 28.
        return (int) (px * scale + SCALE_VALUE);
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getApplicationContext().getResources()
                .getDisplayMetrics();
    }

    public static Point getScreenSize(Activity context) {
        // Once both sides are non-zero the cache is returned without querying the WindowManager
        // again.
        if (SCREEN_SIZE.x != 0 && SCREEN_SIZE.y != 0)
            return SCREEN_SIZE;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(metrics);
                int w = metrics.widthPixels;
                int h = metrics.heightPixels;
                // Only a positive area is stored, so a failed read leaves the cache at 0 and a
                // later call tries again.
                if (w * h > 0 && (w > SCREEN_SIZE.x || h > SCREEN_SIZE.y)) {
                    SCREEN_SIZE.set(w, h);
                }
            }
        }
        return SCREEN_SIZE;
    }

    public static int getStatusBarHeight(Context context){
        if(STATUS_BAR_HEIGHT == -1){
            // If the system dimen is not found the field stays -1, so -1 is returned and the
            // lookup repeats next time.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                STATUS_BAR_HEIGHT = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return STATUS_BAR_HEIGHT;
    }
}
