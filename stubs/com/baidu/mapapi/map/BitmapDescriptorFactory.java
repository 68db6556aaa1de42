// Stand-in for the Baidu map SDK: makes marker bitmaps; the resource is not decoded here.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(null);
    }
}
