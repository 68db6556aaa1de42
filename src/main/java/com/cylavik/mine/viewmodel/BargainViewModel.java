/*
 * Deletes bargain records for a screen. deleteRecord passes the shared deleteResult LiveData and a
 * token to the repository. observeDelete subscribes a lifecycle-bound observer to that same
 * LiveData, so whatever the repository writes there reaches the screen.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cylavik.android.network.ModelNoData;
import com.cylavik.mine.model.DeleteBargainRecordRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 砍价记录的ViewModel
 */
public class BargainViewModel extends BaseViewModel {
    /**
     * One LiveData is reused for every delete call, so an observer only receives the latest value
     * written to it.
     */
    private final MutableLiveData<Resource<ModelNoData>> deleteResult = new MutableLiveData<>();
    private DeleteBargainRecordRepository deleteRepository = new DeleteBargainRecordRepository();

    public BargainViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteRecord(String token) {
        deleteRepository.deleteBargainRecord(deleteResult, token);
    }

    public void observeDelete(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        deleteResult.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
