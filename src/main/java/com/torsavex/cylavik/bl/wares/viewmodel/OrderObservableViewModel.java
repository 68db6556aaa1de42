/*
 * Publishes parameter maps to observers bound to a lifecycle. setParams forwards a map unchanged.
 * applyParams cuts a map down to its order, city, tag and keyword entries, keeps only the tag
 * values that the current market's ListMarketOptionService accepts, and then publishes it.
 * setMarketId decides which market's service filters the tags; the id is null until it is called.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.cylavik.bl.wares.ListMarketOptionService;
import com.torsavex.cylavik.bl.wares.base.OrderParamsControl;
import com.torsavex.cylavik.bls.common.model.NValue;

import dagger.android.AndroidInjector;

import java.util.HashMap;

public class OrderObservableViewModel extends BaseViewModel implements OrderParamsControl {
    private final MutableLiveData<HashMap<String, NValue>> paramsLiveData = new MutableLiveData<>();
    private String marketId;

    public OrderObservableViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeParams(LifecycleOwner owner, BaseObserver<HashMap<String, NValue>> observer) {
        paramsLiveData.observe(owner, observer);
    }

    public void setParams(HashMap<String, NValue> params) {
        paramsLiveData.setValue(params);
    }

    public void applyParams(HashMap<String, NValue> params, boolean clearOthers) {
        // The four kept entries are read before clear() because the same map object is emptied and
        // refilled, so the caller's map changes as well.
        NValue orderValue = params.get("order");
        NValue cityValue = params.get("city_filter");
        NValue tagValue = params.get("tag_types");
        NValue wordValue = params.get("key_word");
        params.clear();

        // order and city_filter are kept only when their name is non-empty; an order value with an
        // empty name is dropped.
        if(orderValue != null && !TextUtils.isEmpty(orderValue.name)) {
            params.put("order", orderValue);
        }
        if (cityValue != null && !TextUtils.isEmpty(cityValue.name)) {
            params.put("city_filter", cityValue);
        }
        // Tags are kept only when filterValidValues returns non-null.
        tagValue = getMarketOptionService().filterValidValues(tagValue);
        if (tagValue != null) {
            params.put("tag_types", tagValue);
        }
        // key_word is restored only when clearOthers is true; with false the keyword is removed
        // along with the other entries.
        if(wordValue != null && clearOthers) {
            params.put("key_word", wordValue);
        }

        paramsLiveData.setValue(params);
    }

    private ListMarketOptionService getMarketOptionService() {
        // The service is looked up on every call, so a later setMarketId affects the applyParams
        // calls that follow.
        return ListMarketOptionService.getInstanceFor(this.marketId);
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }
}
