/*
 * Reacts to connectivity broadcasts by asking the city service for a city when a network is
 * connected or connecting and no city has been selected yet (the selected id is "-1"). If location
 * is enabled it requests a located city; otherwise it starts a location request with empty
 * coordinate strings.
 */
package com.torsavex.cylavik.bls.city.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.city.utils.CityInfoHelper;

/**
 * 网络切换广播接收器
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check below
        // treats that as offline, so nothing is requested.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()
                && "-1".equals(CityInfoHelper.getInstance().getSelectCityId())) { //有网络且未选择城市
            // 如果已经开启了定位则直接定位
            if (Common.getService(ILBSService.class).isLocationEnabled()) {
                Common.getService(CityService.class).requestCityResult(true, null);
                // 否则不带经纬度请求定位城市
            } else {
                Common.getService(CityService.class).startLocation(true, "", "", null);
            }
        }
    }
}
