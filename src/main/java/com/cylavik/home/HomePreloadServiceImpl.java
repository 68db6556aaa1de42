/*
 * Implements HomePreloadService as a lazily created singleton registered through auto-register
 * annotations. Most methods forward to helper singletons: HomeUndertakeHelper for page reset and
 * landing results, DataRecordHelper for tab-show history, HomePreloadDataHelper for the
 * floor-index request state, and ServiceDefaults for lifecycle callbacks. clearPreload is the
 * method that issues a network request. It marks the floor-index state as running and loads the
 * page index for the selected city. Its observer then records success or error, caches returned
 * data in memory and in shared preferences, and posts a HomePreloadEvent. Two plain boolean fields
 * hold the values given to setHomeVisible and setPreloadEnabled.
 */
package com.cylavik.home;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.HomePreloadEvent;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.helper.DataRecordHelper;
import com.cylavik.home.helper.EnergyOptionsHelper;
import com.cylavik.home.helper.HomePreloadDataHelper;
import com.cylavik.home.helper.HomeUndertakeHelper;
import com.cylavik.home.helper.RequestHelper;

@AutoRegister
@Target
public class HomePreloadServiceImpl implements HomePreloadService {

    private static final Singleton<HomePreloadServiceImpl> instanceHolder =
            new Singleton<HomePreloadServiceImpl>() {
                @Override
                protected HomePreloadServiceImpl create() {
                    return new HomePreloadServiceImpl();
                }
            };

    @Instance
    public static HomePreloadServiceImpl getInstance() {
        return instanceHolder.get();
    }

    /**
     * Set by setHomeVisible and returned by isPreloading; starts false.
     */
    boolean floorEnabled = false;

    @Override
    public void setHomeVisible(boolean show) {
        floorEnabled = show;
    }

    @Override
    public void preloadHome() {
        // Only resets the undertake helper; no request is started here.
        HomeUndertakeHelper.INSTANCE.reset();
    }

    @Override
    public void updateHomeData(Boolean viewVisible, String from) {
        HomeUndertakeHelper.INSTANCE.initSpecifiedPage(viewVisible, from);
    }

    @Override
    public String getHomeCacheKey(Context context) {
        return DataRecordHelper.INSTANCE.getTabShowHistory(context);
    }

    @Override
    public String getHomeUrl() {
        // Returns the same fixed string on every call, whatever the state.
        return "V2_F";
    }

    @Override
    public void startPreload(Context context, String sourceFrom) {
        // Only records the tab show for sourceFrom; despite the method name, no request is issued.
        DataRecordHelper.INSTANCE.recordTabShow(context, sourceFrom);
    }

    @Override
    public boolean isPreloadReady() {
        // Answers from the helper's isRequesting check on the floor-index type. clearPreload sets
        // that type to running before it starts its request.
        return HomePreloadDataHelper.INSTANCE.isRequesting(
                HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX);
    }

    @Override
    public boolean isPreloading() {
        return this.floorEnabled;
    }

    /**
     * Stores the JSON under one fixed key, replacing any earlier value; the success path of
     * clearPreload calls it.
     */
    public void saveFloorCache(String data) {
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putString("key_preload_home_floor", data);
    }

    @Override
    public void clearPreload() {

        // A new LiveData on each call, so every clearPreload gets its own observer and result.
        MutableLiveData<Resource<Model<PageIndexData>>> floorIndexNotify = new MutableLiveData<>();
        // Read once before the request, so the stored floor index is tied to the city at request
        // time even if the selection changes before the response.
        final String currentCity = Common.getService(CityService.class).getSelectedCityId();

        // observeForever needs no lifecycle owner, so the result is handled even with no screen
        // open.
        floorIndexNotify.observeForever(new BaseObserver<Resource<Model<PageIndexData>>>() {

            @Override
            protected void onChangedImpl(@NonNull Resource<Model<PageIndexData>> resource) {
                // With the survey switch on, the response is ignored: the state becomes error and
                // no HomePreloadEvent is posted.
                if (Common.getService(GrowthService.class).isSurveyEnabled()) {
                    HomePreloadDataHelper.INSTANCE.setState(
                            HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX,
                            HomePreloadDataHelper.DataState.STATE_REQUEST_ERROR
                    );
                } else {
                    // Only status value 2 counts as success. Any other value sets the error state
                    // and posts the event with false.
                    boolean success = resource.status == 2;
                    if (success) {
                        final HomePreloadDataHelper helper = HomePreloadDataHelper.INSTANCE;
                        helper.setState(HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX,
                                HomePreloadDataHelper.DataState.STATE_REQUEST_SUCCESS);
                        final Model<PageIndexData> model = resource.model;
                        // A success with no model or no data still records success and posts true,
                        // but caches nothing.
                        if (model != null && model.data != null) {
                            helper.putFloorIndex(model.data, currentCity);
                            saveFloorCache(JsonUtil.toJson(resource.model.data));
                        }
                    } else {
                        HomePreloadDataHelper.INSTANCE.setState(
                                HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX,
                                HomePreloadDataHelper.DataState.STATE_REQUEST_ERROR
                        );
                    }
                    // Posted after the state is set, so an event listener reading the helper sees
                    // the final state.
                    EventBusService.getInstance().post(new HomePreloadEvent("floorIndex", success));
                }
            }
        });

        // Set to running after the observer is attached and before the request starts.
        HomePreloadDataHelper.INSTANCE.setState(
                HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX,
                HomePreloadDataHelper.DataState.STATE_REQUEST_RUNNING
        );
        // Passes an empty first argument; the result comes back through floorIndexNotify.
        RequestHelper.loadPageIndexWithVersion("", currentCity, floorIndexNotify);

        // Runs whatever the outcome of the floor request; the energy-options helper is asked to
        // fetch only when it has no data.
        EnergyOptionsHelper.Companion.getInstance().requestIfEmpty();
    }

    @Override
    public HomePreloadServiceImpl initialize() {
        // Does no setup and returns this same instance.
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public boolean isHomeVisible() {
        // Reads the object stored under "config" in the "globle_config" store. If the config or
        // its nested security config is missing, the result is true. If they are present, the
        // result is whether compareVersions of the app version against openSliderSdkVersionId is
        // zero or more. Any exception gives false.
        boolean isVisible = false;
        try {
            ConfigureModel configureModel =
                    Bra.getInstance(new BraConfiguration.Builder("globle_config").build())
                            .getObject("config", ConfigureModel.class);
            if (configureModel != null
                    && configureModel.mExtendGroupConfigModel != null
                    && configureModel.mExtendGroupConfigModel.securityConfig != null) {
                String version = configureModel.mExtendGroupConfigModel.securityConfig.openSliderSdkVersionId;

                return CommonUtil.compareVersions(PackageUtil.getVersionName(), version) >= 0;
            }
            isVisible = true;
        } catch (Exception exception) {
            isVisible = false;
        }
        return isVisible;
    }

    /**
     * Starts true; set by setPreloadEnabled and returned by isPreloadEnabled.
     */
    boolean homeEnabled = true;

    @Override
    public void setPreloadEnabled(boolean enabled) {
        this.homeEnabled = enabled;
    }

    @Override
    public void setPreloadResult(boolean success, String id) {
        HomeUndertakeHelper.INSTANCE.onLandingPageCallback(success, id);
    }

    @Override
    public void releasePreload() {
        // Only marks the floor-index state as error; it touches no request and no cached data.
        HomePreloadDataHelper.INSTANCE.setState(
                HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX,
                HomePreloadDataHelper.DataState.STATE_REQUEST_ERROR
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // These lifecycle callbacks add nothing beyond the ServiceDefaults behaviour.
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
    public boolean isPreloadEnabled() {
        return homeEnabled;
    }
}
