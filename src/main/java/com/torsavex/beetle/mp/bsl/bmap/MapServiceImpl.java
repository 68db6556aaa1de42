package com.torsavex.beetle.mp.bsl.bmap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.IMapService;
import com.torsavex.cylavik.mp.lbs.map.BaiDuMapNavigation;
import com.torsavex.cylavik.mp.lbs.map.GaoDeMapNavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands navigation and places over to a map app installed on the device (Amap first, then Baidu
 * Maps); the app has no map of its own.
 */
public class MapServiceImpl implements IMapService {

    private static final String PACKAGE_AMAP = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PACKAGE_TENCENT_MAP = "com.tencent.map";

    private static final Singleton<MapServiceImpl> singleton = new Singleton<MapServiceImpl>() {
        @Override
        protected MapServiceImpl create() {
            return new MapServiceImpl();
        }
    };

    private MapServiceImpl() {
    }

    public static MapServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public Service initialize() {
        return this;
    }

    /**
     * Opens route planning to the destination (BD-09 coordinates) in Amap, or in Baidu Maps when
     * Amap can't be launched. The test flag is not used here.
     *
     * @return whether a map app was opened
     */
    @Override
    public boolean openMapNavigation(Context context, double endLatitude, double endLongitude, String local, boolean test) {
        if (context == null) {
            return false;
        }
        String address = local == null ? "" : local;
        if (new GaoDeMapNavigation().openGaodeMapNavigation(context, endLongitude, endLatitude, address, false)) {
            return true;
        }
        return new BaiDuMapNavigation().openBaiduMapNavigation(context, endLongitude, endLatitude, address, false);
    }

    /**
     * Shows the place in whichever app handles geo: links.
     */
    @Override
    public void openMapPoi(Context context, String lat, String lng, String address, final String city) {
        if (context == null || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        }
        String query = TextUtils.isEmpty(address) ? lat + "," + lng : Uri.encode(address);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + query));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // no app handles geo: links
        }
    }

    /**
     * Package names of the supported map apps that are installed.
     */
    @Override
    public List<String> getMapApps(Context context) {
        List<String> apps = new ArrayList<>();
        if (context == null) {
            return apps;
        }
        PackageManager pm = context.getPackageManager();
        for (String pkg : new String[]{PACKAGE_AMAP, PACKAGE_BAIDU_MAP, PACKAGE_TENCENT_MAP}) {
            try {
                pm.getPackageInfo(pkg, 0);
                apps.add(pkg);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return apps;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}
