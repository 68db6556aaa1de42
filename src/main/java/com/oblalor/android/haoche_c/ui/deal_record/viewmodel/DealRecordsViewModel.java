/*
 * Exposes deal-record results to a screen. The screen subscribes with observeDealRecords. Each
 * requestDealRecords call puts the shared LiveData into the loading state, then hands that same
 * LiveData and the query map to DealRecordsRepository to fetch the data.
 */
package com.oblalor.android.haoche_c.ui.deal_record.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.deal_record.model.DealRecordsRepository;
import com.oblalor.android.network.model.NewDealRecordsModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.Map;

public class DealRecordsViewModel extends BaseViewModel {

    /**
     * The single result holder for all observers; every request writes into it, so observers see
     * each loading state and any value the repository sets.
     */
    private final MutableLiveData<Resource<Model<NewDealRecordsModel>>> resultLiveData = new MutableLiveData<>();
    private DealRecordsRepository repository = new DealRecordsRepository();


    public DealRecordsViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeDealRecords(@NonNull LifecycleOwner owner,
                                   @NonNull Observer<Resource<Model<NewDealRecordsModel>>> observer) {
        resultLiveData.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // Returns null, so this view model supplies no injector to its base class.
        return null;
    }


    public void requestDealRecords(Map<String, String> params) {
        // setValue must be called on the main thread, so this method must be too; loading is
        // published before the fetch starts.
        resultLiveData.setValue(Resource.loading());
        repository.fetchDealRecords(resultLiveData, params);
    }
}
