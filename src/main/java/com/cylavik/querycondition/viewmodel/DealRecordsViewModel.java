/*
 * Holds the deal-records LiveData and the repository that fills it. Screens register with observe
 * and start a load with fetchDealRecords. Both the loading status and the repository's result
 * arrive in that one LiveData.
 */
package com.cylavik.querycondition.viewmodel;

import android.app.Application;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.NewDealRecordsModel;
import com.cylavik.android.network.Model;
import com.cylavik.querycondition.mode.DealRecordsRepository;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.Map;

/**
 * 成交记录
 */
public class DealRecordsViewModel extends BaseViewModel {

    private DealRecordsRepository repository;
    /**
     * One LiveData shared by every observer and every fetch, so each new value replaces the last.
     */
    private final MutableLiveData<Resource<Model<NewDealRecordsModel>>> liveData = new MutableLiveData<>();

    public DealRecordsViewModel(@NonNull Application application) {
        super(application);
        repository = new DealRecordsRepository();
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<NewDealRecordsModel>>> observer) {
        liveData.observe(owner, observer);
    }

    public void fetchDealRecords(Map<String, String> authorParams) {
        // setValue must be called on the main thread; observers see the loading status before the
        // request is handed to the repository.
        liveData.setValue(Resource.loading());
        // The header map is passed through unchanged; in the repository a null map means no API
        // call is made.
        repository.loadDealRecords(liveData, authorParams);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
