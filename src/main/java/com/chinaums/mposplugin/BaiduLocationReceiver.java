/*
 * Keeps the latest usable Baidu location fix and logs its details. Only GPS and network fixes are
 * kept. A null callback or any other result type replaces the stored fix with a fresh, empty
 * BDLocation, so getLocation never returns null but may return a blank fix.
 */
package com.chinaums.mposplugin;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class BaiduLocationReceiver implements BDLocationListener {

    /**
     * Starts as an empty BDLocation, so callers of getLocation get a blank object rather than null
     * before the first callback arrives.
     */
    private BDLocation lastLocation = new BDLocation();

    public BDLocation getLocation() {
        return this.lastLocation;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        //Receive Location
        if (location == null) {
            this.lastLocation = new BDLocation();
            return;
        }
        int code = location.getLocType();

        // A rejected result clears the last good fix instead of keeping it, so one failed update
        // erases the stored position.
        if (code != BDLocation.TypeGpsLocation && code != BDLocation.TypeNetWorkLocation) {
            this.lastLocation = new BDLocation();
            return;
        }

        this.lastLocation = location;
        DebugLog.info("收到定位通知:");
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        // GPS fixes add speed and satellite count to the log, while network fixes add the street
        // address.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
        }
        DebugLog.info(sb.toString());
    }
}
