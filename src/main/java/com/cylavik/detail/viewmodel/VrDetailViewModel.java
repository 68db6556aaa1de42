/*
 * Exposes VR info for a clue id to the UI. loadVrInfo asks a VrInfoRepository, created once in the
 * constructor, to fill a single LiveData. observe attaches a lifecycle-aware observer to that same
 * LiveData, so every load's result reaches all current observers.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.VrInfoModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.model.VrInfoRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class VrDetailViewModel extends BaseViewModel {

    /**
     * One LiveData for all loads, so repeated loadVrInfo calls overwrite the previous result
     * instead of creating new streams.
     */
    private final MutableLiveData<Resource<Model<VrInfoModel>>> liveData = new MutableLiveData<>();

    private VrInfoRepository repository;

    public VrDetailViewModel(@NonNull Application application) {
        super(application);
        repository = new VrInfoRepository();
    }

    public void loadVrInfo(String clueId) {
        repository.fetchVrInfo(liveData, clueId);
    }

    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull BaseObserver<Resource<Model<VrInfoModel>>> observer) {
        // The observer is tied to lifecycleOwner and receives updates only while that owner is
        // active.
        liveData.observe(lifecycleOwner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
