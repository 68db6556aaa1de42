/*
 * Builds the list page title from the current city's nearby-city selection and publishes it
 * through a LiveData. refreshTitle reads the current city id, looks up that city's model and picks
 * a name, and observeTitleText lets a lifecycle owner receive each new title.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.utils.Utils;

import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class SearchTitleBarViewModel extends BaseViewModel {
    private final MutableLiveData<String> titleLiveData;

    public SearchTitleBarViewModel(@NonNull Application application) {
        super(application);
        titleLiveData = new MutableLiveData<>();
    }

    public void refreshTitle() {
        // Stays empty only if no branch below assigns a name. A model with nearby cities always
        // reaches one of the two size branches.
        String name = "";
        String cityId = CityInfoHelper.getInstance().getCityId();
        // This model type comes from the framework's location service, not the network model the
        // other classes use, and is fetched through getNearAndDistrict.
        com.cylavik.framework.core.service.LocationBasedService.CityDistrictAndNearModel cityModel = CityInfoHelper.getInstance().getNearAndDistrict(cityId);

        if (cityModel != null) {
            if (!Utils.isEmpty(cityModel.mNear)) {
                // Two or more nearby cities give the first city's name followed by "等": cities A
                // and B give "A等". A single city gives its plain name.
                if (cityModel.mNear.size() > 1) {
                    name = cityModel.mNear.get(0).mCityName + "等";
                } else if (cityModel.mNear.size() == 1) {
                    name = cityModel.mNear.get(0).mCityName;
                }
            } else {
                // No model, or a model without nearby cities, falls back to the current city's
                // name.
                name = CityInfoHelper.getInstance().getCityName();
            }
        } else {
            name = CityInfoHelper.getInstance().getCityName();
        }
        // Published on every call, even when unchanged, so active observers redraw each time.
        titleLiveData.setValue(name);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeTitleText(LifecycleOwner owner, BaseObserver<String> titleObserver) {
        titleLiveData.observe(owner, titleObserver);
    }
}
