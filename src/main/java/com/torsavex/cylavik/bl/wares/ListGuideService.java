/*
 * Asks a server for a list guide popup and shows it when the local show record lets it.
 * requestGuide builds the request: it filters the caller's parameters through
 * ListMarketOptionService, then adds the sortTypes that are still waiting out their interval.
 * Responses come back through guideLiveData to the observer that initialize attaches. That
 * observer records the interval, checks the cached show time, and opens a dialog. All show records
 * live in one GuideCacheModel under LIST_GUIDE_CACHE_KEY, which is read and rewritten whole by
 * each method that uses it.
 */
package com.torsavex.cylavik.bl.wares;

import android.app.Dialog;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bl.wares.view.BuyCarGuideDialog;
import com.torsavex.cylavik.bl.wares.view.ListGuideDialog;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ListGuideService implements Service {

    /**
     * The cached GuideCacheModel keeps its showMap entries under this key prefix plus a sortType,
     * so sortType 5 is stored as "list_guide_key5".
     */
    public static final String LIST_GUIDE_CACHE_KEY = "list_guide_key";
    public static final String LIST_GUIDE_CACHE_NAME = "list_guide_bra";

    private static final Singleton<ListGuideService> singleton = new Singleton<ListGuideService>() {
        @Override
        protected ListGuideService create() {
            return new ListGuideService();
        }
    };

    /**
     * Nothing reacts to values posted here until initialize has attached the observer, so without
     * initialize no guide dialog is ever shown.
     */
    private final MutableLiveData<Resource<Model<ListGuideModel>>> guideLiveData = new MutableLiveData<>();

    /**
     * Guards initialize so that the forever-observer on guideLiveData is added once; a second call
     * would otherwise add another observer.
     */
    private boolean initialized;

    private Bra cache = Bra.getInstance(new BraConfiguration.Builder(LIST_GUIDE_CACHE_NAME).build());
    /**
     * The last dialog this service opened, kept so that a new guide can dismiss it before
     * replacing it.
     */
    private Dialog dialog;

    private ListGuideService() {}

    /**
     * Does nothing when the model has no list. Otherwise it stamps the show time before opening
     * the dialog, so the waiting interval starts from this display.
     */
    private void showDialog(ListGuideModel model) {
        if (model == null || EmptyUtil.isEmpty(model.list)) {
            return;
        }
        // Only one guide dialog is on screen at a time; a visible one is closed before the
        // reference is replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        saveShowRecord(model, false);

        // A model type of 3 selects BuyCarGuideDialog and every other type selects
        // ListGuideDialog, both built on the activity that is current at this moment.
        if (model.type == 3) {
            dialog = new BuyCarGuideDialog(Common.getInstance().getCurrentActivity(), model);
        } else {
            dialog = new ListGuideDialog(Common.getInstance().getCurrentActivity(), model);
        }

        dialog.show();
    }

    public static ListGuideService getInstance() {
        return singleton.get();
    }

    private void observeGuideResult() {
        guideLiveData.observeForever(new BaseObserver<Resource<Model<ListGuideModel>>>() {

            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ListGuideModel>> resource) {
                // Only resources with a non-null model and status equal to 2 are handled; any
                // other state is ignored.
                if (resource == null || resource.model == null || resource.status != 2) {
                    return;
                }
                ListGuideModel model = resource.model.data;
                // 接口返回时先记录间隔，不更新展示时间
                saveShowRecord(model, true);
                // The record was just refreshed with this response's interval, so the check
                // measures the new interval from the lastShow of the last real display.
                if (shouldShowGuide(model)) {
                    showDialog(model);
                }
            }

        });
    }

    /**
     * 获取要屏蔽显示的标签Sort
     */
    private String getExcludedTagTypes() {
        // Builds a comma-joined list of the sortTypes whose next show time is still in the future,
        // or null when there is no cache or nothing qualifies.
        ListGuideModel.GuideCacheModel cacheModel = cache.getObject(LIST_GUIDE_CACHE_KEY, ListGuideModel.GuideCacheModel.class);
        if (cacheModel == null) {
            return null;
        }
        Map<String, ListGuideModel.GuideShowModel> showMap = cacheModel.showMap;
        if (showMap == null) {
            return null;
        }
        List<Integer> excludes = new ArrayList<>();
        for (Map.Entry<String, ListGuideModel.GuideShowModel> entry : showMap.entrySet()) {
            ListGuideModel.GuideShowModel showModel = entry.getValue();
            if (showModel == null) {
                continue;
            }
            // Looking the entry up by its own sortType finds the same record that saveShowRecord
            // stored under that key.
            ListGuideModel.GuideShowModel lastShowModel = showMap.get(LIST_GUIDE_CACHE_KEY + showModel.sortType);
            // 计算下一次展示可展示时间
            long nextShowTime = lastShowModel.lastShow + lastShowModel.interval * 1000L;
            // 当前时间在下次展示时间前
            if (System.currentTimeMillis() < nextShowTime) {
                // For example, lastShow 10000 ms with an interval of 30 gives 10000 + 30000 =
                // 40000; at 35000 the sortType is excluded, and at 40001 it is not.
                excludes.add(showModel.sortType);
            }

        }
        // Returning null rather than an empty string lets requestGuide leave excludeTagTypeSorts
        // out entirely.
        if (EmptyUtil.isEmpty(excludes)) {
            return null;
        } else {
            return TextUtils.join(",", excludes);
        }
    }

    /**
     * 查看本地缓存对应的 sortType 是否可以展示引导窗
     */
    private boolean shouldShowGuide(ListGuideModel model) {
        if (model == null) {
            return false;
        }
        // With no cache or no map, nothing has been recorded yet, so the guide may show.
        ListGuideModel.GuideCacheModel cacheModel = cache.getObject(LIST_GUIDE_CACHE_KEY, ListGuideModel.GuideCacheModel.class);
        if (cacheModel == null) {
            return true;
        }
        Map<String, ListGuideModel.GuideShowModel> showMap = cacheModel.showMap;
        if (showMap == null) {
            return true;
        }

        // A clearIntervalSecondsCache of 1 from the server bypasses the waiting window even when a
        // record exists.
        boolean clearCache = model.clearIntervalSecondsCache == 1;
        // 服务器配置了清除本地缓存，直接展示
        if (clearCache) {
            return true;
        }
        // 服务器没有配置清除本地缓存，判断本地缓存是否在缓存时间内
        ListGuideModel.GuideShowModel targetModel = showMap.get(LIST_GUIDE_CACHE_KEY + model.sortType);
        // No record for this sortType means it was never stored, so there is no interval to wait
        // out.
        if (targetModel == null) {
            return true;
        }
        // 计算下一次展示可展示时间
        long nextShowTime = targetModel.lastShow + targetModel.interval * 1000L;
        // 当前时间大于可展示时间
        return System.currentTimeMillis() > nextShowTime;
    }

    /**
     * Merges one record into the cached map and writes the whole GuideCacheModel back, keeping the
     * records of other sortTypes. With saveCache true only interval and sortType are refreshed;
     * with false, lastShow is also set to now, which is what starts a new waiting window.
     */
    public void saveShowRecord(ListGuideModel model, boolean saveCache) {
        if (model == null) {
            return;
        }

        ListGuideModel.GuideCacheModel cacheModel = cache.getObject(LIST_GUIDE_CACHE_KEY, ListGuideModel.GuideCacheModel.class);
        if (cacheModel == null) {
            cacheModel = new ListGuideModel.GuideCacheModel();
        }

        if (cacheModel.showMap == null) {
            cacheModel.showMap = new HashMap<>();
        }

        ListGuideModel.GuideShowModel showModel = cacheModel.showMap.get(LIST_GUIDE_CACHE_KEY + model.sortType);
        if (showModel == null) {
            showModel = new ListGuideModel.GuideShowModel();
        }
        showModel.interval = model.interval;
        if (!saveCache) {
            showModel.lastShow = System.currentTimeMillis();
        }
        showModel.sortType = model.sortType;

        cacheModel.showMap.put(LIST_GUIDE_CACHE_KEY + model.sortType, showModel);

        cache.putObject(LIST_GUIDE_CACHE_KEY, cacheModel);
    }

    @NotNull
    @Override
    public Service initialize() {
        // The returned service is the same singleton that getInstance gives.
        if (!initialized) {
            observeGuideResult();
            initialized = true;
        }
        return singleton.get();
    }

    /**
     * Passes a null source, so the option checks use the default ListMarketOptionService instance.
     */
    public void requestGuideInfo(LinkedHashMap<String, NValue> params) {
        requestGuide(params, null);
    }

    public void requestGuide(LinkedHashMap<String, NValue> params, String source) {
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }

        // A "tag_types" key alone is enough to send the request, even if none of its values match
        // a known option.
        boolean hasQuickFilter = params.containsKey("tag_types");

        Map<String, String> allParams = new HashMap<>();
        boolean shouldRequest = false;
        for (Map.Entry<String, NValue> entry : params.entrySet()) {
            if (entry == null) {
                continue;
            }
            NValue nValue = entry.getValue();
            // A single null NValue aborts the whole request, including entries already collected.
            if (nValue == null) {
                // 非法数据，停止请求
                return;
            }
            if (!TextUtils.isEmpty(nValue.value)) {
                String[] split = nValue.value.split(",");
                for (String innerVal : split) {
                    // Each comma-separated part is checked on its own. For example, "brand" =
                    // "a,b" asks about ("brand","a") and ("brand","b"), and one match is enough.
                    if (ListMarketOptionService.getInstanceFor(source).containsOption(entry.getKey(), innerVal)) {
                        shouldRequest = true;
                    }
                }
            }

            allParams.put(entry.getKey(), nValue.value);
        }

        if (!shouldRequest && !hasQuickFilter) {
            return;
        }

        // Caller parameters are added after "scene", so a caller key named "scene" overrides
        // "popup_list_bottom".
        Map<String, String> params2 = new HashMap<>(3);
        params2.put("scene", "popup_list_bottom");
        if (!EmptyUtil.isEmptyMap(allParams)) {
            params2.putAll(allParams);
        }
        // 需要移除在可展示时间内的标签Sort
        if (!TextUtils.isEmpty(getExcludedTagTypes())) {
            params2.put("excludeTagTypeSorts", getExcludedTagTypes());
        }

        // The selected city name is added last, so it overrides any caller value under the same
        // key.
        params2.put("selectCityChange", Common.getService(CityService.class).getSelectedCityName());

        RepositoryGetListGuideInfo repository = new RepositoryGetListGuideInfo();
        // The response is delivered only through guideLiveData, where the observer from initialize
        // decides whether to show it.
        repository.loadListGuide(guideLiveData, params2);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        Service.super.initializeNeedGrantPolicy();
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
}
