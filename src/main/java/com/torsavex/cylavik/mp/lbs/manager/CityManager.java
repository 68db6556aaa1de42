/*
 * Holds the city state of the location service: the city list, the located and nearby cities, and
 * a per-city cache of district data. Each kind of result arrives through its own LiveData,
 * observed forever from the constructor, so its handler runs for every value posted while the
 * manager exists. District lookups check the cache first: a miss starts a request, whose result
 * the district observer caches and announces with CityDistrictEvent. A city-list result replaces
 * cityList, updates the selected city and is written to disk. A disk copy is merged back only when
 * memory holds no cities.
 */
package com.torsavex.cylavik.mp.lbs.manager;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.lbs.LbsServiceImpl;
import com.torsavex.cylavik.mp.lbs.RepositoryGetCylavikDistrictAndNear;
import com.torsavex.cylavik.mp.lbs.model.CityListModel;
import com.torsavex.cylavik.mp.lbs.model.CityLocationModel;
import com.torsavex.cylavik.mp.lbs.utils.CityInfoHelper;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取城市列表服务
 */
public class CityManager implements Observer<Resource<ModelString>> {
    // 城市列表 LiveData
    private final MutableLiveData<Resource<ModelString>> cityListLiveData = new MutableLiveData<>();
    // 定位城市（当前所在城市）LiveData
    private final MutableLiveData<Resource<Model<CityLocationModel>>> locationLiveData = new MutableLiveData<>();
    // 城市中心城区，附近城市LiveData
    private final MutableLiveData<Resource<Model<LbsService.CityDistrictAndNearModel>>> districtLiveData = new MutableLiveData<>();
    // 定位城市
    public final LbsService.CylavikCityData locationCity = new LbsService.CylavikCityData();
    // 定位城市附近城市
    public final LbsService.CylavikCityData nearCity = new LbsService.CylavikCityData();
    // 城市列表数据
    public CityListModel cityList = new CityListModel();
    // 中心城区，附近城市缓存
    public final Map<String, LbsService.CityDistrictAndNearModel> districtCache = new ArrayMap<>();
    /**
     * Key of the city list inside the "lbs" Bra store.
     */
    private static final String CACHE_KEY_CITY_LIST = "CylavikCityServiceImplcity_list_cache";
    private static final String MODULE_NAME_CITY_MANAGER = "lbs";
    private Runnable loadCacheTask = () -> loadCityListCache();

    /**
     * Wraps saveCityListCache; onCityListResult runs it directly on the calling thread.
     */
    private Runnable saveCacheTask = () -> saveCityListCache();

    public CityManager() {
        // observeForever keeps these observers registered without a lifecycle owner. This manager
        // observes the city list itself through onChanged.
        cityListLiveData.observeForever(this);
        observeLocation();
        observeDistrictAndNear();
    }

    public LbsService.CityDistrictAndNearModel getDistrictAndNear(String cityId) {
        LbsService.CityDistrictAndNearModel data = districtCache.get(cityId);
        // Each miss starts a new request, even if one for the same city is already running, and
        // the caller gets null for now. The data lands in districtCache when the observer receives
        // it, signalled by CityDistrictEvent.
        if (data == null) {
            requestDistrictAndNear(cityId);
        }
        return data;
    }

    public void requestDistrictAndNear(String cityId) {
        // A new repository is made per request, but every result goes to the shared
        // districtLiveData, so all lookups end in the one observer.
        RepositoryGetCylavikDistrictAndNear repository = new RepositoryGetCylavikDistrictAndNear();
        repository.loadDistrictAndNear(districtLiveData, cityId);
    }

    public void observeLocation() {
        locationLiveData.observeForever(new BaseObserver<Resource<Model<CityLocationModel>>>() {
            @Override
            protected void onValue(Resource<Model<CityLocationModel>> value) {
                // Only status -1 and 2 are handled; any other status is ignored.
                switch (value.status) {
                    // On -1, a failed LocationResponseEvent is posted and event 92141670 is
                    // tracked with state "2".
                    case -1:
                        EventBusService.getInstance().postSticky(new LbsService.LocationResponseEvent(false));
                        Map<String, String> param = new HashMap<>();
                        param.put("state", "2");
                        com.torsavex.awesome.common.base.Common.getService(ITrackingService.class).trackEvent(ITrackingService.TrackType.MONITOR,
                                new TrackingService.ParamsBuilder().setPageType(TrackingService.PageType.INDEX.getPageType()).setEventId("92141670").putAll(param).build());
                        // Event 92619171 is tracked unless isCityChanged and isCityLocated are
                        // both true. Both true means a permission is missing while a provider is
                        // on.
                        if (Common.getInstance().getService(LbsService.class).isCityChanged() && Common.getInstance().getService(LbsService.class).isCityLocated()) {
                            ;
                        } else {
                            com.torsavex.awesome.common.base.Common.getService(ITrackingService.class).trackEvent(ITrackingService.TrackType.MONITOR,
                                    new TrackingService.ParamsBuilder().setPageType(TrackingService.PageType.INDEX.getPageType()).setEventId("92619171").putAll(param).build());
                        }
                        break;
                    // value.data.data is read without null checks, so a status-2 value must carry
                    // a model with data.
                    case 2:
                        // 解析当前定位城市
                        LbsService.CylavikCityData locationCity = value.data.data.locationCity;
                        // 存储定位时间
                        GzLocationManager.getInstance().saveLocationTime(System.currentTimeMillis());
                        // 获取当前选中的城市
                        String cityDomain = CityInfoHelper.getInstance().getCityDomain();
                        // A located city whose domain differs from the selected one posts
                        // ClearBuyListAuthCacheEvent. cityDomain is dereferenced here, so
                        // getCityDomain must not return null.
                        if (locationCity != null &&
                                !cityDomain.equals(locationCity.mCityDomain)) {
                            // 清空数据
                            EventBusService.getInstance().postSticky(new LbsService.ClearBuyListAuthCacheEvent());
                        }

                        // 当前为默认城市时，切换到定位城市
                        boolean notifyLocation = false;
                        // The located city becomes current only while the selected domain is
                        // "www". For example, a selected "www" with a located domain "bj" switches
                        // to bj, while any other selected domain keeps the user's choice.
                        if ("www".equals(cityDomain) && locationCity != null) {
                            notifyLocation = true;
                            Common.getInstance().getService(LbsService.class).setCurrentCity(locationCity);
                            CityInfoHelper.getInstance().saveCity(locationCity.mCityId,
                                    locationCity.mCityName, locationCity.mCityDomain);

                            // 存储当前选择的城市信息
                            if (locationCity != null &&
                                    !"www".equals(locationCity.mCityDomain)) {
                                LbsServiceImpl.getInstance().saveCityInfo(locationCity
                                        .mCityId, locationCity.mCityName, locationCity.mCityDomain);
                            }

                            EventBusService.getInstance().post(new LbsService.CylavikFilterCityChangeEvent());

                            EventBusService.getInstance().postSticky(new LbsService.ShowLocationCityHintEvent(true));
                        }

                        // 缓存经纬度定位Model
                        if (locationCity == null || TextUtils.isEmpty(locationCity.mCityId)) {
                        } else {
                            CityManager.this.locationCity.clone(locationCity);
                        }

                        // 缓存附近城市
                        LbsService.CylavikCityData cylavikCity = value.data.data.cylavikCity;
                        // The same rule applies to the nearby city.
                        if (cylavikCity == null || TextUtils.isEmpty(cylavikCity.mCityId)) {

                        } else {
                            CityManager.this.nearCity.clone(cylavikCity);
                        }

                        // When the located city was switched to, ShowLocationCityHintEvent was
                        // posted in place of the success LocationResponseEvent.
                        if (!notifyLocation) {
                            EventBusService.getInstance().postSticky(new LbsService.LocationResponseEvent(true));
                        }

                        // SelectCityGuideEvent(false) is posted after every status-2 response.
                        EventBusService.getInstance().post(new LbsService.SelectCityGuideEvent(false));

                        // String.valueOf keeps a null located city from throwing, while nearCity
                        // is final and never null.
                        LogHelper.withTag("lbs").error("LocationCity %s, NearCity %s", String.valueOf(locationCity),
                                CityManager.this.nearCity.toString());
                        break;
                }
            }
        });
    }

    /**
     * 观察中心城区，附近城市数据返回
     */
    public void observeDistrictAndNear() {
        districtLiveData.observeForever(new BaseObserver<Resource<Model<LbsService.CityDistrictAndNearModel>>>() {
            @Override
            protected void onValue(Resource<Model<LbsService.CityDistrictAndNearModel>> value) {
                switch (value.status) {
                    case 2:
                        // The response's own mCityId is the cache key, so the data is filed under
                        // the id the server returned.
                        LbsService.CityDistrictAndNearModel data = value.data.data;
                        districtCache.put(data.mCityId, data);
                        EventBusService.getInstance().post(new LbsService.CityDistrictEvent(data.mCityId));
                        break;
                }
            }
        });
    }

    /**
     * 城市列表请求结果返回，进行数据保存等相关处理
     *
     * @param modelResource 城市列表请求结果
     */
    public void onCityListResult(Resource<ModelString> modelResource) {
        // Anything but a status-2 result with data is ignored, and the current cityList is kept.
        if (modelResource != null &&
                modelResource.data != null && modelResource.status == 2) {
            // result() is cast to CityListModel, so the parsed result of this response must be
            // that type.
            cityList = (CityListModel) modelResource.data.result();
            CityInfoHelper.getInstance().selectCityInMap(cityList.getAllCities());
            // saveCityListCache skips an empty list, so an empty result never overwrites a
            // non-empty disk copy.
            saveCacheTask.run();
            EventBusService.getInstance().post(new LbsService.CityResultEvent());
        }
    }

    private void loadCityListCache() {
        // A null store ends the load quietly.
        Bra bra = Bra.open(MODULE_NAME_CITY_MANAGER);
        if (bra == null) {
            return;
        }
        final CityListModel cityListModel = bra.getObject(CACHE_KEY_CITY_LIST, CityListModel.class);
        if (cityListModel == null || EmptyUtil.isEmpty(cityListModel.getAllCities())) {
            return;
        }
        // The merge is posted through ThreadManager rather than run here, so the swap of cityList
        // happens on the thread ThreadManager.post targets.
        ThreadManager.post(() -> mergeCityList(cityListModel));
    }

    // 内存中没有城市列表时，使用磁盘缓存的数据
    private void mergeCityList(CityListModel cityListModel) {
        // Only fills an empty list, so a list already in memory wins over the disk copy.
        if (cityList == null || EmptyUtil.isEmpty(cityList.getAllCities())) {
            this.cityList = cityListModel;
        }
    }

    // 将内存中的data存储到磁盘中
    private void saveCityListCache() {
        Bra bra = Bra.open(MODULE_NAME_CITY_MANAGER);
        if (bra == null) {
            return;
        }
        // A null or empty list is not written, so the last non-empty copy stays on disk.
        if (cityList == null || EmptyUtil.isEmpty(cityList.getAllCities())) {
            return;
        }
        bra.putObject(CACHE_KEY_CITY_LIST, cityList);
    }


    /**
     * LiveData callback for cityListLiveData, registered in the constructor.
     */
    @Override
    public void onChanged(Resource<ModelString> modelResource) {
        this.onCityListResult(modelResource);
    }
}
