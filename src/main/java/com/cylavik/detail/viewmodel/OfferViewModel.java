/*
 * Requests an offer result for a clue id and business source and publishes it through one final
 * LiveData. loadOffer hands that holder to a repository made with the view model. observeOffer
 * registers with observeForever, so the observer needs no LifecycleOwner and receives each posted
 * result until it is removed.
 */
package com.cylavik.detail.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.OfferResultModel;
import com.cylavik.android.network.Model;
import com.cylavik.detail.model.OfferResultRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class OfferViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<OfferResultModel>>> offerLiveData = new MutableLiveData<>();

    private OfferResultRepository offerRepository = new OfferResultRepository();

    public OfferViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void loadOffer(String clueId,String businessSource){
        // Repeated calls reuse the same holder, so each new result replaces the old one for the
        // registered observer.
        offerRepository.loadOfferResult(offerLiveData,clueId,businessSource);
    }

    public void observeOffer(@NonNull Observer<Resource<Model<OfferResultModel>>> observer){
        offerLiveData.observeForever(observer);
    }
}
