/*
 * Holds the list-filter options (advanced filters, sort choices, history flag) as one process-wide
 * model. The model is filled first from a local key-value cache and then from the network.
 * loadCache hands a runnable to a background thread, which reads the cached model and asks the
 * view model to fetch fresh options into resultLiveData. The service observes that LiveData
 * forever, so each posted result reaches handleResult. A successful result replaces the model,
 * writes it back to the same cache key and posts OptionResultEvent(true); a status of -1 posts
 * OptionResultEvent(false). Until a model exists, the getters return null, false or a fixed label.
 */
package com.oblalor.android.service;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.haoche_c.ui.options.viewmodel.OptionsViewModel;
import com.oblalor.android.network.model.options.AdvanceOptionModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.SortOptionModel;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.utils.EventBusService;

public class OptionService implements Observer<Resource<ModelString>> {
    private static final Singleton<OptionService> singletonHolder = new Singleton<OptionService>() {
        @Override
        protected OptionService create() {
            return new OptionService();
        }
    };
    /**
     * Results of the options request. This instance observes it from the constructor on and never
     * detaches.
     */
    private final MutableLiveData<Resource<ModelString>> resultLiveData = new MutableLiveData<>();
    private final OptionsViewModel viewModel = new OptionsViewModel();

    /**
     * volatile because the background runnable and handleResult write it while other threads read
     * it through the getters.
     */
    private volatile ListSelectOptionsModel listSelectOptions;

    private OptionService() {
        resultLiveData.observeForever(this);
    }

    public static OptionService getInstance() {
        return singletonHolder.get();
    }

    public AdvanceOptionModel getAdvanceOptions() {
        return hasOptions() ? listSelectOptions.getMoreModel() : null;
    }


    public SortOptionModel getSortOptions() {
        return hasOptions() ? listSelectOptions.getSortModel() : null;
    }

    public Boolean isHistoryFilter() {
        return hasOptions() ? listSelectOptions.isHistoryFilter() : false;
    }

    public String getDefaultSortName() {
        SortOptionModel sortOptionModel = getSortOptions();
        // Falls back to the fixed label when there are no options, no filter list or an empty
        // list; otherwise the first entry counts as the default sort.
        if (sortOptionModel != null && sortOptionModel.getFilterList() != null && sortOptionModel.getFilterList().size() > 0) {
            SortOptionModel.FilterValue defaultItem = sortOptionModel.getFilterList().get(0);
            return defaultItem.mName;
        }
        return "智能排序";
    }

    public ListSelectOptionsModel getListSelectOptions() {
        return listSelectOptions;
    }

    public boolean hasOptions() {
        return listSelectOptions != null;
    }

    public void loadCache(String type) {
        DLog.log("option load");
        // Once a model exists, from cache or network, no reload starts, so a later call with
        // another type is ignored.
        if (listSelectOptions != null) {
            return;
        }
        ThreadManager.execute(new LoadCacheRunnable(type));
    }

    private class LoadCacheRunnable implements Runnable {

        private final String key;

        LoadCacheRunnable(String key) {
            this.key = key;
        }

        @Override
        public void run() {
            // The cached model is set before the network request, so the getters can serve cached
            // data while the fetch runs; an empty cache leaves the field null.
            listSelectOptions = Bra.open("CylavikOptions")
                    .get("CylavikOptionsoptions_cache", ListSelectOptionsModel.class);
            viewModel.loadOptionList(resultLiveData, key);
        }
    }

    @Override
    public void onChanged(Resource<ModelString> resource) {
        handleResult(resource);
    }

    public void handleResult(Resource<ModelString> resource) {
        // Results without data are dropped before the status check, so a -1 status produces a
        // failure event only when it carries data.
        if (resource == null || resource.data == null) {
            return;
        }
        DLog.log("option load success");
        switch (resource.status) {
            case -1:
                EventBusService.getInstance().post(new OptionResultEvent(false));
                break;
            case 2:
                // Any other object type under status 2 is ignored: the model stays as it was and
                // no event is posted.
                if (resource.data.object instanceof ListSelectOptionsModel) {
                    listSelectOptions = (ListSelectOptionsModel) resource.data.object;
                    Bra.open("CylavikOptions").put("CylavikOptionsoptions_cache", listSelectOptions);
                    EventBusService.getInstance().post(new OptionResultEvent(true));
                }
                break;
        }
    }
}
