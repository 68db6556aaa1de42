/*
 * Static helpers for map navigation: a planar coordinate conversion whose result, per its doc, is
 * in the GCJ-02 system, and a check for whether a package is installed.
 */
package com.oblalor.android.component.map_navigation.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oblalor.android.utils.DLog;

import java.util.ArrayList;
import java.util.List;

public class MapNavigationUtils {

    /**
     * 经纬度坐标转换
     *
     * @param lat_b 终点的纬度
     * @param lon_b 终点的经度
     * @return 返回值是火星坐标系中的坐标
     */
    public static double[] convertCoordinates(double lat_b, double lon_b) {
        // Shifts the input by fixed offsets and converts it to a radius and angle. It adds small
        // sine and cosine corrections to each, then converts back to Cartesian form. The result
        // holds longitude at index 0 and latitude at index 1, the reverse of the parameter order.
        double[] result = new double[2];
        double x_pi = 52.35987755982988;
        double x = lon_b - 0.0065;
        double y = lat_b - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        double lon = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        result[0] = lon;
        result[1] = lat;

        return result;
    }

    /**
     * 检查手机是否安装了某个软件
     *
     * @param context     context
     * @param packageName 在app中的包名
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Lists every installed package and compares names exactly. If the listing throws, the
        // error is logged and the list treated as empty, so the method returns false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = null;
        try {
            pinfo = pm.getInstalledPackages(0);
        } catch (Exception e) {
            DLog.d("MapNavigationUtils", e.getMessage());
        }
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }

}
