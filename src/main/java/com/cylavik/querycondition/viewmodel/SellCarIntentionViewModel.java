/*
 * Holds the sell-car intention LiveData and the repository that fills it. SellCarIntentionFragment
 * registers through observe and starts each request with ensureInjected. The loading status and
 * the repository's result both land in that one LiveData, so observers see loading first and then
 * the outcome.
 */
package com.cylavik.querycondition.viewmodel;

import android.app.Application;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellCarIntentionModel;
import com.cylavik.android.network.Model;
import com.cylavik.querycondition.mode.SellCarIntentionRepository;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

/**
 * 卖车意向列表
 */
public class SellCarIntentionViewModel extends BaseViewModel {
    /**
     * Created once in the constructor, so every load from this view model uses the same
     * repository.
     */
    public SellCarIntentionRepository repository;
    /**
     * Shared by all observers; each request overwrites the previous value.
     */
    private final MutableLiveData<Resource<Model<SellCarIntentionModel>>> liveData = new MutableLiveData<>();

    public SellCarIntentionViewModel(@NonNull Application application) {
        super(application);
        repository = new SellCarIntentionRepository();
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<Resource<Model<SellCarIntentionModel>>> observer) {
        liveData.observe(owner, observer);
    }

    public void ensureInjected() {
        // setValue must be called on the main thread; the loading value is set before the request
        // starts so observers show progress first.
        liveData.setValue(Resource.loading());
        repository.loadSellCarIntention(liveData);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
