/*
 * Reads and changes a customer's push settings for subscriptions. ensureInjected asks the status
 * repository to fill statusResult. updateStatus sends a push time type, a frequency and a customer
 * id, and its outcome is posted to updateResult. This class extends BaseViewModel directly rather
 * than BaseSubscribeViewModel, so it has no update or delete subscription methods. Observers
 * registered with observeStatus and observeUpdateResult are bound to a LifecycleOwner.
 */
package com.oblalor.android.haoche_c.ui.subscribe.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.subscribe.model.GetSubscribeStatusRepository;
import com.oblalor.android.haoche_c.ui.subscribe.model.UpdateSubscribeStatusRepository;
import com.oblalor.android.network.model.SubscribeStatus;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

public class SubscribeSetViewModel extends BaseViewModel {

    /**
     * Each ensureInjected call fills this, and a later call replaces the earlier status.
     */
    private MutableLiveData<Resource<Model<SubscribeStatus>>> statusResult = new MutableLiveData<>();
    private GetSubscribeStatusRepository getStatusRepository = new GetSubscribeStatusRepository();

    private MutableLiveData<Resource<ModelNoData>> updateResult = new MutableLiveData<>();
    private UpdateSubscribeStatusRepository updateStatusRepository = new UpdateSubscribeStatusRepository();

    public SubscribeSetViewModel(@NonNull Application application) {
        super(application);
    }

    public void observeStatus(LifecycleOwner owner, BaseObserver<Resource<Model<SubscribeStatus>>> observer) {
        statusResult.observe(owner, observer);
    }

    public void observeUpdateResult(LifecycleOwner owner, BaseObserver<Resource<ModelNoData>> observer) {
        updateResult.observe(owner, observer);
    }

    /**
     * This only starts the status request. The value arrives later through statusResult, so an
     * observer must be registered with observeStatus to read it.
     */
    public void ensureInjected() {
        getStatusRepository.getSubscribeStatus(statusResult);
    }

    /**
     * All three values are passed as Strings unchanged, so the caller formats pushTimeType and
     * pushFrequency.
     */
    public void updateStatus(String pushTimeType, String pushFrequency, String customerId) {
        updateStatusRepository.updateSubscribeStatus(updateResult, pushTimeType, pushFrequency, customerId);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
