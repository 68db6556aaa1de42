package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

import java.util.List;

public interface IMapService extends Service {
    /**
     * 打开地图导航
     *
     * @param context      启动地图Activity
     * @param endLatitude  终点纬度
     * @param endLongitude 终点经度
     * @param local        目的地地址
     * @return 当前是否打开导航页面
     */
   boolean openMapNavigation(Context context, double endLatitude, double endLongitude, String local, boolean test);

    /**
     * 打开地图POI页面
     */
    void openMapPoi(Context context, String lat, String lng, String address, final String city);

    /**
     * 检测Android系统中安装的地图应用
     */
    List<String> getMapApps(Context context);

}
