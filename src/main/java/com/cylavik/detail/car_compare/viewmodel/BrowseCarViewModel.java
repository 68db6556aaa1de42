/*
 * Adds a car to the compare list. addToCompareList passes one long-lived LiveData, plus the city
 * and clue ids, to the repository, and observeResult lets a lifecycle owner watch that same
 * LiveData for the outcome.
 */
package com.cylavik.detail.car_compare.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.model.CarAddCompareListRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class BrowseCarViewModel extends BaseViewModel {
    /**
     * Every add request shares this LiveData, so observers see only the latest result, not one
     * result per call.
     */
    private final MutableLiveData<Resource<ModelNoData>> resultData = new MutableLiveData<>();
    private CarAddCompareListRepository repository = new CarAddCompareListRepository();

    public BrowseCarViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void addToCompareList(String cityId, String clueId) {
        repository.addToCompareList(resultData, cityId, clueId);
    }

    public void observeResult(@NonNull LifecycleOwner owner, @NonNull BaseObserver<Resource<ModelNoData>> observer) {
        // LiveData removes the observer on its own when the owner is destroyed.
        resultData.observe(owner, observer);
    }

}
