/*
 * Requests a price reduction and delivers the outcome to one observer at a time.
 * requestReducePrice forwards to ReducePriceRepository with reducePriceData as the target.
 * observeReducePrice registers the observer with observeForever and keeps a reference to it. That
 * reference lets a later registration or onCleared remove it.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.sellcar_process.model.ReducePriceRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 降价请求
 */
public class ReducePriceViewModel extends BaseViewModel {

    private ReducePriceRepository reducePriceRepository;
    private final MutableLiveData<Resource<ModelNoData>> reducePriceData;
    /**
     * Holds the one observer currently registered, or null. It exists because observeForever has
     * no owner to clean up after it.
     */
    private BaseObserver<Resource<ModelNoData>> reducePriceObserver;

    public ReducePriceViewModel(@NonNull Application application) {
        super(application);
        reducePriceRepository = new ReducePriceRepository();
        reducePriceData = new MutableLiveData<>();
    }

    public void requestReducePrice(String clueId, String newPrice) {
        reducePriceRepository.reducePrice(reducePriceData, clueId, newPrice);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * A new observer replaces the previous one rather than joining it, so repeated calls never
     * leave more than one observer attached through this method.
     */
    public void observeReducePrice(BaseObserver<Resource<ModelNoData>> observer) {
        if (reducePriceObserver != null) {
            reducePriceData.removeObserver(reducePriceObserver);
        }
        reducePriceObserver = observer;
        // observeForever is not tied to any lifecycle, so the observer stays attached until it is
        // removed here or in onCleared.
        reducePriceData.observeForever(observer);
    }

    @Override
    protected void onCleared() {
        // Detaches the forever-observer before the view model goes away, so the observer reference
        // is not kept alive past the view model.
        if (reducePriceObserver != null) {
            reducePriceData.removeObserver(reducePriceObserver);
            reducePriceObserver = null;
        }
        super.onCleared();
    }

}
