/*
 * Backs a car list screen that can also check subscriptions. loadBuyCarPage sends a parameter map
 * to a paging repository whose result lands in pageResult, and observePageResult exposes that
 * result. checkSubscribe calls a second repository with only a car id and no LiveData, so this
 * class exposes no outcome for it. Update and delete come from the base class.
 */
package com.oblalor.android.haoche_c.ui.subscribe.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.subscribe.model.BuyCarPageListRepository;
import com.oblalor.android.haoche_c.ui.subscribe.model.CheckSubscribeRepository;
import com.oblalor.android.network.model.ListPageModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.HashMap;

/**
 * 预约技能 viewmodel
 *
 *
 */
public class SubscribeListViewModel extends BaseSubscribeViewModel {

    private final BuyCarPageListRepository buyCarPageRepository = new BuyCarPageListRepository();
    private final MutableLiveData<Resource<Model<ListPageModel>>> pageResult =
            new MutableLiveData<>();

    private CheckSubscribeRepository checkRepository = new CheckSubscribeRepository();

    public SubscribeListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call overwrites pageResult, so observers see only the most recent page response.
     */
    public void loadBuyCarPage(HashMap<String, String> params) {
        buyCarPageRepository.requestPageList(pageResult, params);
    }

    public void checkSubscribe(String carId) {
        checkRepository.checkSubscribe(carId);
    }

    public void observePageResult(LifecycleOwner owner, BaseObserver<Resource<Model<ListPageModel>>> observer) {
        pageResult.observe(owner, observer);
    }
}
