/*
 * Exposes a paged list of price-reduction records to the UI through one LiveData. A caller
 * registers with observeReduceRecords and triggers loads with loadReduceRecords; each load passes
 * that same LiveData, with the paging arguments, to a new RepositoryGetReduceRecordList as the
 * target for its result.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.cylavik.mine.RepositoryGetReduceRecordList;
import com.cylavik.mine.model.PriceCutModel;

import dagger.android.AndroidInjector;

public class BasePriceReduceViewModel extends BaseViewModel {

    /**
     * One instance serves every load, so observers attached once see the results of all later
     * loads, each replacing the last.
     */
    private final MutableLiveData<Resource<Model<PriceCutModel>>> recordsLiveData = new MutableLiveData<>();

    public BasePriceReduceViewModel(Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * Creates a new repository on each call; pageIndex, status and pageSize are passed through as
     * strings unchanged.
     */
    public void loadReduceRecords(String pageIndex, String status, String pageSize) {
        new RepositoryGetReduceRecordList().getReduceRecordList(recordsLiveData, pageIndex, status, pageSize);
    }

    /**
     * The observer follows the owner's lifecycle, so it receives results only while the owner is
     * active.
     */
    public void observeReduceRecords(LifecycleOwner owner,
                                  BaseObserver<Resource<Model<PriceCutModel>>> observer) {
        recordsLiveData.observe(owner, observer);
    }
}
