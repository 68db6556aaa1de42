/*
 * Combines two position sources. A Baidu LocationClient, using bd09ll coordinates, battery-saving
 * mode, address lookup and a five-minute scan, feeds baiduReceiver. An Android LocationManager
 * listener, preferring GPS over network, fills three formatted text fields. The static getters
 * prefer the Baidu fix whenever its latitude is away from zero, and otherwise fall back to the
 * system text. init must run first because it sets the context and creates the client. release
 * stops only the system updates and leaves the Baidu client running.
 */
package com.chinaums.mposplugin;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class LocationHelper implements ModuleLifecycle {

    private static LocationClientOption defaultOption = new LocationClientOption();
    private LocationClient locationClient = null;
    private BaiduLocationReceiver baiduReceiver = new BaiduLocationReceiver();

    private LocationManager locationManager;

    private Context context;

    private String longitudeText;
    private String latitudeText;
    private String altitudeText;

    private static LocationHelper instance;

    /**
     * Six decimal places, so a latitude of 31.2304167 becomes "31.230417".
     */
    private DecimalFormat formatter = new DecimalFormat("0.000000");


    private LocationHelper() {

    }

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    @Override
    public void init(Context ctx) {
        context = ctx;
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        option.setCoorType("bd09ll");
        option.setProdName("mpos");
        // 5 × 60 × 1000 = 300000 ms, so the client scans every five minutes.
        option.setScanSpan(5 * 60 * 1000);
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setIsNeedAddress(true);
        locationClient = new LocationClient(ctx, option);
        locationClient.registerLocationListener(baiduReceiver);
        locationClient.start();
        // Asks for a fix right away rather than waiting for the first five-minute scan.
        locationClient.requestLocation();

        requestSystemLocation();
    }

    @Override
    public void release() {

        if (locationManager != null) {
            //从状态监听管理中将当前监听移除
            locationManager.removeUpdates(systemListener);
            //置空LocationManager
            locationManager = null;
        }

        if (systemListener != null) {
            //置空LocationListener
            systemListener = null;
        }
    }

    /** Registers listener for Baidu fixes and asks for one now (the helper's own receiver keeps the last fix). */
    public void start(BDLocationListener listener) {
        // Does nothing before init has created the client.
        if (locationClient == null) {
            return;
        }
        locationClient.registerLocationListener(listener);
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        locationClient.requestLocation();
    }

    /** As start, restarting the Baidu client first. */
    public void restart(BDLocationListener listener) {
        if (locationClient == null) {
            return;
        }
        locationClient.registerLocationListener(listener);
        locationClient.restart();
    }

    /** Street address of the last Baidu fix; empty without one. */
    public static String getAddress() {
        String addr = getInstance().baiduReceiver.getLocation().getAddrStr();
        return addr == null ? "" : addr;
    }

    private boolean hasValidLocation() {

        // A fix within 0.001 degrees of the equator counts as missing. For example, latitude
        // 0.0005 fails this check and 31.23 passes.
        return !(Math.abs(baiduReceiver.getLocation().getLatitude()) < 0.001);
    }

    public static String getLongitudeText() {

        String result = "";
        if (LocationHelper.getInstance().hasValidLocation()) {
            result = LocationHelper.getInstance().formatter.format(LocationHelper.getInstance().baiduReceiver.getLocation().getLongitude());
        } else {
            result = LocationHelper.getInstance().longitudeText;
        }
        // Null, empty, and the formatter's rendering of 1 ("1.000000") all come back as an empty
        // string.
        return StringUtils.isEmpty(result) || LocationHelper.getInstance().formatter.format(1L).equals(result) ? "" : result;
    }

    public static String getLatitudeText() {
        String result = "";
        if (LocationHelper.getInstance().hasValidLocation()) {
            result = LocationHelper.getInstance().formatter.format(LocationHelper.getInstance().baiduReceiver.getLocation().getLatitude());
        } else {
            result = LocationHelper.getInstance().latitudeText;
        }
        return StringUtils.isEmpty(result) || LocationHelper.getInstance().formatter.format(1L).equals(result) ? "" : result;
    }

    public static String getAltitudeText() {
        String result = "";
        if (LocationHelper.getInstance().hasValidLocation()) {
            result = LocationHelper.getInstance().formatter.format(LocationHelper.getInstance().baiduReceiver.getLocation().getAltitude());
        } else {
            result = LocationHelper.getInstance().altitudeText;
        }

        // Unlike longitude and latitude, altitude has no "1.000000" check, so that value passes
        // through.
        return StringUtils.isEmpty(result) || StringUtils.isBlank(result) ? "" : result;
    }

    /**
     * Yields "lon,lat,alt,crs", for example "121.473701,31.230416,0.000000,bd09ll" from Baidu or a
     * ",wgs84" suffix from the system provider. It returns an empty string when neither source has
     * a position.
     */
    public static String getLocationString() {

        String result = "";

        if (LocationHelper.getInstance().hasValidLocation()) {
            result = getLongitudeText() + "," + getLatitudeText() + "," + getAltitudeText() + ",bd09ll";
        } else {
            // Both longitude and latitude must be non-blank, but altitude may be empty, which
            // gives a string like "121.5,31.2,,wgs84".
            if (!StringUtils.isBlank(getLongitudeText()) && !StringUtils.isBlank(getLatitudeText())) {
                result = getLongitudeText() + "," + getLatitudeText() + "," + getAltitudeText() + ",wgs84";
            }
        }
        return result;
    }

    private LocationListener systemListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // Only onLocationChanged acts. Each update overwrites all three text fields together.
            if (location == null) {
                return;
            }
            LocationHelper.this.latitudeText = LocationHelper.this.formatter.format(location.getLatitude());
            LocationHelper.this.longitudeText = LocationHelper.this.formatter.format(location.getLongitude());
            LocationHelper.this.altitudeText = LocationHelper.this.formatter.format(location.getAltitude());
        }
    };


    /**
     * 请求系统的位置信息
     */
    private void requestSystemLocation() {

        try {
            // 获取 LocationManager 服务
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // GPS is used whenever it exists and is enabled, and network only otherwise. With time
            // and distance thresholds of 0, every update is delivered. If neither provider is
            // usable, no listener is bound and the text fields stay null.
            if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //绑定一个监听器 通过GPS获取位置
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, systemListener);
            } else if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)
                    && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, systemListener);
            }
        } catch (Exception e) {
            // Failures such as a SecurityException from missing location permission are logged and
            // swallowed, which leaves only the Baidu source.
            DebugLog.error(e.getLocalizedMessage());
        }
    }

}
