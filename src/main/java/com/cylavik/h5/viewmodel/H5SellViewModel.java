/*
 * A view model that hands detail and record loading to two repositories it builds in its
 * constructor. The caller passes in the MutableLiveData that each repository fills.
 */
package com.cylavik.h5.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.oblalor.android.network.repository.sell.SellDataDetailRepository;
import com.oblalor.android.network.repository.sell.SellRecordsRepository;

import dagger.android.AndroidInjector;

public class H5SellViewModel extends BaseViewModel {

    private final SellDataDetailRepository sellDataDetailRepository;
    private final SellRecordsRepository sellRecordsRepository;

    public H5SellViewModel(Application application) {
        super(application);
        sellDataDetailRepository = new SellDataDetailRepository();
        sellRecordsRepository = new SellRecordsRepository();
    }

    public void loadDataDetail(MutableLiveData dataDetail, String city) {
        // city is passed through unchanged; results go to the caller's LiveData, not to state held
        // here.
        this.sellDataDetailRepository.loadSellDetail(dataDetail, city);
    }

    public void loadSellRecords(MutableLiveData sellRecordsData) {
        sellRecordsRepository.loadSellRecords(sellRecordsData);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
