/*
 * Holds a window size and a Context in static fields for global access.
 */
package com.torsavex.beetle.mp.etl.toolkit.core;

import android.content.Context;
import android.graphics.Point;

public class ToolkitEnv {
    public static Point windowSize = new Point();

    public static Context context;
}
