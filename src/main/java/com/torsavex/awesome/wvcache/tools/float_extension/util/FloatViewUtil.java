/*
 * Returns the screen width and height in pixels from the default display. The size is measured
 * once and cached in a static Point that both methods share.
 */
package com.torsavex.awesome.wvcache.tools.float_extension.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class FloatViewUtil {

  private static Point screenSize;

  public static int getScreenWidth(Context context) {
    // The first call to either method fills the cache, and later calls reuse it without reading
    // the display again, so the context argument only matters on that first call.
    if (screenSize == null) {
      screenSize = new Point();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getSize(screenSize);
    }
    return screenSize.x;
  }

  public static int getScreenHeight(Context context) {
    if (screenSize == null) {
      screenSize = new Point();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getSize(screenSize);
    }
    return screenSize.y;
  }

}
