/*
 * Holds one LiveData of the filter map that views observe for filter changes. publishParams posts
 * a map as it is, while retainOrderAndCity first cuts the caller's map down in place to its order
 * and city entries and then posts it.
 */
package com.cylavik.buy.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.oblalor.android.network.model.options.NValue;

import dagger.android.AndroidInjector;

import java.util.HashMap;

public class OrderObservableViewModel extends BaseViewModel {

    private final MutableLiveData<HashMap<String, NValue>> paramsLiveData = new MutableLiveData<>();

    public OrderObservableViewModel(Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    /**
     * The caller's map is cleared in place. order and city_filter are put back only when their
     * display name is non-empty, so entries with empty names are lost.
     */
    public void retainOrderAndCity(HashMap<String, NValue> params) {
        NValue orderValue = params.get("order");
        NValue cityFilterValue = params.get("city_filter");
        params.clear();
        if (orderValue != null && !TextUtils.isEmpty(orderValue.name)) {
            params.put("order", orderValue);
        }
        if (cityFilterValue != null && !TextUtils.isEmpty(cityFilterValue.name)) {
            params.put("city_filter", cityFilterValue);
        }
        // setValue must run on the main thread. It stores this same map object, so observers also
        // see later edits made to the map.
        paramsLiveData.setValue(params);
    }

    public void publishParams(HashMap<String, NValue> params) {
        paramsLiveData.setValue(params);
    }

    public void observeParams(LifecycleOwner owner, BaseObserver<HashMap<String, NValue>> observer) {
        paramsLiveData.observe(owner, observer);
    }
}
