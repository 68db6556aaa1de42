/*
 * Fetches pages of collected cars. loadCollectCars forwards the page token, page size, order and
 * status to the repository together with one LiveData, and observeResult attaches a
 * lifecycle-bound observer to it. Because LiveData replays its latest value to a newly active
 * observer, the observer can be attached before or after a load.
 */
package com.cylavik.detail.car_compare.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.MyCollectionModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.car_compare.model.GetCollectCarsRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class CollectionViewModel extends BaseViewModel {

    /**
     * Every page request reports into this one LiveData, so a later page replaces the earlier
     * value for observers.
     */
    private final MutableLiveData<Resource<Model<MyCollectionModel>>> resultData = new MutableLiveData<>();
    private GetCollectCarsRepository repository = new GetCollectCarsRepository();

    public CollectionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadCollectCars(String nextPageToken, String pageSize, String order, String carSourceStatus) {
        // All four arguments reach the repository unchanged, as strings.
        repository.loadCollectCars(resultData, nextPageToken, pageSize, order, carSourceStatus);
    }

    public void observeResult(LifecycleOwner owner, Observer<Resource<Model<MyCollectionModel>>> observer) {
        resultData.observe(owner, observer);
    }
}
