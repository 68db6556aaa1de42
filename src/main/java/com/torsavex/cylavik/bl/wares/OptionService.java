/*
 * Keeps one shared copy of the list filter options and related dictionary data, loading each from
 * the network or from the CylavikOptions store in Bra. The constructor observes three LiveData
 * fields forever: option results arrive in onChanged, brand results in handleBrandResult and
 * search dictionary results in handleBaseDictResult, and each writes what it accepts back to the
 * store. loadOptions either requests options from the network or, while nothing is loaded yet,
 * runs a pool-thread cache read that also requests fresh options and the dictionary. A dictionary
 * result triggers an OkHttp download of the car list only when no list is held or the version is
 * missing or different.
 */
package com.torsavex.cylavik.bl.wares;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelString;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.model.AdvanceOptionModel;
import com.torsavex.cylavik.bl.wares.model.BrandOptionModel;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bl.wares.model.SearchBaseDictModel;
import com.torsavex.cylavik.bl.wares.model.SortOptionModel;
import com.torsavex.cylavik.bl.wares.viewmodel.OptionsViewModel;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.OptionResultEvent;
import com.torsavex.cylavik.bls.common.base.utils.DLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 缓存、加载可选筛选条件中间层单例
 */
public class OptionService implements Observer<Resource<ModelString>> {

    public static final String KEY_CITY = "key_city";
    /**
     * Volatile because LoadCacheRunnable writes it on a pool thread and onChanged writes it on the
     * main thread. Null means no options are loaded; the getters check this through
     * hasSelectOptions, while getSelectOptions returns it as is.
     */
    private volatile ListSelectOptionsModel selectOptions;
    /**
     * Receives option list results; this object is its observer, so each value reaches onChanged.
     */
    private final MutableLiveData<Resource<ModelString>> optionLiveData = new MutableLiveData<>();
    /**
     * Receives search dictionary results, which handleBaseDictResult consumes.
     */
    private final MutableLiveData<Resource<Model<SearchBaseDictModel>>> baseDictLiveData = new MutableLiveData<>();
    /**
     * Receives brand tag results, which handleBrandResult consumes.
     */
    private final MutableLiveData<Resource<Model<BrandOptionModel.FitlerValueContainer>>> brandLiveData = new MutableLiveData<>();
    /**
     * Car entities from the dictionary download or the store. This one list instance is cleared
     * and refilled, and while it is empty the next dictionary result forces a download.
     */
    private final List<SearchService.CarEntity> carList = new ArrayList<>();
    /**
     * Dictionary version that carList belongs to; restored from the store, and replaced in
     * handleBaseDictResult before the download it triggers has finished.
     */
    private String baseDictVersion;
    private BrandOptionModel.FitlerValueContainer brandFilter;
    /**
     * Plain flag that callers set and read through setRefreshRequired and isRefreshRequired;
     * nothing else here changes it.
     */
    private boolean refreshRequired = false;
    /**
     * One view model serves both the option list request and the search dictionary request.
     */
    private final OptionsViewModel viewModel = new OptionsViewModel();

    /**
     * getInstance hands out the object Singleton gets from create, which is the only place the
     * private constructor is called.
     */
    private final static Singleton<OptionService> instance = new Singleton<OptionService>() {
        @Override
        protected OptionService create() {
            return new OptionService();
        }
    };

    public static OptionService getInstance() {
        return instance.get();
    }

    /**
     * Starts ListGuideService, then attaches the three observers; observeForever needs no
     * lifecycle owner, so they stay attached independent of any screen.
     */
    private OptionService() {
        ListGuideService.getInstance().initialize();
        optionLiveData.observeForever(this);
        brandLiveData.observeForever(this::handleBrandResult);
        baseDictLiveData.observeForever(this::handleBaseDictResult);
    }

    private void handleBrandResult(Resource brandOptionResult) {
        // Only a resource with status 2 and a model is considered; any other status leaves
        // brandFilter and the stored JSON as they were.
        if (brandOptionResult != null && brandOptionResult.model != null && brandOptionResult.status == 2) {
            Model<BrandOptionModel.FitlerValueContainer> model = (Model<BrandOptionModel.FitlerValueContainer>) brandOptionResult.model;

            // Data without mCommonMap is dropped, so such a reply never replaces an earlier brand
            // set.
            if (model == null || model.data == null || model.data.mCommonMap == null) {
                return;
            }
            brandFilter = model.data;
            // This stored JSON is what getNewEnergyBrandCache returns later.
            Bra.getInstance("CylavikOptions").putString("new_energy_brand", JSON.toJSONString(model.data));
        }
    }

    private void handleBaseDictResult(Resource searchBaseDictResult) {
        if (searchBaseDictResult != null && searchBaseDictResult.model != null && searchBaseDictResult.status == 2) {
            Model<SearchBaseDictModel> model = (Model<SearchBaseDictModel>) searchBaseDictResult.model;
            if (model == null || model.data == null) {
                return;
            }
            SearchBaseDictModel baseDictModel = model.data;
            String version = baseDictModel.version;
            String carUrl = baseDictModel.url;
            boolean isVersionChanged = false;
            // A download is needed when no cars are held, no version is known, or the reply's
            // version differs. Example: a filled list with cached version v3 against a v3 reply
            // skips the download; a v4 reply, or an empty list with v3, downloads from carUrl. The
            // new version is recorded at once, before the download succeeds.
            if (EmptyUtil.isEmpty(carList) || TextUtils.isEmpty(baseDictVersion) || !baseDictVersion.equals(version)) {
                isVersionChanged = true;
                baseDictVersion = version;
            }
            if (isVersionChanged) {
                downloadCarList(carUrl);
            }
        }
    }

    /**
     * An empty url returns without touching carList; otherwise a new OkHttpClient fetches the url
     * asynchronously and the callback runs off the main thread.
     */
    private void downloadCarList(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // Only a successful response is parsed; failures and unsuccessful codes leave
                // carList and the store unchanged.
                if (response.isSuccessful()) {
                    try {
                        List<SearchService.CarEntity> carList = JSON.parseArray(response.body().string(), SearchService.CarEntity.class);
                        // An empty or null parsed list is ignored, so an empty reply never wipes
                        // the held list.
                        if (EmptyUtil.isEmpty(carList)) {
                            return;
                        }
                        OptionService.this.carList.clear();
                        OptionService.this.carList.addAll(carList);
                        // The list and the current baseDictVersion are stored side by side so
                        // LoadCacheRunnable can restore both and the next dictionary result can
                        // compare versions.
                        Bra.getInstance("CylavikOptions").putString("search_base_dict", JSON.toJSONString(OptionService.this.carList));
                        Bra.getInstance("CylavikOptions").putString("search_base_dict_version", baseDictVersion);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });
    }

    @Override
    public void onChanged(@Nullable Resource<ModelString> modelStringResource) {
        // A null resource or null model is dropped before the status is read, so even a status -1
        // without a model posts no event.
        if (modelStringResource == null || modelStringResource.model == null) {
            return;
        }
        DLog.debug("option load success");
        switch (modelStringResource.status) {
            case 2:
                // The raw option string is cached only when non-empty; getOptionsCacheString
                // returns it.
                if (!TextUtils.isEmpty(modelStringResource.model.data)) {
                    Bra.getInstance("CylavikOptions").putString("CylavikOptionsoptions_cache_str", modelStringResource.model.data);
                }
                // Only a ListSelectOptionsModel replaces selectOptions and posts the event; status
                // 2 with another object type caches the string but posts nothing.
                if (modelStringResource.model.object instanceof ListSelectOptionsModel) {
                    BrandOptionModel oldBrandModel = null;
                    // The previous brand model is remembered so a new reply lacking brand data can
                    // inherit it.
                    if (selectOptions != null && selectOptions.getBrandModel() != null) {
                        oldBrandModel = selectOptions.getBrandModel();
                    }
                    selectOptions = (ListSelectOptionsModel) modelStringResource.model.object;
                    // The old brand model is carried over when the new one is null, lacks
                    // mFilterValueContainer or has an empty mCommonMap, and preHandleData runs
                    // again on it inside the new options.
                    if ((selectOptions.getBrandModel() == null || selectOptions.getBrandModel().mFilterValueContainer == null
                            || EmptyUtil.isEmptyMap(selectOptions.getBrandModel().mFilterValueContainer.mCommonMap)) && oldBrandModel != null) {
                        selectOptions.setBrandModel(oldBrandModel);
                        selectOptions.getBrandModel().preHandleData();
                    }
                    // The merged options, including any carried-over brand model, are stored
                    // before OptionResultEvent(true) is handed to EventBusService.
                    Bra.getInstance("CylavikOptions").putObject("CylavikOptionsoptions_cache", selectOptions);
                    EventBusService.getInstance().register(new OptionResultEvent(true));
                }
                break;
            // Status -1 hands OptionResultEvent(false) to EventBusService; any other status does
            // nothing.
            case -1:
                EventBusService.getInstance().register(new OptionResultEvent(false));
                break;
        }
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    /**
     * Name of the first sort entry, or a fixed escaped label when there are no options, no sort
     * model or no entries.
     */
    public String getSortName() {
        SortOptionModel sortModel = getSortModel();
        if (sortModel != null && sortModel.mSortList != null && sortModel.mSortList.size() > 0) {
            return sortModel.mSortList.get(0).mName;
        }
        return "\u667a\u80fd\u6392\u5e8f";
    }

    /**
     * Value of the first sort entry, or "0" in the same cases where getSortName falls back.
     */
    public String getSortValue() {
        SortOptionModel sortModel = getSortModel();
        if (sortModel != null && sortModel.mSortList != null && sortModel.mSortList.size() > 0) {
            return sortModel.mSortList.get(0).mValue;
        }
        return "0";
    }

    /**
     * May be null; callers that need data must check it or call hasSelectOptions first.
     */
    public ListSelectOptionsModel getSelectOptions() {
        return selectOptions;
    }

    /**
     * The options' more model, or null while no options are loaded.
     */
    public AdvanceOptionModel getAdvanceOption() {
        if (!hasSelectOptions()) {
            return null;
        }
        return selectOptions.getMoreModel();
    }

    /**
     * Brand JSON written by handleBrandResult, or an empty string when none is stored or the read
     * throws.
     */
    public String getNewEnergyBrandCache() {
        try {
            return Bra.getInstance("CylavikOptions").getString("new_energy_brand", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public String getOptionsCacheString() {
        return Bra.getInstance("CylavikOptions").getString("CylavikOptionsoptions_cache_str", "");
    }

    /**
     * Starts a pool-thread load only while nothing is loaded. Once selectOptions is set, later
     * calls do nothing, including the fresh option and dictionary requests the runnable would
     * make.
     */
    public void loadFromCache(String city) {
        if (selectOptions == null) {
            ThreadManager.runOnPool(new LoadCacheRunnable(city));
        }
    }

    /**
     * Null while unloaded; otherwise whatever sort model the options hold, which may itself be
     * null.
     */
    public SortOptionModel getSortModel() {
        if (!hasSelectOptions()) {
            return null;
        }
        return selectOptions.getSortModel();
    }

    /**
     * Values of every sort entry in order, in a new list on each call; empty when there are no
     * options, no sort model or no entries.
     */
    public List<String> getSortValues() {
        List<String> sortValues = new ArrayList<>();
        SortOptionModel sortModel = getSortModel();
        if (sortModel == null) {
            return sortValues;
        }
        List<SortOptionModel.FilterValue> sortList = sortModel.mSortList;
        if (EmptyUtil.isEmpty(sortList)) {
            return sortValues;
        }
        for (int i = 0; i < sortList.size(); i++) {
            sortValues.add(sortList.get(i).mValue);
        }
        return sortValues;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public boolean hasSelectOptions() {
        return selectOptions != null;
    }

    /**
     * Whether the filter page shows its history group: the options' history switch, off while no
     * options are loaded.
     */
    public boolean isShowHistory() {
        return hasSelectOptions() && selectOptions.isHistoryFilter();
    }

    /**
     * The options that hold the filter page's display-area tabs; with none loaded, an empty model
     * whose tab list is empty.
     */
    public ListSelectOptionsModel getFilterTabData() {
        return hasSelectOptions() ? selectOptions : new ListSelectOptionsModel();
    }

    /**
     * True requests options with the minorDetail argument at once; false goes through
     * loadFromCache, which also requests them, with an empty argument, after restoring the cache.
     */
    public void loadOptions(String city, boolean needNetwork) {
        if (needNetwork) {
            viewModel.loadOptionList(optionLiveData, city, "minorDetail");
        } else {
            loadFromCache(city);
        }
    }

    /**
     * Each call uses a new repository, which delivers brand tags requested with the mainList
     * argument into brandLiveData for handleBrandResult.
     */
    public void loadNewEnergyBrandTags() {
        RepositoryGetNewEnergyBrandTagList brandRepository = new RepositoryGetNewEnergyBrandTagList();
        brandRepository.loadNewEnergyBrandTags(brandLiveData, "mainList");
    }

    /**
     * Cache restore run on the thread pool; the city is passed on to the fresh option request.
     */
    private class LoadCacheRunnable implements Runnable {

        private final String city;

        LoadCacheRunnable(String city) {
            this.city = city;
        }

        @Override
        public void run() {
            // Cached options go in place first so getters have data before the network reply
            // arrives.
            OptionService.this.selectOptions = Bra.getInstance("CylavikOptions").getObject("CylavikOptionsoptions_cache", ListSelectOptionsModel.class);
            viewModel.loadOptionList(optionLiveData, city, "");
            // The dictionary version and car list are restored before loadSearchDict. This lets
            // handleBaseDictResult compare the reply's version with the cached one and skip a
            // download when they match and the list is filled.
            baseDictVersion = Bra.getInstance("CylavikOptions").getString("search_base_dict_version", "");
            String dictStringValue = Bra.getInstance("CylavikOptions").getString("search_base_dict", "");
            if (!TextUtils.isEmpty(dictStringValue)) {
                try {
                    List<SearchService.CarEntity> carList = JSON.parseArray(dictStringValue, SearchService.CarEntity.class);
                    // A parse failure or an empty cached list leaves carList as it was; if it is
                    // still empty, the dictionary result forces a download.
                    if (!EmptyUtil.isEmpty(carList)) {
                        OptionService.this.carList.clear();
                        OptionService.this.carList.addAll(carList);
                    }
                } catch (Exception e) {
                }
            }
            viewModel.loadSearchDict(OptionService.this.baseDictLiveData);
        }
    }
}
