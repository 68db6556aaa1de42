/*
 * Reacts to connectivity broadcasts by retrying the city lookup. It acts only when an active
 * network is connected or connecting and the cached city id is "-1". It then starts location if
 * LbsService reports that it can locate, and otherwise asks for city info directly. Nothing
 * happens when offline or when a city is already known.
 */
package com.torsavex.cylavik.mp.lbs.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.lbs.utils.CityInfoHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network. The null check comes first
        // so isConnectedOrConnecting is never called on null.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            // A city id of "-1" means no city is known yet, so retry once the network is back
            boolean cityIdNull = "-1".equals(CityInfoHelper.getInstance().getCityId());
            if (cityIdNull) {
                // The service is fetched again for each call rather than held in a local variable.
                if (Common.getService(LbsService.class).canLocate()) {
                    Common.getService(LbsService.class).startLocation();
                } else {
                    // This fallback runs only when canLocate() is false.
                    Common.getService(LbsService.class).requestCityInfo(true, "", "", null);
                }
            }
        }
    }
}
