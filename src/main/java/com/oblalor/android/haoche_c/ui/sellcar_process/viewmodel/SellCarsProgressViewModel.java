/*
 * Loads pages of the user's sell-progress list. fetchSellCars passes page and limit to
 * GetSellCarsRepository with sellCarsData as the target, and observeSellCars attaches a
 * lifecycle-bound observer to that LiveData. This file uses the android.arch LiveData and
 * common.mvvm types rather than androidx.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.sellcar_process.model.GetSellCarsRepository;
import com.oblalor.android.network.model.sell.SellCarModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * Every page lands in the same sellCarsData, so an observer gets one update per loaded page and
 * must merge pages itself if it needs a full list.
 */
public class SellCarsProgressViewModel extends BaseViewModel {
    private GetSellCarsRepository sellCarsRepository;
    private MutableLiveData<Resource<Model<SellCarModel>>> sellCarsData;


    public SellCarsProgressViewModel(@NonNull Application application) {
        super(application);
        sellCarsRepository = new GetSellCarsRepository();
        sellCarsData = new MutableLiveData<>();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * observe binds the observer to the owner's lifecycle, so LiveData detaches it when the owner
     * is destroyed.
     */
    public void observeSellCars(LifecycleOwner owner, BaseObserver<Resource<Model<SellCarModel>>> observer) {
        sellCarsData.observe(owner, observer);
    }

    /**
     * Page and limit are passed as Strings straight to the repository, e.g. "1" and "10", with no
     * validation here.
     */
    public void fetchSellCars(String page, String limit) {
        sellCarsRepository.loadSellCars(sellCarsData, page, limit);
    }
}
