/*
 * View model for the H5 sell screen that forwards loads to two repositories, one set created for
 * each view model instance. Callers pass in the LiveData to fill, and the view model keeps no
 * result state of its own.
 */
package com.cylavik.sell.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.cylavik.sell.model.SellDataDetailRepository;
import com.cylavik.sell.model.SellRecordsRepository;

import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class H5SellViewModel extends BaseViewModel{

    private final SellDataDetailRepository detailRepository = new SellDataDetailRepository();
    private final SellRecordsRepository recordsRepository = new SellRecordsRepository();

    public H5SellViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * The raw MutableLiveData is passed straight on, so its element type is not checked here; it
     * has to match the type loadSellDetail declares.
     */
    public void loadSellDetail(MutableLiveData data, String cityId){
        detailRepository.loadSellDetail(data,cityId);
    }

    public void loadRecords(MutableLiveData data){
        recordsRepository.loadRecords(data);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

}
