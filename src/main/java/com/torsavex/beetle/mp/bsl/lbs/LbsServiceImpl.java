/*
 * Provides location for the app and fans each result out to callers. startLocation picks a path by
 * permission: fine location goes to BDLocationManager, coarse-only goes to requestNativeLocation
 * on Android's LocationManager, and with no permission it first asks for fine location when the
 * context is a FragmentActivity. Native and mock results are cached through BDLocationManager's
 * setters, which getLatitude and getLongitude read back. Each result is then handed to the
 * per-call LocationListener and to every OnLatLngListener through saveLocationState. The native
 * path reports its progress as tracking events whose state is 0 at start, 1 on a fix and 2 on
 * failure.
 */
package com.torsavex.beetle.mp.bsl.lbs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.ILocationMockService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.lbs.manager.BDLocationManager;

import java.util.ArrayList;
import java.util.List;

@AutoRegister
@Target
public class LbsServiceImpl implements ILBSService {

    public static final String NAME = "ILBSService";

    private static final Singleton<LbsServiceImpl> singleton =
            new Singleton<LbsServiceImpl>() {
                @Override
                protected LbsServiceImpl create() {
                    return new LbsServiceImpl();
                }
            };

    /**
     * Filled by addLatLngListener and never emptied in this class. Nulls and duplicates are
     * accepted, and a duplicate is notified once per entry.
     */
    private final List<OnLatLngListener> latLngListeners = new ArrayList<>();

    /**
     * Starts as Hight_Accuracy; the setter and getter only store and return it.
     */
    private BDLocationModel locationModel = BDLocationModel.Hight_Accuracy;


    @Override
    public void addLatLngListener(OnLatLngListener lngListener) {
        latLngListeners.add(lngListener);
    }

    @Override
    public void saveLocationState(boolean update, String latitude, String longitude) {
        // Walks the list by index in add order and skips null entries, so one call notifies each
        // registered listener with the same update flag and coordinate strings.
        for (int i = 0; i < latLngListeners.size(); i++) {
            OnLatLngListener listener = latLngListeners.get(i);
            if (listener != null) {
                listener.onLatLng(update, latitude, longitude);
            }
        }
    }

    @Override
    public void startLocation(Context context, boolean update, LocationListener locationListener) {
        // Fine is checked first, so holding both permissions always takes the BDLocationManager
        // path.
        boolean high = PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean low = PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        //有权限直接拿定位
        if (high) {
            BDLocationManager.getInstance().requestLocation(update, locationListener);
        } else if (low) {
            requestNativeLocation(context, update, locationListener);
        } else if (context != null && context instanceof FragmentActivity) {
            // Reached only with neither permission and a FragmentActivity context; with any other
            // context, null included, nothing happens and locationListener is never called. Only
            // fine location is requested, and onRequestResult goes to the BDLocationManager path
            // without checking grantedPermissions.
            Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    new IPermissionService.RequestPermissionListener() {
                        @Override
                        public void onRequestResult(@NonNull String[] permissions, List<String> grantedPermissions, List<String> deniedPermissions) {
                            //请求成功的回调
                            BDLocationManager.getInstance().requestLocation(update, locationListener);
                        }

                        @Override
                        public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedPermissions) {
                            //请求失败的回调
                            if (locationListener != null) {
                                // -1001 marks the denied-permission case, apart from the -1 used
                                // by native failures.
                                locationListener.onLocationFail(-1001, "权限申请失败");
                            }
                        }
                    });
        }

    }

    /**
     * @return 定位模式
     */
    @Override
    public String getLongitude() {
        // The longitude of the last fix, from BDLocationManager.
        return BDLocationManager.getInstance().getLongitude();
    }


    /**
     * @return 是否有定位权限
     */
    @Override
    public boolean isLocationEnabled() {
        // True with either permission, so coarse-only access also counts as enabled.
        return PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public String[] getLocationParams(String locationMode) {
        // Below Android 12 (API 31), only fine location is requested. From 12 on, mode "full" asks
        // for fine then coarse, and any other mode, null included, gives coarse alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            if ("full".equals(locationMode)) {
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            } else {
                return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
            }
        }
    }


    @Override
    public void setLocationModel(BDLocationModel locationModel) {
        this.locationModel = locationModel;
    }

    @Override
    public BDLocationModel getLocationModel() {
        return locationModel;
    }


    @Override
    public boolean isLocationPermitted() {
        // Checks whether the GPS or network provider is switched on, not whether the app holds a
        // permission.
        LocationManager service = (LocationManager) Common.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = false;
        try {
            // A GPS check that throws counts as disabled. The network check below has no such
            // guard, so its exception reaches the caller.
            isGpsEnabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {

        }
        boolean isNetworkEnabled = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsEnabled || isNetworkEnabled;

    }

    @Override
    public String getLatitude() {
        // The latitude of the last fix, from BDLocationManager.
        return BDLocationManager.getInstance().getLatitude();
    }

    @Override
    public void stopLocation() {
        BDLocationManager.getInstance().stopLocation();
    }

    /**
     * 初始化定位
     */
    @Override
    public void initLocation(Context context) {
        // Passes no LocationListener, so this call makes no per-call success or failure callback.
        startLocation(context, true, null);
    }

    /**
     * 请求定位
     */
    @Override
    public void requestLocation(Context context, LocationListener locationListener) {
        // Same as initLocation but with the caller's listener; update is always true.
        startLocation(context, true, locationListener);
    }

    private void requestNativeLocation(Context context, boolean update, LocationListener locationListener) {
        // A debug env or env type 1 allows the mock, which is used only if ILocationMockService
        // also reports it enabled.
        boolean mock = Common.getService(IGlobalService.class).getGlobalConfig().getEnvType() == 1;

        if (Common.getService(IGlobalService.class).getGlobalConfig().isDebugEnv() || mock) {//是否进入模拟定位
            boolean enabled = Common.getService(ILocationMockService.class).getMockLocation().isMockEnabled();
            if (enabled) {
                // The mock path answers at once, skips the platform provider and sends no tracking
                // events. The listener gets latitude first, then longitude.
                ILocationMockService.MockLocation.LocationInfo locationInfo = Common.getService(ILocationMockService.class).getMockLocation().getLocationInfo();
                String longitude = locationInfo.lng;
                String latitude = locationInfo.lat;
                if (locationListener != null) {
                    locationListener.onLocationSuccess(latitude, longitude);
                }
                saveLocationState(update, latitude, longitude);
                BDLocationManager.getInstance().setLatitude(latitude);
                BDLocationManager.getInstance().setLongitude(longitude);
                return;
            }
        }

        ITrackingService.ParamsBuilder startTrackParams = new ITrackingService.ParamsBuilder()
                .put("state", "0");
        // State 0 marks the start of a native request under this event id and CityService; states
        // 1 and 2 below mark a fix and a failure.
        Common.getService(ITrackingMonitorService.class).trackEvent("2202024040100001", "CityService", startTrackParams.getParams());

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // With enabledOnly true and an empty Criteria, this gives the best enabled provider, or
        // null when none is on.
        String provider = locationManager.getBestProvider(new Criteria(), true);

        if (provider == null || provider.isEmpty()) {
            if (locationListener != null) {
                locationListener.onLocationFail(-1, "原生定位失败");
            }
            // OnLatLngListeners get "0" for both coordinates, while the cached values in
            // BDLocationManager stay unchanged.
            saveLocationState(update, "0", "0");
            ITrackingService.ParamsBuilder errorTrackParams = new ITrackingService.ParamsBuilder()
                    .put("state", "2")
                    .put("provider", "");
            Common.getService(ITrackingMonitorService.class).trackEvent("2202024040100001", "CityService", errorTrackParams.getParams());
            return;
        }

        // Without coarse permission it returns silently with no callback, and
        // requestLocationUpdates below is never reached.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Zero minimum time and distance ask for the next fix at once. This overload delivers on
        // the calling thread's Looper, so the method must run on a Looper thread.
        locationManager.requestLocationUpdates(provider, 0L, 0.0F, new android.location.LocationListener() {
            @Override
            public void onLocationChanged(@androidx.annotation.NonNull Location location) {
                // 获取到位置信息后，停止监听
                locationManager.removeUpdates(this);
                // Removing the listener above makes the request one-shot. Both coordinates stay
                // "0" unless the fix's latitude is above zero.
                String latitude = "0";
                String longitude = "0";
                if (location.getLatitude() > 0) {
                    latitude = String.valueOf(location.getLatitude());
                }
                if (location.getLatitude() > 0) {
                    longitude = String.valueOf(location.getLongitude());
                }

                // Unlike the entry check, only a debug env, not env type 1, lets an enabled mock
                // replace the real fix here.
                boolean enabled = Common.getService(IGlobalService.class).getGlobalConfig().isDebugEnv();
                if (enabled) {
                    enabled = Common.getService(ILocationMockService.class).getMockLocation().isMockEnabled();
                    if (enabled) {
                        ILocationMockService.MockLocation.LocationInfo locationInfo = Common.getService(ILocationMockService.class).getMockLocation().getLocationInfo();
                        longitude = locationInfo.lng;
                        latitude = locationInfo.lat;
                    }
                }
                // The cache is written before the callbacks run, so a listener that calls
                // getLatitude or getLongitude sees the new values.
                BDLocationManager.getInstance().setLatitude(latitude);
                BDLocationManager.getInstance().setLongitude(longitude);
                if (locationListener != null) {
                    locationListener.onLocationSuccess(latitude, longitude);
                }
                saveLocationState(update, latitude, longitude);
                Log.e("TAG", "NativeLocationManager: latitude: " + latitude + " -- longitude: " + longitude);
                ITrackingService.ParamsBuilder successTrackParams = new ITrackingService.ParamsBuilder()
                        .put("state", "1")
                        .put("lat", latitude)
                        .put("lng", longitude);
                Common.getService(ITrackingMonitorService.class).trackEvent("2202024040100001", "CityService", successTrackParams.getParams());
            }

            @Override
            public void onProviderDisabled(@androidx.annotation.NonNull String provider) {
                // A disabled provider reports -1 to the caller and tracks state 2 with the
                // provider name. OnLatLngListeners are not told, and the cache is untouched.
                if (locationListener != null) {
                    locationListener.onLocationFail(-1, "原生定位失败");
                }
                ITrackingService.ParamsBuilder disabledTrackParams = new ITrackingService.ParamsBuilder()
                        .put("state", "2")
                        .put("provider", provider);
                Common.getService(ITrackingMonitorService.class).trackEvent("2202024040100001", "CityService", disabledTrackParams.getParams());
            }

        });

    }


    @Override
    public void initializeNeedGrantPolicy() {
        // These lifecycle hooks all delegate to ServiceDefaults with this instance.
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

    @Override
    public Service initialize() {
        // Returns this same instance and does no setup.
        return this;
    }
}
