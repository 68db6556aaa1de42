/*
 * Submits a subscription built from a string of condition ids and reports the outcome through one
 * LiveData that the repository fills. It also inherits the update and delete flows of
 * BaseSubscribeViewModel.
 */
package com.oblalor.android.haoche_c.ui.subscribe.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.subscribe.model.SubmitScribeRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

public class AddSubscribViewModel extends BaseSubscribeViewModel {

    private MutableLiveData<Resource<ModelNoData>> submitResult = new MutableLiveData<>();
    private SubmitScribeRepository submitRepository = new SubmitScribeRepository();

    public AddSubscribViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * observeForever ties the observer to no lifecycle, so it keeps receiving submit results until
     * it is removed from submitResult.
     */
    public void observeSubmitResult(BaseObserver<Resource<ModelNoData>> observer) {
        submitResult.observeForever(observer);
    }

    /**
     * The id string is forwarded unchanged, so its format is decided entirely by the caller.
     */
    public void submitSubscribe(String cIdArr) {
        submitRepository.submitConditions(submitResult, cIdArr);
    }
}
