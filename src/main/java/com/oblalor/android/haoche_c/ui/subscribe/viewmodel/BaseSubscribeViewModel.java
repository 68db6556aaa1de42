/*
 * Shared base for the subscribe view models, holding two repository and LiveData pairs: one
 * updates a subscription and one deletes it. Each action method hands its own LiveData to the
 * matching repository, which posts a Resource result there. Screens receive that result through
 * the matching observe method, bound to a LifecycleOwner so delivery stops when that owner is
 * destroyed.
 */
package com.oblalor.android.haoche_c.ui.subscribe.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.subscribe.model.DeteleSubscribeRepository;
import com.oblalor.android.haoche_c.ui.subscribe.model.UpdateSubscribeRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 预约取消viewModel
 *
 *
 */
public class BaseSubscribeViewModel extends BaseViewModel {

    private UpdateSubscribeRepository updateRepository = new UpdateSubscribeRepository();
    /**
     * The same LiveData serves every updateSubscribe call, so a later result replaces the earlier
     * value that observers see.
     */
    private MutableLiveData<Resource<ModelNoData>> updateResult = new MutableLiveData<>();

    private DeteleSubscribeRepository deleteRepository = new DeteleSubscribeRepository();
    private MutableLiveData<Resource<ModelNoData>> deleteResult = new MutableLiveData<>();

    public BaseSubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * infoId and infoType go to the repository as given, together with updateResult as the place
     * for the response.
     */
    public void updateSubscribe(String infoId, String infoType) {
        updateRepository.updateSubscribe(updateResult, infoId, infoType);
    }

    public void observeUpdateResult(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        updateResult.observe(owner, observer);
    }

    public void observeDeleteResult(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        deleteResult.observe(owner, observer);
    }

    /**
     * The result lands in deleteResult, which is separate from updateResult, so observers of one
     * never see the other's outcome.
     */
    public void deleteSubscribe(String infoId) {
        deleteRepository.deleteSubscribe(deleteResult, infoId);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
