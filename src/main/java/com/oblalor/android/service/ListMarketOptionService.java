/*
 * Loads marketing tag options for the selected city and keeps the last successful result in
 * memory. The constructor observes marketingLiveData permanently; loadOptions stores the listener
 * and has OptionListMarketStringRepository fill that LiveData. Each successful ModelString
 * carrying a ListMarketingOptionsModel replaces marketingOptions and notifies the listener, after
 * which the getters read it.
 */
package com.oblalor.android.service;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.options.model.OptionListMarketStringRepository;
import com.oblalor.android.network.model.options.ListMarketingOptionsModel;
import com.oblalor.android.network.model.options.NewMarketingTagModel;

import java.util.List;

public class ListMarketOptionService implements Observer {

    private static final Singleton<ListMarketOptionService> instance = new Singleton<ListMarketOptionService>() {

        @Override
        protected ListMarketOptionService create() {
            return new ListMarketOptionService();
        }
    };
    private final MutableLiveData<Resource<ModelString>> marketingLiveData = new MutableLiveData<>();
    private final OptionListMarketStringRepository optionRepository = new OptionListMarketStringRepository();
    private ListMarketingOptionsModel marketingOptions;
    /**
     * Only the latest listener is kept; each loadOptions call replaces it.
     */
    private ListMarketOptionResultListener resultListener;

    /**
     * The constructor is public, so instances made outside getInstance observe their own LiveData
     * and hold their own options.
     */
    public ListMarketOptionService() {
        marketingLiveData.observeForever(this);
    }

    public void loadOptions(ListMarketOptionResultListener resultListener) {
        this.resultListener = resultListener;
        // The city id is read at call time.
        optionRepository.loadMarketOptions(marketingLiveData, CityInfoHelper.getInstance().getSelectCityId());
    }

    public List<NewMarketingTagModel.NewMarketingTagValue> getMarketingTagValues() {
        return marketingOptions != null && marketingOptions.mNewMarketingTagModel != null
                ? marketingOptions.mNewMarketingTagModel.mMarketingTagValues : null;
    }

    public NewMarketingTagModel.NewMarketingTagValue getActTagValue() {
        return marketingOptions != null ? marketingOptions.mNewMarketingActTagValue : null;
    }

    public static ListMarketOptionService getInstance() {
        return ListMarketOptionService.instance.get();
    }

    @Override
    public void onChanged(Object marketOptions) {
        handleOptionsResult(((Resource<ModelString>) marketOptions));
    }

    public void handleOptionsResult(Resource<ModelString> resource) {
        // 2: success
        if (resource != null && resource.data != null && 2 == resource.status && resource.data.object instanceof ListMarketingOptionsModel) {
            marketingOptions = (ListMarketingOptionsModel) resource.data.object;
            if (resultListener != null) {
                // The listener is not cleared, so later successful results notify it again.
                resultListener.onListMarketResult();
            }
        }
    }

    public interface ListMarketOptionResultListener {
        void onListMarketResult();
    }
}
