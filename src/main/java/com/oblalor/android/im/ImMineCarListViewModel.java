/*
 * Feeds the car list screen from a single LiveData that two sources write into. loadBrowseCars
 * asks ImBrowseListRepository for the cars matching comma-separated clue ids. inject asks
 * ImStoreListRepository for the stored list. The fragment uses one of these per pageType, and the
 * value posted last is what observers see.
 */
package com.oblalor.android.im;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.ImCarSourceModel;

import dagger.android.AndroidInjector;

import java.util.List;

public class ImMineCarListViewModel extends BaseViewModel {
    /**
     * Both repositories post into this one LiveData, so browse and stored results reach the
     * fragment through the same observer.
     */
    private final MutableLiveData<Resource<Model<List<ImCarSourceModel>>>> carLiveData = new MutableLiveData<>();
    private ImBrowseListRepository browseRepository = new ImBrowseListRepository();
    private ImStoreListRepository storeRepository = new ImStoreListRepository();

    public ImMineCarListViewModel(Application application) {
        super(application);
    }

    /**
     * clueIds is a comma-separated string such as "A,B,C", built by the fragment.
     */
    public void loadBrowseCars(String clueIds) {
        browseRepository.loadCarsByClueIds(carLiveData, clueIds);
    }

    /**
     * Starts the stored car-list request; the result arrives through carLiveData.
     */
    public void inject() {
        storeRepository.getCarSourceList(carLiveData);
    }

    public void observeCars(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<List<ImCarSourceModel>>>> observer) {
        carLiveData.observe(lifecycleOwner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
