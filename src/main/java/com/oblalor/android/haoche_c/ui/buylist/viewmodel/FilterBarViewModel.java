/*
 * Holds three pieces of filter-bar state as LiveData: a filter value string, a visibility flag and
 * the insurance option. The setters publish new values, and the observe methods attach
 * lifecycle-bound observers.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.options.SellInsuranceOptionModel;

import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class FilterBarViewModel extends BaseViewModel {
    private final MutableLiveData<String> filterValue = new MutableLiveData<>();
    private final MutableLiveData<Boolean> visibleState = new MutableLiveData<>();
    private final MutableLiveData<SellInsuranceOptionModel> insuranceOption = new MutableLiveData<>();

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public FilterBarViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeFilterValue(LifecycleOwner owner, BaseObserver<String> observer) {
        filterValue.observe(owner, observer);
    }

    public void observeVisibleState(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        visibleState.observe(owner, observer);
    }

    public void observeInsuranceOption(LifecycleOwner owner, BaseObserver<SellInsuranceOptionModel> observer) {
        insuranceOption.observe(owner, observer);
    }

    /**
     * These setters use setValue, so they must be called on the main thread. An observer that
     * becomes active later still receives the latest value.
     */
    public void setFilterValue(String value) {
        filterValue.setValue(value);
    }

    public void setVisibleState(boolean visible) {
        visibleState.setValue(visible);
    }

    public void setInsuranceOption(SellInsuranceOptionModel model) {
        insuranceOption.setValue(model);
    }
}
