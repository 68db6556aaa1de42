/*
 * Single shared implementation of CityService that routes each call to a helper: CityManager
 * handles city list, location and user city requests, CityPopManager handles popups and tickets,
 * CityInfoHelper holds the stored local, selected and plate cities, and shared preferences keep a
 * permission flag. The instance comes from a Singleton holder, and its constructor registers a
 * location listener with ILBSService that feeds updates back through startLocation. Several
 * getters replace stored sentinel values with fixed fallbacks. It also registers and unregisters a
 * connectivity receiver and posts the selected city to the bus service on the UI thread.
 */
package com.torsavex.cylavik.bls.city;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IMapService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.city.broadcast.NetworkChangeReceiver;
import com.torsavex.cylavik.bls.city.manager.CityManager;
import com.torsavex.cylavik.bls.city.manager.CityPopManager;
import com.torsavex.cylavik.bls.city.utils.CityInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CityServiceImpl implements CityService {

    /**
     * Created with the service, so every caller of the shared instance works with one CityManager
     * and one CityPopManager.
     */
    private CityManager cityManager = new CityManager();
    private CityPopManager cityPopManager = new CityPopManager();

    /**
     * The holder calls create to build the instance, and getSingleton and getInstance both return
     * what it holds.
     */
    private static final Singleton<CityServiceImpl> instance = new Singleton<CityServiceImpl>() {
        @Override
        protected CityServiceImpl create() {
            return new CityServiceImpl();
        }
    };

    private CityServiceImpl() {
        // The listener's values arrive as needPermission, lat and lng but are passed on as
        // haveCity, cityName and cityDomain, then through CityService.startLocation to
        // CityManager.requestLocation with a null listener.
        Common.getService(ILBSService.class).addLatLngListener((needPermission, lat, lng) -> onLocationUpdate(needPermission, lat, lng));

    }

    public CityServiceImpl getSingleton() {
        return instance.get();
    }

    public static CityServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // onNeedGrantPolicy runs only when ILBSService reports location as enabled.
        if (Common.getService(ILBSService.class).isLocationEnabled()) {
            onNeedGrantPolicy();
        }
    }

    @Override
    public void clearCityCache() {
        cityManager.requestCityList();
    }

    @Override
    public void saveCityInfo(final String cityId, final String cityName) {
        cityManager.submitPlateAddress(cityId, cityName);
    }

    /**
     * Static, so it reaches the service through Common.getService rather than this; the null
     * listener means no caller hears the outcome.
     */
    private static void onLocationUpdate(boolean haveCity, String cityName, String cityDomain) {
        Common.getService(CityService.class).startLocation(haveCity, cityName, cityDomain, null);
    }

    @Override
    public void setCurrentCityId(String id) {
        cityPopManager.grantTicket(id);

    }

    @Override
    public void saveUserCity(String cityId, String cityName, String cityDomain) {
        CityInfoHelper.getInstance().saveLocalCity(cityId, cityName, cityDomain);
    }

    @Override
    public String getCityId() {
        final String cityDomain = CityInfoHelper.getInstance().getLocalCityDomain();
        // A stored domain of "www" is reported as "su"; any other value, null included, is
        // returned unchanged.
        if ("www".equals(cityDomain)) {
            return "su";
        }
        return cityDomain;
    }

    @Override
    public String computeDistanceText(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        boolean mapIsOpen;
        String cityDistanceText = "";
        Context context = Common.getInstance().getContext();
        mapIsOpen = Common.getService(IMapService.class).openMapNavigation(context, toLatitude, toLongitude, "", false);
        if (!mapIsOpen) {
            cityDistanceText = getResources2().getString(R.string.map_navigation_support_des);
        }
        return cityDistanceText;
    }

    private Resources getResources2() {
        return Common.getInstance().getContext().getResources();
    }

    @Override
    public void refreshCityList() {
        // Only resets the in-memory plate city id, so getDefaultCityId returns an empty string
        // until showCityPopup sets it again.
        plateCityId = "";
    }

    @Override
    public void resetCityFilter() {
        cityManager.setLastRequestTime(System.currentTimeMillis());
    }

    @Override
    public boolean isLocationEnabled() {
        // Reports CityManager's staleness check, not a device setting.
        return cityManager.isLocationStale();
    }

    @Override
    public void startLocation(final boolean needPermission, final String cityName, final String cityDomain, final ILBSService.LocationListener listener) {
        cityManager.requestLocation(needPermission, cityName, cityDomain, listener);
    }

    @Override
    public void openCitySelect(Context context) {
        CityInfoHelper.getInstance().openCitySelect(context);
    }

    @Override
    public String getSelectedCityId() {
        final String hotCity = CityInfoHelper.getInstance().getSelectCityId();
        // A selected id of "-1" is reported as "67"; other values pass through unchanged.
        if ("-1".equals(hotCity)) {
            return "67";
        }
        return hotCity;
    }

    @Override
    public boolean isCityChanged() {
        return CityInfoHelper.getInstance().isSelectCityDefault();
    }

    @Override
    public List<CityListItemData> convertToListItems(List<CylavikCityData> cities) {
        List<CityListItemData> res = new ArrayList<>();
        // Null or empty input yields an empty list, never null; each city becomes one item with
        // its flag set to false.
        if (cities != null && !cities.isEmpty()) {
            for (CylavikCityData city : cities) {
                res.add(new CityListItemData(city, false));
            }
        }
        return res;
    }

    @Override
    public void loadCityData() {
        // Writes true under the first-permission key, which isPopCityEnabled reads back.
        SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean(SP_KEY_LOCATION_PERMISSION_FIRST, true);
    }

    @Override
    public Set<String> getCityIds() {
        return CityInfoHelper.getInstance().getCityIds();
    }

    @Override
    public void showPlateCityPopup(PlateCityPopupModel model) {
        cityPopManager.updatePopStatus(model);
    }

    @Override
    public PlateCityPopupModel getPlateCityPopup() {
        return cityPopManager.getCurrentModel();
    }

    @Override
    public void trackCityEvent(Map<String, String> pageMap) {
        CityInfoHelper.getInstance().putCityFilter(pageMap);
    }

    @Override
    public Map<String, Object> getCityParams() {
        // Each value is read through the CityService registered with Common. For example, cityId
        // takes getLocationCityName, the local city id with "-1" mapped to "67", and
        // locationCityId takes getCityName, which is the plate city id.
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", Common.getService(CityService.class).getLocationCityName());
        params.put("cityName", Common.getService(CityService.class).getCityFilterName());
        params.put("cityDomain", Common.getService(CityService.class).getCityId());
        params.put("selectedCityId", Common.getService(CityService.class).getSelectedCityId());
        params.put("selectedCityName", Common.getService(CityService.class).getHotCityName());
        params.put("selectedCityDomain", Common.getService(CityService.class).getCityShowType());
        params.put("locationCityId", Common.getService(CityService.class).getCityName());
        return params;
    }

    @Override
    public void refreshPopCity() {
        cityPopManager.updateCity();
    }

    @Override
    public String getCityFilterName() {
        final String cityFilter = CityInfoHelper.getInstance().getLocalCityName();
        // When the stored local name equals one fixed string it is replaced by another fixed
        // string; otherwise it is returned as is. getHotCityName applies the same rule to the
        // selected name.
        if ("\u5168\u56fd".equals(cityFilter)) {
            return "\u82cf\u5dde";
        }
        return cityFilter;
    }

    @Override
    public String getCityName() {
        // Returns the plate city id from CityInfoHelper.
        return CityInfoHelper.getInstance().getPlateCityId();
    }

    @Override
    public String getCityDomain() {
        return CityInfoHelper.getInstance().getPlateCityDomain();
    }

    @Override
    public boolean hasPendingPopCity() {
        // True only when the stored list popup status is exactly "1"; null or any other value
        // gives false.
        return "1".equals(CityInfoHelper.getInstance().getListPopupStatus());
    }

    @Override
    public JSONObject getPopCityJson() {
        return cityPopManager.getPopupSwitchInfo();
    }

    @Override
    public void showCityPopup(final String cityId, final String cityName, boolean showPop, String targetCityId) {
        // Kept in memory before the popup request so getDefaultCityId can return it later.
        plateCityId = targetCityId;
        cityPopManager.requestPopupsWithPageType(cityId, cityName, showPop, targetCityId);
    }

    /**
     * Null until showCityPopup or refreshCityList assigns it.
     */
    private String plateCityId;

    @Override
    public String getDefaultCityId() {
        return plateCityId;
    }

    @Override
    public String getPlateCityName() {
        return CityInfoHelper.getInstance().getPlateCityName();
    }

    @Override
    public List<CylavikCityData> getHistoryCities() {
        // Reads the hot cities straight from CityManager's current list model, as the other list
        // getters below do.
        return cityManager.mCityListModel.getHotCities();
    }

    @Override
    public CityService.CylavikCityData getDefaultCity() {
        return cityManager.mLocationCity;
    }

    @Override
    public boolean isHistoryEnabled() {
        return cityManager.mCityListModel.hasHotCities();
    }

    @Override
    public Map<String, List<CylavikCityData>> getGroupedCities() {
        return cityManager.mCityListModel.getAllCities();
    }

    @Override
    public boolean isLocationSupported() {
        return cityManager.mCityListModel.hasOtherCities();
    }

    @Override
    public void recordCitySwitch(String cityId, String cityName, String cityDomain) {
        // Saves the selection with the flag false. For a logged-out user the three-argument
        // updateCityInfo also stores the same city as the plate city, again with the flag false.
        CityInfoHelper.getInstance().saveSelectCity(cityId, cityName, cityDomain, false, cityInfoListener);
        UserService userService = Common.getService(UserService.class);
        // Login state is checked on each call, so the plate city is written only while logged out.
        boolean hasLogin = userService.getUserData().isLogin();
        if (!hasLogin) {
            CityService cityService = Common.getService(CityService.class);
            cityService.updateCityInfo(cityId, cityName, cityDomain);
        }

    }

    @Override
    public void clearHistoryCities() {
        cityManager.requestUserCityInfo();
    }

    /**
     * Works like recordCitySwitch but passes b to both saves, and its logged-out path goes through
     * showCityFilterDialog, which also calls savePlateCity.
     */
    public void updateCityInfo(final String cityId, final String cityName, final String cityDomain, final boolean b) {
        CityInfoHelper.getInstance().saveSelectCity(cityId, cityName, cityDomain, b, cityInfoListener);
        UserService userService = Common.getService(UserService.class);
        boolean hasLogin = userService.getUserData().isLogin();
        if (!hasLogin) {
            CityService cityService = Common.getService(CityService.class);
            cityService.showCityFilterDialog(cityId, cityName, cityDomain, b);
        }

    }

    @Override
    public void showPopCityDialog(Activity activity) {
        // A null activity registers nothing, and neither does a call while a receiver is still
        // registered.
        if (activity != null && !receiverRegistered) {
            try {
                //注册广播接收服务
                networkChangeReceiver = new NetworkChangeReceiver();
                // Listens only for the connectivity-change action.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                //注册广播接收服务
                activity.registerReceiver(networkChangeReceiver, intentFilter);
                // Set only after registerReceiver returns, so a failed registration leaves the
                // flag false and a later call can try again.
                receiverRegistered = true;
            } catch (Exception e) {
                //这里需要过滤一个这里广播重复注册的异常
            }
        }
    }

    /**
     * One flag for the whole service, not one per activity: showPopCityDialog sets it and
     * showSwitchCityDialog clears it.
     */
    private boolean receiverRegistered;
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    public void dismissCityDialog() {
        cityPopManager.reset();
    }

    @Override
    public void showSwitchCityDialog(Activity activity) {
        try {
            // Unregisters only when a receiver is registered and both it and the activity are
            // non-null. An exception thrown while unregistering is swallowed and leaves the flag
            // true.
            if (receiverRegistered && null != networkChangeReceiver && null != activity) {
                activity.unregisterReceiver(networkChangeReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void updateCityInfo(final String cityId, final String cityName, final String cityDomain) {
        CityInfoHelper.getInstance().savePlateCity(cityId, cityName, cityDomain, false, cityInfoListener);
    }

    @Override
    public void setLastCityName(String lastCityName) {
        // The value is saved as the selected city domain.
        CityInfoHelper.getInstance().saveSelectCityDomain(lastCityName, cityInfoListener);
    }

    @Override
    public String getCityShowType() {
        final String cityShowType = CityInfoHelper.getInstance().getSelectCityDomain();
        // Same "www" to "su" mapping as getCityId, applied to the selected city domain.
        if ("www".equals(cityShowType)) {
            return "su";
        }
        return cityShowType;
    }

    @Override
    public String getSelectedCityName() {
        return CityInfoHelper.getInstance().getPlateCityName();
    }

    @Override
    public String getHotCityName() {
        final String hotCity = CityInfoHelper.getInstance().getSelectCityName();
        // Same fixed-name replacement as getCityFilterName, applied to the stored selected city
        // name.
        if ("\u5168\u56fd".equals(hotCity)) {
            return "\u82cf\u5dde";
        }
        return hotCity;
    }

    @Override
    public String getLocationCityName() {
        final String locationCity = CityInfoHelper.getInstance().getLocalCityId();
        // Same "-1" to "67" mapping as getSelectedCityId, applied to the local city id.
        if ("-1".equals(locationCity)) {
            return "67";
        }
        return locationCity;
    }

    @Override
    public void requestCityResult(final boolean need, final CityResultListener listener) {
        // Two steps: ILBSService first gets coordinates, then startLocation turns them into a city
        // through CityManager. onSuccess receives the second step's two values, a failure at
        // either step reaches onFail, and a null listener hears nothing.
        Common.getService(ILBSService.class).startLocation(Common.getInstance().getContext(), need, new ILBSService.LocationListener() {
            @Override
            public void onLocationSuccess(String lat, String lng) {
                super.onLocationSuccess(lat, lng);
                // The coordinates are passed in startLocation's cityName and cityDomain positions.
                startLocation(need, lat, lng, new ILBSService.LocationListener() {
                    @Override
                    public void onLocationSuccess(String cityName, String cityDomain) {
                        super.onLocationSuccess(cityName, cityDomain);
                        if (listener != null) {
                            listener.onSuccess(cityName, cityDomain);
                        }
                    }

                    @Override
                    public void onLocationFail(int code, String message) {
                        super.onLocationFail(code, message);
                        if (listener != null) {
                            listener.onFail(code, message);
                        }
                    }
                });
            }

            @Override
            public void onLocationFail(int code, String message) {
                super.onLocationFail(code, message);
                if (listener != null) {
                    listener.onFail(code, message);
                }
            }
        });
    }

    @Override
    public boolean isPopCityEnabled() {
        // False until loadCityData has stored true under this key.
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBooleanWithDefault(SP_KEY_LOCATION_PERMISSION_FIRST, false);
    }

    @Override
    public void setPopCityEnabled(boolean status) {
        CityInfoHelper.getInstance().setListPopupStatus(status);
    }

    /**
     * Preference key for the first-permission flag, written by loadCityData and read by
     * isPopCityEnabled.
     */
    public static final String SP_KEY_LOCATION_PERMISSION_FIRST = "first_location_permission_shown";

    /**
     * Handed as the callback to each CityInfoHelper save call in this class.
     */
    private CityService.LbsCityInfoListener cityInfoListener;

    @Override
    public void saveCityChoice(String cityId, String cityDomain, boolean overwrite) {
        cityPopManager.requestPopups(cityId, cityDomain, overwrite);
    }

    public void onNeedGrantPolicy() {
    }

    @Override
    public void onLocationFailed(int code, String message) {
        cityPopManager.setClickBtn(code, message);
    }

    @Override
    public void reportLocationError(int code, String message) {
        cityPopManager.setDndOption(code, message);
    }

    @Override
    public boolean isSameCity(String lat, String lng) {
        // Returns true only when both strings parse and both values are above zero. For example
        // "31.3","120.6" gives true, while "0","120.6", empty or unparsable input gives false.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) return false;
        boolean same = false;
        try {
            double nLat = Double.valueOf(lat);
            double nlng = Double.valueOf(lng);
            if (nLat > 0 && nlng > 0) same = true;
        } catch (Exception e) {

        }
        return same;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each lifecycle callback is passed to ServiceDefaults together with this instance.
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
    public boolean isLocationFailure(int code) {
        // Only code 1022 counts; every other code, 0 included, returns false.
        return 1022 == code;
    }

    @Override
    public void showCityFilterDialog(final String cityId, final String cityName, final String cityDomain, final boolean b) {
        CityInfoHelper.getInstance().savePlateCity(cityId, cityName, cityDomain, b, cityInfoListener);
    }

    @Override
    public void clearPopCityStatus() {
        // Built on the caller's thread but run on the UI thread, so the getters are read when it
        // runs, not when this method is called.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JSONObject cityInfoJson = new JSONObject();
                // JSONObject.put drops a key whose value is null, and a JSONException still lets
                // the event go out with the keys added so far.
                try {
                    cityInfoJson.put("cityId", getSelectedCityId());
                    cityInfoJson.put("cityName", getHotCityName());
                    cityInfoJson.put("cityDomain", getCityShowType());
                } catch (JSONException e) {
                }
                Common.getService(ICHDBusService.class).dispatchEvent("kNotificationSelectedCityChanged", cityInfoJson.toString());
            }
        };
        ThreadManager.runOnUi(runnable);
    }

    @Override
    public Service initialize() {
        // Returns itself, so initialization adds nothing to what the constructor already did.
        return this;
    }
}
