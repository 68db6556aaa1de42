/*
 * Keeps two independent LiveData channels, one for browsed car records and one for ads, each
 * filled by its own repository when its load method runs and read through the matching observe
 * method. The two loads are separate calls, so their results can arrive in either order, and a
 * screen needs to observe both to show records and ads together.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.BrowseRecordModel;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.mine.RepositoryGetBrowseAd;
import com.cylavik.mine.RepositoryGetBrowseCars;

import dagger.android.AndroidInjector;

public class BrowseRecordViewModel extends BaseViewModel {

    /**
     * Receives each result of loadRecords; observers get only the latest value.
     */
    private MutableLiveData<Resource<Model<BrowseRecordModel>>> recordLiveData = new MutableLiveData<>();

    /**
     * Receives each result of loadAds, separate from the record results.
     */
    private MutableLiveData<Resource<Model<BrowseService.BrowseAdModel>>> adLiveData = new MutableLiveData<>();

    private RepositoryGetBrowseCars carsRepository = new RepositoryGetBrowseCars();
    private RepositoryGetBrowseAd  adRepository = new RepositoryGetBrowseAd();

    public BrowseRecordViewModel(Application application) {
        super(application);
    }

    public void observeRecords(LifecycleOwner lifecycleOwner, Observer<Resource<Model<BrowseRecordModel>>> observer) {
        recordLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * pagerId is passed through unchanged; paging state lives with the caller, not here.
     */
    public void loadRecords(String pagerId) {
        carsRepository.loadBrowseCars(recordLiveData, pagerId);
    }

    public void observeAds(LifecycleOwner lifecycleOwner, Observer<Resource<Model<BrowseService.BrowseAdModel>>> observer) {
        adLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * Ads are not loaded with the records; the caller has to call this separately.
     */
    public void loadAds(String pagerId) {
        adRepository.loadBrowseAd(adLiveData, pagerId);
    }


    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
