/*
 * Holds the price-cut records result for a detail page: loadPriceCutRecords asks the repository to
 * fill a single LiveData, and observers attached through observePriceCut receive each Resource the
 * repository posts to it.
 */
package com.oblalor.android.haoche_c.ui.detail.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.ui.detail.model.NewPriceCutRecordsRepository;
import com.oblalor.android.network.model.PriceCutModel;

import dagger.android.AndroidInjector;

public class BasePriceReduceViewModel extends BaseViewModel {
    /**
     * Created once and passed to every load, so repeated loads reuse the same LiveData and
     * observers already attached see the new results.
     */
    private final MutableLiveData<Resource<Model<PriceCutModel>>> priceCutResult
            = new MutableLiveData<>();

    private NewPriceCutRecordsRepository repository;

    public BasePriceReduceViewModel(Application application) {
        super(application);
        repository = new NewPriceCutRecordsRepository();

    }

    public void loadPriceCutRecords(String num, String cityId, String clueId) {
        repository.requestPriceCutRecords(priceCutResult, num, cityId, clueId);
    }

    public void observePriceCut(LifecycleOwner owner, BaseObserver<Resource<Model<PriceCutModel>>> observer) {
         priceCutResult.observe(owner, observer);
    }


    /**
     * Returns no injector, so nothing is injected into this view model; the repository is built
     * directly in the constructor instead.
     */
    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }}
