/*
 * Wraps the Baidu LocationClient as a lazily created singleton that keeps the last coordinates.
 * startLocation registers one listener on first use and starts the client. onLocation stops the
 * client, stores the coordinates and time on success, and posts a sticky LocationResponseEvent. It
 * then answers and clears the listeners queued by requestLocation. The synchronized methods share
 * started and pendingListeners, so a request made during a run joins it and gets the same result.
 */
package com.torsavex.cylavik.mp.lbs.manager;

import android.content.res.Configuration;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.LbsService;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位单例类
 */
public class GzLocationManager implements Service {
    private String addressText = "";
    private String describeText = "";
    private LocationClient locationClient;
    private boolean started = false;
    private boolean listenerRegistered = false;
    /**
     * Set by saveLocationTime together with the "last_location_time" entry of locationCache.
     */
    private long lastLocationTime;
    /**
     * "www" until the first location arrives.
     */
    private volatile String latitude = "www";
    private volatile String longitude = "www";
    private Bra locationCache;
    /**
     * Listeners of requestLocation that wait for the next result.
     */
    private final List<LbsService.LocationListener> pendingListeners = new ArrayList<>();
    private static final Singleton<GzLocationManager> instanceHolder = new Singleton<GzLocationManager>() {
        @Override
        protected GzLocationManager create() {
            return newInstance();
        }

        protected GzLocationManager newInstance() {
            return new GzLocationManager();
        }
    };

    private GzLocationManager() {
        // Both the cache and the client are created here, so the app context must be available
        // when getInstance first runs.
        locationCache = Bra.open("location_info_helper");
        locationClient = new LocationClient(Common.getInstance().getAppContext());
        configureClient();
    }

    public static GzLocationManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * 存储定位时间
     *
     * @param lastLocationTime 当前时间
     */
    public void saveLocationTime(long lastLocationTime) {
        // Zero or negative times are ignored, keeping the previous value in memory and on disk.
        if (lastLocationTime <= 0) {
            return;
        }
        this.lastLocationTime = lastLocationTime;
        locationCache.putLong("last_location_time", lastLocationTime);
    }

    /**
     * Starts one location request; the result is kept and posted as LocationResponseEvent.
     */
    public synchronized void startLocation() {
        // While started is true a second call does nothing; onLocation resets the flag when the
        // result comes in.
        if (started) {
            return;
        }
        started = true;
        // listenerRegistered ensures only one listener is ever registered on the client, however
        // often startLocation runs.
        if (!listenerRegistered) {
            listenerRegistered = true;
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    onLocation(location);
                }
            });
        }
        locationClient.start();
    }

    /**
     * Starts a location request (as startLocation) and tells listener, if any, the result of it.
     * force is not needed here: every request locates afresh.
     */
    public synchronized void requestLocation(boolean force, LbsService.LocationListener listener) {
        if (listener != null) {
            pendingListeners.add(listener);
        }
        startLocation();
    }

    /**
     * Whether a location has arrived (the coordinates are no longer "www").
     */
    public boolean isLocationSuccess() {
        // Both coordinates must differ from "www"; one alone does not count.
        return !"www".equals(latitude) && !"www".equals(longitude);
    }

    private synchronized void onLocation(BDLocation location) {
        // The client is stopped on the first callback, so each start delivers one result here.
        locationClient.stop();
        started = false;
        // A zero latitude or longitude counts as failure, for example a reading at latitude 0.0.
        // In that case the stored coordinates stay as they were.
        boolean success = location != null && location.getLatitude() != 0 && location.getLongitude() != 0;
        if (success) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            saveLocationTime(System.currentTimeMillis());
        }
        EventBusService.getInstance().postSticky(new LbsService.LocationResponseEvent(success));
        // The list is copied and cleared before the callbacks run. A listener that calls
        // requestLocation again is therefore queued for the next result, and that call starts a
        // new run because started is already false.
        List<LbsService.LocationListener> listeners = new ArrayList<>(pendingListeners);
        pendingListeners.clear();
        for (LbsService.LocationListener listener : listeners) {
            if (success) {
                listener.onSuccess();
            } else {
                // Failures reach listeners with code -1.
                listener.onFailure(-1, "location failed");
            }
        }
    }

    public boolean isStarted() {
        return started;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * 配置LocationClient类.
     */
    private void configureClient() {
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with bd09ll coordinates, so the stored latitude and longitude are in
        // that coordinate system.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(false);
        option.setNeedDeviceDirect(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(false);
        locationClient.setLocOption(option);
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
