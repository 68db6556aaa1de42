/*
 * Loads the sell-process detail for one clue. fetchSellProcessDetail hands the clue id and the
 * view model's detailData to SellProcessDetailRepository, and observers registered through
 * observeDetail receive the result. Because registration uses observeForever, the observers are
 * not bound to a lifecycle.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.sellcar_process.model.SellProcessDetailRepository;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 卖车流程进度详情
 */
public class SellCarsProgressDetailViewModel extends BaseViewModel {

    /**
     * detailData is final and shared by every fetch, so an observer sees each reload of the
     * detail.
     */
    private SellProcessDetailRepository detailRepository;
    private final MutableLiveData<Resource<Model<SellProcessDetailModel>>> detailData;

    public SellCarsProgressDetailViewModel(@NonNull Application application) {
        super(application);
        detailRepository = new SellProcessDetailRepository();
        detailData = new MutableLiveData<>();
    }

    /**
     * observeForever keeps the observer attached with no lifecycle owner. This class neither
     * stores nor removes it, and it has no onCleared.
     */
    public void observeDetail(BaseObserver<Resource<Model<SellProcessDetailModel>>> observer) {
        detailData.observeForever(observer);
    }

    /**
     * Each call issues a new request; a repeated clue id loads the detail again.
     */
    public void fetchSellProcessDetail(String clueId) {
        detailRepository.loadSellProcessDetail(detailData, clueId);
    }

    /**
     * Returns null, so no injector is supplied by this view model.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

}
