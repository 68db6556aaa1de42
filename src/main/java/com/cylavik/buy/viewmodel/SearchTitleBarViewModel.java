/*
 * Builds the search title bar's city label from the current city selection and publishes it
 * through titleLiveData to observeTitle observers.
 */
package com.cylavik.buy.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.cylavik.framework.core.service.LocationBasedService;

import dagger.android.AndroidInjector;

public class SearchTitleBarViewModel extends BaseViewModel {

    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public SearchTitleBarViewModel(Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    /**
     * Nearby cities come first, then districts, then the selected city's name. With several
     * entries, the label is the first name followed by 等; for example, nearby [X, Y] gives "X等",
     * and a single entry gives just its name. When the model is null, or both of its lists are
     * empty, the selected city's name is used.
     */
    public void inject() {
        String name;
        String cityId = CityInfoHelper.getInstance().getSelectCityId();
        LocationBasedService.CityDistrictAndNearModel model = CityInfoHelper.getInstance().getNearAndDistrict(cityId);
        if (model != null) {
            if (!EmptyUtil.isEmpty(model.mNear)) {
                if (model.mNear.size() > 1) {
                    name = model.mNear.get(0).mCityName + "等";
                } else if (model.mNear.size() == 1) {
                    name = model.mNear.get(0).mCityName;
                } else {
                    name = "";
                }
            } else if (!EmptyUtil.isEmpty(model.mDistricts)) {
                if (model.mDistricts.size() > 1) {
                    name = model.mDistricts.get(0).mCityName + "等";
                } else if (model.mDistricts.size() == 1) {
                    name = model.mDistricts.get(0).mCityName;
                } else {
                    name = "";
                }
            } else {
                name = CityInfoHelper.getInstance().getSelectCityName();
            }
        } else {
            name = CityInfoHelper.getInstance().getSelectCityName();
        }
        // setValue runs on the caller's thread, so this method must be called on the main thread.
        titleLiveData.setValue(name);
    }

    public void observeTitle(LifecycleOwner owner, BaseObserver<String> observer) {
        titleLiveData.observe(owner, observer);
    }
}
