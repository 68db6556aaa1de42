/*
 * Exposes banner ad loading. loadBannerAd hands the shared adResult LiveData and the request
 * params to MessageAdRepository, and whatever the repository sets on adResult reaches observers
 * registered through observeBannerAd.
 */
package com.cylavik.message.viewmodel;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.message.model.MessageAdRepository;

import dagger.android.AndroidInjector;

import java.util.List;
import java.util.Map;

public class MessageAdViewModel extends BaseViewModel {

    /**
     * A single result holder is reused by every load, so each value the repository sets replaces
     * the previous one for all observers.
     */
    private final MutableLiveData<Resource<Model<Map<String, List<BannerService.AdModel>>>>> adResult = new MutableLiveData<>();
    private MessageAdRepository adRepository = new MessageAdRepository();

    public MessageAdViewModel(Application application) {
        super(application);
    }

    public void loadBannerAd(Map<String, String> params) {
        adRepository.getBannerAd(adResult, params);
    }

    public void observeBannerAd(LifecycleOwner owner, Observer<Resource<Model<Map<String, List<BannerService.AdModel>>>>> observer) {
        // Observation is lifecycle-bound: the observer gets values only while the owner is started
        // or resumed, and it is removed when the owner is destroyed.
        adResult.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

}
