/*
 * Converts BD-09 coordinates to GCJ-02 by removing fixed offsets, then shrinking the radius and
 * angle in polar form by small sine and cosine terms.
 */
package com.torsavex.cylavik.mp.lbs.map;

public class MapNavigationUtils {

    public static double[] convertBd09ToGcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double[] d = new double[2];
        // The output order is longitude then latitude, the reverse of the parameter order.
        d[0] = z * Math.cos(theta);
        d[1] = z * Math.sin(theta);
        return d;
    }

}
