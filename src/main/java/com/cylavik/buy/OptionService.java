/*
 * Keeps the list page's selectable options and a car dictionary, both seeded from local cache and
 * then refreshed from the network. loadOptions starts a background task that reads the cached
 * options and dictionary, then asks the view model to fetch both afresh. Option results arrive
 * through optionsLiveData into onOptionsResource, which stores, caches and announces them by
 * event. Dictionary metadata arrives through dictLiveData into onDictResource, which downloads the
 * dictionary file with OkHttp when the version changed or nothing is loaded yet.
 */
package com.cylavik.buy;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.torsavex.cylavik.bls.common.OptionResultEvent;
import com.torsavex.cylavik.bls.common.utils.DLog;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.cylavik.buy.model.AdvanceOptionModel;
import com.cylavik.buy.model.ListSelectOptionsModel;
import com.cylavik.buy.model.SearchBaseDictModel;
import com.cylavik.buy.model.SortOptionModel;
import com.cylavik.buy.viewmodel.OptionsViewModel;
import com.cylavik.framework.core.utils.EventBusService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OptionService implements Observer<Resource<ModelString>> {

    private final OptionsViewModel viewModel;
    /**
     * Volatile because it is written on the background cache task and on the LiveData observer,
     * and read by the getters on other threads.
     */
    private volatile ListSelectOptionsModel selectOptions;
    private final MutableLiveData<Resource<ModelString>> optionsLiveData
            = new MutableLiveData<>();
    /**
     * Dictionary entries, replaced wholesale from the cache or a successful download and never
     * partly merged.
     */
    private final List<CarEntity> carEntities;

    private final MutableLiveData<Resource<Model<SearchBaseDictModel>>> dictLiveData
            = new MutableLiveData<>();
    /**
     * Version of the dictionary currently held. It is compared with the server's version to decide
     * whether to download again.
     */
    private String dictVersion;

    /**
     * Single shared instance; the private constructor means getInstance is the only way to obtain
     * one.
     */
    private static final Singleton<OptionService> holder = new Singleton<OptionService>() {
        @Override
        protected OptionService create() {
            return new OptionService();
        }
    };

    @Override
    public void onChanged(Resource<ModelString> resource) {
        onOptionsResource(resource);
    }

    /**
     * Both LiveData are observed forever, so every posted result is handled for the life of the
     * instance.
     */
    private OptionService() {
        this.carEntities = new ArrayList<>();
        viewModel = new OptionsViewModel();
        optionsLiveData.observeForever(this);
        dictLiveData.observeForever(this::onDictResource);
    }

    /**
     * Uses the raw Resource type and casts the data to Model and then to SearchBaseDictModel. Only
     * a successful status with non-null data is acted on.
     */
    private void onDictResource(Resource resource) {
        if (resource == null || resource.data == null) {
            return;
        }
        // status 2 means the request succeeded
        switch (resource.status) {
            case 2:
                SearchBaseDictModel dictModel = (SearchBaseDictModel) ((Model) resource.data)
                        .data;
                if (dictModel != null) {
                    String version = dictModel.version;
                    String url = dictModel.url;
                    // Downloads when no entities are loaded, no version is known, or the server
                    // version differs. Example: a stored version equal to the server's, with
                    // cached entities present, skips the download.
                    if (EmptyUtil.isEmpty(carEntities) || TextUtils.isEmpty(dictVersion) || !dictVersion.equals(version)) {
                        // The in-memory version is updated before the download starts, and the
                        // download writes this field to the cache when it succeeds.
                        dictVersion = version;
                        fetchDict(url);
                    }
                }
                break;
            default:
                break;
        }
    }

    public static OptionService getInstance() {
        return holder.get();
    }

    /**
     * This and the next two getters return the fallback value (null, or false for the history
     * flag) until some options exist, from the cache or the network.
     */
    public AdvanceOptionModel getAdvanceOptions() {
        return hasSelectOptions() ? selectOptions.getMoreModel() : null;
    }

    public SortOptionModel getSortOptions() {
        return hasSelectOptions() ? selectOptions.getSortModel() : null;
    }

    public Boolean getHistoryFilter() {
        return hasSelectOptions() ? selectOptions.isHistoryFilter() : false;
    }

    /**
     * The first sort entry is treated as the default. Without options, the name falls back to the
     * fixed text "智能排序".
     */
    public String getSortName() {
        SortOptionModel sort = getSortOptions();
        if (sort != null && sort.mSortList != null && sort.mSortList.size() > 0) {
            return sort.mSortList.get(0).mName;
        }
        return "智能排序";
    }

    /**
     * Matches getSortName. It gives the first sort entry's value, or "0" when there is no sort
     * list.
     */
    public String getSortValue() {
        SortOptionModel sort = getSortOptions();
        if (sort != null && sort.mSortList != null && sort.mSortList.size() > 0) {
            return sort.mSortList.get(0).mValue;
        }
        return "0";
    }

    /**
     * Returns the sort values in server order. The list is empty, never null, when no sort options
     * exist.
     */
    public List<String> getSortValues() {
        List<String> values = new ArrayList<>();
        SortOptionModel sort = getSortOptions();
        if (sort == null || EmptyUtil.isEmpty(sort.mSortList)) {
            return values;
        }
        for (int i = 0; i < sort.mSortList.size(); i++) {
            values.add(sort.mSortList.get(i).mValue);
        }
        return values;
    }

    public ListSelectOptionsModel getSelectOptions() {
        return selectOptions;
    }

    public boolean hasSelectOptions() {
        return selectOptions != null;
    }

    /**
     * Runs only while no options are held, so repeated calls after a load do nothing. This means
     * the network refresh happens at most once per process unless selectOptions is still null.
     */
    public void loadOptions(final String cacheKey) {
        DLog.d("option load");
        if (selectOptions == null)
            ThreadManager.execute(new LoadCacheRunnable(cacheKey));
    }

    /**
     * Failure posts a false result event. Success posts true only when the payload really is a
     * ListSelectOptionsModel; any other payload posts no event at all.
     */
    public void onOptionsResource(Resource<ModelString> resource) {
        if (resource == null || resource.data == null) {
            return;
        }
        DLog.d("option load success");
        // status -1 means failure, 2 means success
        switch (resource.status) {
            case -1:
                EventBusService.getInstance().post(new OptionResultEvent(false));
                break;
            case 2:
                if (resource.data.object instanceof ListSelectOptionsModel) {
                    selectOptions = (ListSelectOptionsModel) resource.data.object;
                    // The model is written to the cache before the success event, so
                    // LoadCacheRunnable can restore it on the next start.
                    Bra.getInstance("CylavikOptions")
                            .putObject("CylavikOptionsoptions_cache", selectOptions);
                    EventBusService.getInstance().post(new OptionResultEvent(true));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads the dictionary asynchronously on OkHttp's threads. An empty URL skips the request.
     */
    private void fetchDict(String url) {
        if (TextUtils.isEmpty(url)) return;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            // Network failures are ignored, so carEntities keeps whatever was loaded before.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                if (res.isSuccessful()) {
                    try {
                        String body = res.body().string();
                        List<CarEntity> items = JSON.parseArray(body, CarEntity.class);
                        // An empty or unparsable body leaves the current entities and cache
                        // untouched. Only a non-empty list replaces both.
                        if (!EmptyUtil.isEmpty(items)) {
                            carEntities.clear();
                            carEntities.addAll(items);
                            Bra.getInstance("CylavikOptions")
                                    .putString("search_base_dict", JSON.toJSONString(carEntities));
                            Bra.getInstance("CylavikOptions")
                                    .putString("search_base_dict_version", OptionService.this.dictVersion);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });
    }

    /**
     * Runs on ThreadManager so the cache reads stay off the calling thread. It refreshes the
     * network data only after the cached values are in place.
     */
    private class LoadCacheRunnable implements Runnable {

        private final String cacheKey;

        LoadCacheRunnable(String cacheKey) {
            this.cacheKey = cacheKey;
        }

        @Override
        public void run() {
            // Reading the cache first lets the getters return options before the network request
            // completes.
            selectOptions = Bra
                    .getInstance("CylavikOptions")
                    .getObject("CylavikOptionsoptions_cache", ListSelectOptionsModel.class);
            // The fresh options come back through optionsLiveData into onOptionsResource, which
            // overwrites this cached copy on success.
            viewModel.loadOptionListString(optionsLiveData, cacheKey);
            // Restores the version that matched the cached dictionary, so onDictResource can skip
            // a download when the server reports the same version.
            dictVersion = Bra.getInstance("CylavikOptions")
                    .getString("search_base_dict_version","");
            String json = Bra.getInstance("CylavikOptions")
                    .getString("search_base_dict","");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<CarEntity> items = JSON.parseArray(json, CarEntity.class);
                    if (!EmptyUtil.isEmpty(items)) {
                        carEntities.clear();
                        carEntities.addAll(items);
                    }
                } catch (Exception e) {
                    // ignore
                }

            }
            // Asked last, after carEntities and dictVersion are restored, because onDictResource
            // decides whether to download from both.
            viewModel.loadSearchBaseDict(dictLiveData);
        }
    }

}
