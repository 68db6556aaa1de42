/*
 * Single shared service that asks the server for a list guide popup based on the selected filter
 * options and shows it as a ListGuideDialog. initialize must run first so the forever observer on
 * resultLiveData exists; requestGuideInfo then loads into that LiveData, and the observer records
 * the result and shows the dialog once the sortType's interval has passed. Show records live in a
 * Bra store as one object under "list_guide_key", mapped per sortType. They decide whether to show
 * and tell the server which sortTypes to skip.
 */
package com.cylavik.buy;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.bra.BraConfiguration;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.model.ListGuideModel;
import com.cylavik.buy.view.ListGuideDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListGuideService implements Service {

    private final static Singleton<ListGuideService> instanceHolder = new Singleton<ListGuideService>() {
        @Override
        protected ListGuideService create() {
            return new ListGuideService();
        }
    };

    /**
     * Holds the GuideCacheModel under "list_guide_key"; every read and write goes through the
     * whole object.
     */
    private Bra bra;
    /**
     * Last dialog shown, kept so a newer result can dismiss it before showing its own.
     */
    private ListGuideDialog dialog;
    /**
     * Keeps registerObserver to one call; a second forever observer would handle each result
     * twice.
     */
    private boolean initialized;

    private final MutableLiveData<Resource<Model<ListGuideModel>>> resultLiveData = new MutableLiveData<>();

    private ListGuideService() {
        bra = Bra.create(new BraConfiguration.Builder("list_guide_bra").build());
    }

    public static ListGuideService getInstance() {
        return instanceHolder.get();
    }

    public Service initialize() {
        if (!initialized) {
            registerObserver();
            initialized = true;
        }

        return instanceHolder.get();
    }

    private void registerObserver() {

        // Only resources with status 2 and non-null data are handled. Recording with justGotData
        // true first stores the new interval without touching lastShow, and shouldShowGuide then
        // reads that record back.
        resultLiveData.observeForever(new BaseObserver<Resource<Model<ListGuideModel>>>() {
            @Override
            protected void onValue(Resource<Model<ListGuideModel>> modelResource) {
                if (modelResource == null || modelResource.data == null || modelResource.status != 2) {
                    return;
                }

                Model<ListGuideModel> model = modelResource.data;
                ListGuideModel data = model.data;

                saveShowRecord(data, true);

                if (shouldShowGuide(data)) {
                    showGuideDialog(data);
                }
            }
        });
    }

    private void showGuideDialog(ListGuideModel data) {

        if (data == null || EmptyUtil.isEmpty(data.list)) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Stamping lastShow before showing opens the interval window, so this sortType is neither
        // shown nor requested again (see getExcludedSortTypes) until interval seconds pass.
        saveShowRecord(data, false);

        dialog = new ListGuideDialog(Common.getInstance().getCurrentActivity(), data);
        dialog.show();
    }

    public void requestGuideInfo() {

        LinkedHashMap<String, NValue> selectedFilters = Options.getInstance().getSelectedOptions();
        if (EmptyUtil.isEmpty(selectedFilters)) {
            return;
        }

        Map<String, String> filterMap = new HashMap<>();
        boolean hasNeededFilter = false;
        for (Map.Entry<String, NValue> entry : selectedFilters.entrySet()) {

            if (entry == null) {
                continue;
            }

            NValue value = entry.getValue();

            // A null value ends the method with no request at all, unlike a null entry, which is
            // only skipped.
            if (value == null) {
                return;
            }

            // A filter counts when any comma-separated value is known to ListMarketOptionService:
            // "12,15" checks "12" then "15". filterMap still gets the raw string.
            if (!TextUtils.isEmpty(value.value)) {
                String[] values = value.value.split(",");
                for (int i = 0; i < values.length; i++) {
                    if (ListMarketOptionService.getInstance().hasFilterValue(entry.getKey(), values[i])) {
                        hasNeededFilter = true;
                    }
                }
            }

            filterMap.put(entry.getKey(), value.value);
        }

        if (!hasNeededFilter) {
            return;
        }

        Map<String, String> params = new HashMap<>(3);
        params.put("scene", "popup_list_bottom");
        // Filters go in after "scene", so a filter keyed "scene" would replace it.
        if (!EmptyUtil.isEmpty(filterMap)) {
            params.putAll(filterMap);
        }

        String excludeTagTypeSorts = getExcludedSortTypes();
        if (!TextUtils.isEmpty(excludeTagTypeSorts)) {
            params.put("excludeTagTypeSorts", excludeTagTypeSorts);
        }

        // The repository delivers into resultLiveData, where the observer from registerObserver
        // picks the result up.
        RepositoryGetListGuideInfo repository = new RepositoryGetListGuideInfo();
        repository.load(resultLiveData, params);
    }

    /**
     * Read-modify-write of the cached object; the record key is "list_guide_key" plus sortType
     * (sortType 3 gives "list_guide_key3"). interval and sortType are always refreshed, while
     * lastShow gets the current millis only when justGotData is false, when the dialog is shown.
     */
    public void saveShowRecord(ListGuideModel data, boolean justGotData) {

        if (data == null) {
            return;
        }

        ListGuideModel.GuideCacheModel meta = bra.getObject("list_guide_key", ListGuideModel.GuideCacheModel.class);
        if (meta == null) {
            meta = new ListGuideModel.GuideCacheModel();
        }

        if (meta.showMap == null) {
            meta.showMap = new HashMap<>();
        }

        ListGuideModel.GuideShowModel model = meta.showMap.get("list_guide_key" + data.sortType);
        if (model == null) {
            model = new ListGuideModel.GuideShowModel();
        }

        model.interval = data.interval;
        if (!justGotData) {
            model.lastShow = System.currentTimeMillis();
        }

        model.sortType = data.sortType;
        meta.showMap.put("list_guide_key" + data.sortType, model);
        bra.putObject("list_guide_key", meta);
    }

    /**
     * True when there is no cache, map or record for this sortType; otherwise only after interval
     * seconds since lastShow: interval 3600 needs now > lastShow + 3,600,000 ms.
     */
    private boolean shouldShowGuide(ListGuideModel data) {

        if (data == null) {
            return false;
        }

        ListGuideModel.GuideCacheModel meta = bra.getObject("list_guide_key", ListGuideModel.GuideCacheModel.class);
        if (meta == null) {
            return true;
        }

        if (meta.showMap == null) {
            return true;
        }

        ListGuideModel.GuideShowModel model = meta.showMap.get("list_guide_key" + data.sortType);
        if (model == null) { //第一次弹框
            return true;
        }

        return System.currentTimeMillis() > model.interval * 1000L + model.lastShow;
    }

    /**
     * Collects sortTypes whose interval window is still open and joins them with commas ("1,3");
     * null instead of an empty string lets requestGuideInfo omit the parameter.
     */
    private String getExcludedSortTypes() {
        ListGuideModel.GuideCacheModel meta = bra.getObject("list_guide_key", ListGuideModel.GuideCacheModel.class);
        if (meta == null) {
            return null;
        }

        Map<String, ListGuideModel.GuideShowModel> showMap = meta.showMap;
        if (showMap == null) {
            return null;
        }

        List<Integer> excludeSortTypeList = new ArrayList<>();
        Set<Map.Entry<String, ListGuideModel.GuideShowModel>> entries = showMap.entrySet();
        for (Map.Entry<String, ListGuideModel.GuideShowModel> entry : entries) {
            ListGuideModel.GuideShowModel value = entry.getValue();
            if (value == null) {
                continue;
            }

            ListGuideModel.GuideShowModel model = showMap.get("list_guide_key" + value.sortType);
            if (System.currentTimeMillis() < model.interval * 1000L + model.lastShow) {
                excludeSortTypeList.add(Integer.valueOf(value.sortType));
            }
        }

        if (EmptyUtil.isEmpty(excludeSortTypeList)) {
            return null;
        }

        return TextUtils.join(",", excludeSortTypeList);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
