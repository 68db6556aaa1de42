/*
 * Keeps the app's city state in step with server results. It fires requests for the city list, the
 * located city, the user's saved cities and the plate-city submission, and each request writes
 * into its own LiveData, which this class observes forever. Results are reconciled against the ids
 * stored in CityInfoHelper, where "-1" means no city, and changes are announced through
 * EventBusService, the RN bridge and the city service. The latitude, longitude and listener passed
 * to requestLocation are kept in fields because the location observer reads them when the response
 * arrives. The city list is also cached in Bra storage and reloaded from it when memory holds
 * none.
 */
package com.torsavex.cylavik.bls.city.manager;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.network.ext.ModelString;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.city.CityServiceImpl;
import com.torsavex.cylavik.bls.city.RepositoryGetCityList;
import com.torsavex.cylavik.bls.city.RepositoryGetLocationCityInfo;
import com.torsavex.cylavik.bls.city.RepositoryGetUserCityInfo;
import com.torsavex.cylavik.bls.city.RepositorySubmitPlateAddress;
import com.torsavex.cylavik.bls.city.model.CityListModel;
import com.torsavex.cylavik.bls.city.model.CityLocationModel;
import com.torsavex.cylavik.bls.city.utils.CityInfoHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Also observes its own city-list LiveData, registered in the constructor, so onChanged receives
 * every city-list result.
 */
public class CityManager implements Observer<Resource<ModelString>> {
    private static final String MODULE_NAME = "lbs";

    // 城市列表存储
    private static final String CACHE_KEY_CITY_LIST = "CylavikCityServiceImplcity_list_cache";

    // 城市列表LiveData
    private final MutableLiveData<Resource<ModelString>> cityListLiveData = new MutableLiveData<>();
    // 定位城市信息LiveData
    private final MutableLiveData<Resource<Model<CityLocationModel>>> locationLiveData = new MutableLiveData<>();
    // 用户城市信息LiveData
    private final MutableLiveData<Resource<Model<CityService.UserCityInfo>>> userCityInfoLiveData = new MutableLiveData<>();
    // 提交挂牌地信息LiveData
    private final MutableLiveData<Resource<ModelNoData>> plateLiveData = new MutableLiveData<>();
    // 定位的城市
    public final CityService.CylavikCityData mLocationCity = new CityService.CylavikCityData();

    /**
     * Starts as an empty model. Each successful city-list response replaces it wholesale, while
     * cached data replaces it only while it still holds no cities.
     */
    public CityListModel mCityListModel = new CityListModel();
    // 上次请求时间
    private long lastRequestTime;
    // 上次定位返回时间
    private long lastLocationTime;
    // 经纬度
    private String latitude;
    private String longitude;

    /**
     * Kept across requests because requestLocation replaces it only when given a non-null
     * listener, so a later call with null still notifies the earlier listener.
     */
    private ILBSService.LocationListener locationListener;
    // 是否是自动定位
    private boolean autoLocate;

    /**
     * This Bra store is separate from the city-list cache under MODULE_NAME, and only
     * setLastLocationTime writes to it.
     */
    private Bra locationCache;

    public CityManager() {
        // KV存储定位信息
        locationCache = Bra.getInstance("location_info_helper");
        // 监听城市列表结果
        cityListLiveData.observeForever(this);
        // observeResults is called once here; calling it again would register a second set of
        // forever observers and handle every result twice.
        observeResults();
    }

    // 提交挂牌地信息
    public void submitPlateAddress(String token, String plateCityId) {
        // Each call uses a fresh repository, and the response lands in plateLiveData, whose
        // observer does nothing with it.
        new RepositorySubmitPlateAddress().requestSubmitPlate(plateLiveData, token, plateCityId);
    }

    private void savePlateCity(CityService.CityInfo cityInfo) {
        CityInfoHelper.getInstance().savePlateCity(cityInfo.id, cityInfo.name, cityInfo.domain, false, null);
    }

    private void saveSelectCity(CityService.CityInfo cityInfo) {
        CityInfoHelper.getInstance().saveSelectCity(cityInfo.id, cityInfo.name, cityInfo.domain, false, null);
    }

    /**
     * Returns true only when the server sent a plate city that differs from the stored one, and in
     * that case saves it first. A null plate city counts as no change.
     */
    private boolean applyUserPlateCity(CityService.UserCityInfo userCityInfo) {
        CityService.CityInfo userPlateCity = userCityInfo.userPlateCity;
        if (userPlateCity == null || isPlateCityUnchanged(userPlateCity)) {
            return false;
        }
        savePlateCity(userPlateCity);
        return true;
    }

    /**
     * Same rule as applyUserPlateCity, applied to the selected city.
     */
    private boolean applyUserSelectCity(CityService.UserCityInfo userCityInfo) {
        CityService.CityInfo userSelectCity = userCityInfo.userSelectInfo;
        if (userSelectCity == null || isSelectCityUnchanged(userSelectCity)) {
            return false;
        }
        saveSelectCity(userSelectCity);
        return true;
    }

    /**
     * Does nothing when no city is selected (an empty id or "-1") or the user is logged out.
     * Otherwise it pushes the selected city id to the server as the plate city.
     */
    private void submitPlateAddressIfNeeded() {
        String selectCityId = CityInfoHelper.getInstance().getSelectCityId();
        if (TextUtils.isEmpty(selectCityId) || "-1".equals(selectCityId)) {
            return;
        }
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            // The value sent as plateCityId is the selected city id that was just checked.
            submitPlateAddress(Common.getService(UserService.class).getUserData().token, selectCityId);
        }
    }

    /**
     * Id, name and domain must all match for the city to count as unchanged, so a difference in
     * any one of them triggers a save.
     */
    private boolean isPlateCityUnchanged(CityService.CityInfo cityInfo) {
        return CityInfoHelper.getInstance().getPlateCityId().equals(cityInfo.id)
                && CityInfoHelper.getInstance().getPlateCityName().equals(cityInfo.name)
                && CityInfoHelper.getInstance().getPlateCityDomain().equals(cityInfo.domain);
    }

    private boolean isSelectCityUnchanged(CityService.CityInfo cityInfo) {
        return CityInfoHelper.getInstance().getSelectCityId().equals(cityInfo.id)
                && CityInfoHelper.getInstance().getSelectCityName().equals(cityInfo.name)
                && CityInfoHelper.getInstance().getSelectCityDomain().equals(cityInfo.domain);
    }

    /**
     * Only fills an empty list, so cached data posted from loadCacheTask cannot overwrite a
     * network list that onChanged has already stored.
     */
    private void updateCityList(CityListModel model) {
        if (mCityListModel == null || EmptyUtil.isEmpty(mCityListModel.getAllCities())) {
            mCityListModel = model;
        }
    }

    // 保存城市列表到缓存中
    private Runnable saveCacheTask = () -> {
        // Runs on the calling thread from onChanged. An empty list is never written, so an empty
        // response cannot replace an earlier cached list.
        Bra bra = Bra.getInstance(MODULE_NAME);
        if (bra == null) {
            return;
        }

        if (mCityListModel == null || EmptyUtil.isEmpty(mCityListModel.getAllCities())) {
            return;
        }
        bra.putObject(CACHE_KEY_CITY_LIST, mCityListModel);
    };

    // 从缓存中拿取城市列表
    private Runnable loadCacheTask = () -> {
        // Runs on a pool thread from requestCityList. It reads the cache off the UI thread, then
        // hands the data to the UI thread, where updateCityList applies it only if memory is still
        // empty.
        Bra bra = Bra.getInstance(MODULE_NAME);
        if (bra == null) {
            return;
        }

        CityListModel data = bra.getObject(CACHE_KEY_CITY_LIST, CityListModel.class);
        if (data == null || EmptyUtil.isEmpty(data.getAllCities())) {
            return;
        }
        ThreadManager.runOnUi(() -> updateCityList(data));
    };

    // 监听请求结果
    public void observeResults() {
        // The plate submission result is observed but ignored.
        plateLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {

            }
        });
        // Handles the user's saved cities; status 2 is the only status acted on.
        userCityInfoLiveData.observeForever(new BaseObserver<Resource<Model<CityService.UserCityInfo>>>() {

            // 城市变更后发送通知
            private void notifyCityChanged() {
                // Refreshes the filter-city state, sends the current city params to RN as
                // setCityChange, and then clears the pop-city status.
                EventBusService.getInstance().register(new CityService.CylavikFilterCityChangeEvent());
                Common.getService(IRNService.class).sendRnEventData("setCityChange", Common.getService(CityService.class).getCityParams());
                Common.getService(CityService.class).clearPopCityStatus();
            }

            @Override
            protected void onChangedImpl(@NonNull Resource<Model<CityService.UserCityInfo>> resource) {
                if (resource.status == 2) {
                    CityService.UserCityInfo userCityInfo = resource.model.data;

                    // The two apply calls sit on separate lines so the select city is still
                    // applied when the plate city has already changed; a single || expression
                    // would short-circuit and skip it.
                    boolean plateCityChanged = applyUserPlateCity(userCityInfo);
                    boolean selectCityChanged = applyUserSelectCity(userCityInfo);
                    boolean changed = plateCityChanged || selectCityChanged;

                    // When neither stored city changed, the selected city is sent back to the
                    // server as the plate city; when either changed, the notification is deferred
                    // 50 ms on the UI thread instead.
                    if (!changed) {
                        submitPlateAddressIfNeeded();
                    } else {
                        // 城市有变更，延迟发送通知
                        ThreadManager.postOnUiDelayed(() -> {
                            notifyCityChanged();
                        }, 50);
                    }
                }
            }

        });
        // Handles responses to requestLocation, using the latitude, longitude and listener fields
        // set by that call.
        locationLiveData.observeForever(new BaseObserver<Resource<Model<CityLocationModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<CityLocationModel>> resource) {
                switch (resource.status) {
                    case 2: {
                        CityLocationModel model = resource.model.data;
                        boolean cityChanged = false;
                        boolean plateCityChanged = false;
                        // A null or default located city is not treated as a real fix: it records
                        // no time, saves no credentials or local city, and triggers no success
                        // callback or event.
                        CityService.CylavikCityData currentCity = model.mLocCity;
                        // 记录定位时间
                        if (currentCity != null && !currentCity.isDefault) {
                            // Stored in the field and also written to locationCache.
                            setLastLocationTime(System.currentTimeMillis());
                        }

                        //先获取APP保存的城市ID
                        String localCityId = CityInfoHelper.getInstance().getLocalCityId();
                        // 如果定位结果有效
                        if (currentCity != null && !currentCity.isDefault) {
                            // 经纬度判断城市
                            if (Common.getService(CityService.class).isSameCity(latitude, longitude)) {
                                // 保存编码后的经纬度及定位城市
                                String location = Base64.encodeToString((latitude + "," + longitude).getBytes(), Base64.NO_WRAP);
                                // The character class strips whitespace and asterisks, and NO_WRAP
                                // already keeps line breaks out of the Base64 output. For example,
                                // latitude "30.1" and longitude "120.2" are encoded from the
                                // string "30.1,120.2".
                                location = location.replaceAll("[\\s*\t\n\r]", "");
                                // Saved only when isSameCity accepts the coordinates stored by
                                // requestLocation.
                                Common.getService(UserService.class).saveUserCredentials(location, currentCity.mCityId);
                            }
                            // 缓存定位城市
                            if (!TextUtils.isEmpty(currentCity.mCityId)) {
                                // Updates the shared mLocationCity from the located city; this is
                                // skipped when the located id is empty.
                                mLocationCity.clone(currentCity);
                            }
                        }

                        // 如果本地城市ID为空,记录定位城市
                        if ("-1".equals(localCityId)) {
                            if (currentCity != null && !currentCity.isDefault) {
                                // localCityId was read before this block, so the local city is
                                // written only when none was stored and the fix is not a default
                                // one.
                                CityInfoHelper.getInstance().saveLocalCity(currentCity.mCityId, currentCity.mCityName, currentCity.mCityDomain);
                            }
                        }
                        // 如果选择的城市ID为空,优先作为选择城市
                        if ("-1".equals(CityInfoHelper.getInstance().getSelectCityId())) {
                            // Unlike the blocks above, a default located city also qualifies here,
                            // as long as its id is not "-1".
                            if (currentCity != null && !"-1".equals(currentCity.mCityId)) {
                                cityChanged = true;

                                // 定位城市信息更新
                                CityServiceImpl.getInstance().updateCityInfo(currentCity.mCityId, currentCity.mCityName, currentCity.mCityDomain, currentCity.isDefault);
                                // The selection branches call updateCityInfo before showing the
                                // dialog, whereas the plate-city branches below show only the
                                // dialog.
                                CityServiceImpl.getInstance().showCityFilterDialog(currentCity.mCityId, currentCity.mCityName, currentCity.mCityDomain, currentCity.isDefault);
                            }
                            // 如果选择的城市是默认城市
                        } else if (CityInfoHelper.getInstance().isSelectCityDefault()) {
                            // 定位城市与选择的城市不同
                            if (currentCity != null && !currentCity.mCityId.equals(CityInfoHelper.getInstance().getSelectCityId())) {
                                // A default selection gives way to any located city with a
                                // different id; for example, a default selected "10" and a located
                                // "20" set cityChanged.
                                cityChanged = true;

                                // 定位城市信息更新
                                CityServiceImpl.getInstance().updateCityInfo(currentCity.mCityId, currentCity.mCityName, currentCity.mCityDomain, currentCity.isDefault);
                                CityServiceImpl.getInstance().showCityFilterDialog(currentCity.mCityId, currentCity.mCityName, currentCity.mCityDomain, currentCity.isDefault);
                            }
                        }
                        // 如果挂牌地为空，使用定位城市
                        if ("-1".equals(CityInfoHelper.getInstance().getPlateCityId())) {
                            if (currentCity != null && !"-1".equals(currentCity.mCityId)) {
                                // For the plate city only the dialog is shown, and this flag just
                                // feeds the shared notification below.
                                plateCityChanged = true;
                                CityServiceImpl.getInstance().showCityFilterDialog(currentCity.mCityId, currentCity.mCityName, currentCity.mCityDomain, currentCity.isDefault);
                            }
                        } else if (CityInfoHelper.getInstance().isPlateCityDefault()) {
                            if (currentCity != null && !currentCity.mCityId.equals(CityInfoHelper.getInstance().getPlateCityId())) {
                                plateCityChanged = true;
                                CityServiceImpl.getInstance().showCityFilterDialog(currentCity.mCityId, currentCity.mCityName, currentCity.mCityDomain, currentCity.isDefault);
                            }
                        }
                        // One notification covers both selection and plate changes, so a single
                        // event goes out even when both changed.
                        if (cityChanged || plateCityChanged) {
                            EventBusService.getInstance().register(new CityService.CylavikFilterCityChangeEvent());
                            Common.getService(CityService.class).clearPopCityStatus();
                            Common.getService(IRNService.class).sendRnEventData("setCityChange", Common.getService(CityService.class).getCityParams());
                        }

                        // The success callback and the event fire only for a non-default fix,
                        // passing the coordinates stored by requestLocation.
                        if (currentCity != null && !currentCity.isDefault) {
                            if (locationListener != null) {
                                locationListener.onLocationSuccess(latitude, longitude);
                            }
                            EventBusService.getInstance().post(new CityService.LocationResponseEvent(true));
                        }
                        break;
                    }
                    // Failure path: the listener receives code 2 with the HTTP message, and
                    // subscribers receive a false LocationResponseEvent.
                    case -1: {
                        if (locationListener != null) {
                            locationListener.onLocationFail(2, resource.message);
                        }
                        EventBusService.getInstance().post(new CityService.LocationResponseEvent(false));
                        Map<String, String> map = new HashMap<>();
                        map.put("state", "2");
                        // The fields are filled inside try, so if one throws, the entries added
                        // before it, including state, are still tracked.
                        try {
                            map.put("httpCode", "" + resource.code);
                            map.put("httpMessage", TextUtils.isEmpty(resource.message) ? "" : resource.message);
                            map.put("businessMessage", (resource.model == null || TextUtils.isEmpty(resource.model.message)) ? "" : resource.model.message);
                            // businessCode falls back to "0" when the response has no model.
                            map.put("businessCode", resource.model == null ? "0" : "" + resource.model.code);
                            map.put("cityInfo", Common.getService(CityService.class).getSelectedCityId());
                        } catch (Exception e) {

                        }
                        // This event is sent on every failure; the second event below is added
                        // only when location is disabled or not permitted.
                        Common.getService(ITrackingMonitorService.class).trackEvent("92141670", "", new ITrackingService.ParamsBuilder().putAll(map).getParams());
                        if (!Common.getService(ILBSService.class).isLocationEnabled() || !Common.getService(ILBSService.class).isLocationPermitted()) {
                            Common.getService(ITrackingMonitorService.class).trackEvent("92619171", "", new ITrackingService.ParamsBuilder().putAll(map).getParams());
                        }
                        break;
                    }
                }

            }
        });
    }


    // 请求定位
    public void requestLocation(boolean autoLocate, String latitude, String longitude, ILBSService.LocationListener listener) {
        // Stored for the location observer, which reads them when the response arrives; a new call
        // made before then overwrites them.
        this.latitude = latitude;
        this.longitude = longitude;
        if (listener != null) {
            this.locationListener = listener;
        }
        HashMap<String, String> params = new HashMap<>();
        // Only isLocationEnabled is checked here, not isLocationPermitted. When it is false, lat
        // and lng are left out and auth becomes "2".
        boolean isPermitted = Common.getService(ILBSService.class).isLocationEnabled();
        if (isPermitted) {
            params.put("lat", latitude);
            params.put("lng", longitude);
        }
        this.autoLocate = autoLocate;
        params.put("auth", isPermitted ? "1" : "2");
        // For example, autoLocate true with location enabled sends lat, lng, auth "1" and action
        // "auto".
        params.put("action", autoLocate ? "auto" : "man");
        new RepositoryGetLocationCityInfo().loadLocationCityInfo(locationLiveData, params);
    }

    // 请求用户城市信息
    public void requestUserCityInfo() {
        // Logged-out users trigger no request, so userCityInfoLiveData keeps its last value.
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            new RepositoryGetUserCityInfo().loadUserCityInfo(userCityInfoLiveData);
        }
    }

    // 是否长时间没请求了
    public boolean isLocationStale() {
        // Zero means no positive time was ever set, so the method returns true. Otherwise it
        // counts as stale only after more than 1000 ms: a last request at 10000 ms checked at
        // 10600 ms gives 600, which is not stale.
        if (lastRequestTime <= 0) {
            return true;
        }
        // 1秒之内不重复请求
        return System.currentTimeMillis() - lastRequestTime > 1 * 1 * 1000;
    }

    @Override
    public void onChanged(@Nullable Resource<ModelString> resource) {
        // Ignores null resources and resources without a model; only status 2 changes any state.
        if (resource == null || resource.model == null) {
            return;
        }

        switch (resource.status) {
            // 获取城市列表成功
            case 2: {
                // 记录城市列表
                mCityListModel = (CityListModel) resource.model.result();

                //验证一下地址是否可以用
                CityInfoHelper.getInstance().validateSelectedCity(mCityListModel.getAllCities());

                // 存到本地中
                saveCacheTask.run();

                // Registered after validation and caching, so CityResultEvent listeners find the
                // new list already in mCityListModel.
                EventBusService.getInstance().register(new CityService.CityResultEvent());
                break;
            }

            default:
                break;
        }
    }

    // 拉取城市列表
    public void requestCityList() {
        // 如果没有城市列表，则从缓存中读取一次
        if (mCityListModel == null || EmptyUtil.isEmpty(mCityListModel.getAllCities())) {
            // The cache read runs in parallel with the network request below. Thanks to
            // updateCityList, the network result wins whichever of the two arrives first.
            ThreadManager.runOnPool(loadCacheTask);
        }

        new RepositoryGetCityList().loadCityList(cityListLiveData);
    }

    public void setLastRequestTime(long gpsRequestTime) {
        // Non-positive times are ignored, so passing 0 cannot reset the staleness check.
        if (gpsRequestTime <= 0) {
            return;
        }
        this.lastRequestTime = gpsRequestTime;
    }

    public void setLastLocationTime(long lastLocationTime) {
        // Uses the same guard as setLastRequestTime, and valid times are also written to
        // locationCache under last_location_time.
        if (lastLocationTime <= 0) {
            return;
        }
        this.lastLocationTime = lastLocationTime;
        locationCache.putLong("last_location_time", lastLocationTime);
    }
}
