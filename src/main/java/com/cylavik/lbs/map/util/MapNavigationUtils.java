/*
 * Shifts a point by fixed offsets, applies small sine and cosine corrections in polar form, and
 * returns it as {longitude, latitude}. For example, (0.006, 0.0065) maps to (0, 0).
 */
package com.cylavik.lbs.map.util;

public class MapNavigationUtils {

    public static double[] convertCoordinate(double lat, double lng) {
        double[] param = new double[2];
        double x = lat - 0.006;
        double y = lng - 0.0065;
        // 52.35987755982988 = PI * 3000 / 180
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(x * 52.35987755982988);
        double theta = Math.atan2(x, y) - 0.000003 * Math.cos(y * 52.35987755982988);
        double xp = z * Math.cos(theta);
        double yp = z * Math.sin(theta);
        param[0] = xp;
        param[1] = yp;

        return param;
    }

}
