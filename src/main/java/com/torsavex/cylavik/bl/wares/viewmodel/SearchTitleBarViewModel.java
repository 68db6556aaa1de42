/*
 * Holds a city name for a search title bar as LiveData. A view subscribes through observeCityName
 * with its lifecycle, then loadCityName reads the hot city name from the CityService found through
 * Common and pushes it to the active observers.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.cylavik.bl.wares.base.SearchTitleBarControl;
import com.torsavex.cylavik.bls.api.CityService;

import dagger.android.AndroidInjector;

public class SearchTitleBarViewModel extends BaseViewModel implements SearchTitleBarControl {

    private final MutableLiveData<String> cityName = new MutableLiveData<>();

    public SearchTitleBarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Returns null, so no injector is supplied for this view model.
        return null;
    }

    public void observeCityName(LifecycleOwner lifecycleOwner, BaseObserver<String> observer) {
        this.cityName.observe(lifecycleOwner, observer);
    }

    public void loadCityName() {
        String city = Common.getService(CityService.class).getHotCityName();
        // LiveData.setValue must run on the main thread, so loadCityName is only valid there; an
        // off-thread caller would need postValue instead.
        cityName.setValue(city);
    }
}
