/*
 * Holds one private static Point, which starts at (0, 0).
 */
package com.torsavex.awesome.socialize.util;

import android.graphics.Point;

public class DisplayUtil {

    private static final Point displaySize = new Point();
}
