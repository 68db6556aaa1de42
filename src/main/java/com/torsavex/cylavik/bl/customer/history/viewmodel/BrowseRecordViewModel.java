package com.torsavex.cylavik.bl.customer.history.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.history.RepositoryGetBrowseCars;
import com.torsavex.cylavik.bl.customer.history.RepositoryGetBrowseHotCars;
import com.torsavex.cylavik.bl.customer.history.model.BrowseRecordModel;

import dagger.android.AndroidInjector;

/**
 * Browse history page: loads the cars of the browsed clue ids and the often-browsed ("hot") cars;
 * each result is posted to its own LiveData, which the page observes.
 */
public class BrowseRecordViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<BrowseRecordModel>>> browseCarsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<BrowseRecordModel>>> hotCarsLiveData = new MutableLiveData<>();

    public BrowseRecordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Returns no injector, so this view model gets no members injected.
        return null;
    }

    public void observeBrowseCars(LifecycleOwner owner, BaseObserver<Resource<Model<BrowseRecordModel>>> observer) {
        browseCarsLiveData.observe(owner, observer);
    }

    public void observeHotCars(LifecycleOwner owner, BaseObserver<Resource<Model<BrowseRecordModel>>> observer) {
        hotCarsLiveData.observe(owner, observer);
    }

    /**
     * Loads the cars of the given clue ids (comma separated); the result goes to observeBrowseCars.
     */
    public void loadBrowseCars(String clueIds) {
        new RepositoryGetBrowseCars().loadBrowseCars(browseCarsLiveData, clueIds);
    }

    /**
     * Loads the often-browsed cars of the given clue ids; the result goes to observeHotCars.
     */
    public void loadHotCars(String clueIds) {
        new RepositoryGetBrowseHotCars().loadBrowseHotCars(hotCarsLiveData, clueIds);
    }
}
