/*
 * Backs the Mine screen with two independent requests: banner ads and a check for new items. Each
 * load method passes its LiveData to the matching repository, and the paired observe method binds
 * a lifecycle owner to that LiveData, so an observer attached after a result arrives still gets
 * the latest value once it becomes active. Construction needs an Application because the base
 * class takes one.
 */
package com.oblalor.android.haoche_c.ui.more.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.more.model.CheckNewNumberRepository;
import com.oblalor.android.haoche_c.ui.more.model.MineBannerAdRepository;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.List;
import java.util.Map;

/**
 * Mine 页面 ViewModel。
 * 管理 Banner 广告加载和新消息检查。
 */
public class MineViewModel extends BaseViewModel {

    private final MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> bannerAdResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<CheckNewNumberModel>>> checkNewNumberResult = new MutableLiveData<>();

    /**
     * Public and not final, so outside code can replace it; loadBannerAds uses whatever instance
     * the field holds at the time of the call.
     */
    public MineBannerAdRepository bannerAdRepository = new MineBannerAdRepository();
    private CheckNewNumberRepository checkNewNumberRepository = new CheckNewNumberRepository();

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    // ===================== BANNER 广告 =====================

    public void loadBannerAds(Map<String, String> params) {
        // The params map goes to the repository unchanged; this class adds no keys and does no
        // checks.
        bannerAdRepository.loadBannerAds(bannerAdResult, params);
    }

    public void observeBannerAds(@NonNull LifecycleOwner owner,
                                 @NonNull Observer<Resource<Model<Map<String, List<AdModel>>>>> observer) {
        bannerAdResult.observe(owner, observer);
    }

    // ===================== 新消息检查 =====================

    public void checkNewNumber() {
        // The call takes no arguments, so whatever the check needs is gathered inside the
        // repository.
        checkNewNumberRepository.checkNewNumber(checkNewNumberResult);
    }

    public void observeCheckNewNumber(@NonNull LifecycleOwner owner,
                                      @NonNull Observer<Resource<Model<CheckNewNumberModel>>> observer) {
        // Several observers may be attached; LiveData notifies each one while its owner is at
        // least started and removes it when the owner is destroyed.
        checkNewNumberResult.observe(owner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
