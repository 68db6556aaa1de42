/*
 * Fetches an evaluator location message for a clue id and delivers it through one LiveData.
 * loadLocation passes the holder to a repository made in the constructor. observeLocation attaches
 * a lifecycle-bound observer, so a result posted before the observer attaches is still delivered
 * as the holder's latest value once the owner is active.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.EvaluatorLocationMsgModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.model.CarEvaluatorLocationRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class EvaluatorLocationViewModel extends BaseViewModel {

    private CarEvaluatorLocationRepository locationRepository;
    private MutableLiveData<Resource<Model<EvaluatorLocationMsgModel>>> locationLiveData = new MutableLiveData<>();


    public EvaluatorLocationViewModel(@NonNull Application application) {
        super(application);
        locationRepository = new CarEvaluatorLocationRepository();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadLocation(String clueId) {
        // Each call reuses the same holder, so a later location replaces an earlier one for
        // observers.
        locationRepository.loadEvaluatorLocation(locationLiveData, clueId);
    }

    public void observeLocation(LifecycleOwner owner, BaseObserver<Resource<Model<EvaluatorLocationMsgModel>>> baseObserver) {
        locationLiveData.observe(owner, baseObserver);
    }
}
